// Stand-in for the libGDX engine: JsonReader, parsing with Android's org.json (no rendering).
package com.badlogic.gdx.utils;

import org.json.JSONException;
import org.json.JSONTokener;

public class l {
	public m a(String json) {
		try {
			return new m(new JSONTokener(json).nextValue());
		} catch (JSONException e) {
			throw new IllegalArgumentException("Error parsing JSON", e);
		}
	}

	public m a(com.badlogic.gdx.c.a_2 file) {
		return a(file.n());
	}
}
