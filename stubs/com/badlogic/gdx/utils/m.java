// Stand-in for the libGDX engine: JsonValue, a JSON value held in Android's org.json (no rendering).
package com.badlogic.gdx.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps an org.json value rather than libGDX's linked child nodes.
 */
public class m {
	public enum ValueType { object }

	private final Object value;
	public int f;

	// Wraps a parsed org.json value, or a string, number or boolean.
	public m(Object value) {
		this.value = value;
		f = value instanceof JSONObject ? ((JSONObject) value).length()
				: value instanceof JSONArray ? ((JSONArray) value).length() : 0;
	}

	public m(ValueType type) {
		this(new JSONObject());
	}

	public m a(String name) {
		Object child = ((JSONObject) value).opt(name);
		return child == null ? null : new m(child);
	}

	public m a(int index) {
		// An index past the end gives a wrapper around null here, where libGDX returns null.
		return new m(((JSONArray) value).opt(index));
	}

	private Object child(String name) {
		Object child = ((JSONObject) value).opt(name);
		if (child == null)
			throw new IllegalArgumentException("Named value not found: " + name);
		return child;
	}

	public String c(String name) {
		return String.valueOf(child(name));
	}

	private double number(String name) {
		Object child = child(name);
		return child instanceof Number ? ((Number) child).doubleValue() : Double.parseDouble(child.toString());
	}

	public int f(String name) {
		return (int) number(name);
	}

	public long e(String name) {
		return (long) number(name);
	}

	public float d(String name) {
		return (float) number(name);
	}

	public boolean g(String name) {
		return Boolean.parseBoolean(String.valueOf(child(name)));
	}

	public void a(String name, m child) {
		try {
			((JSONObject) value).put(name, child.value);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		f = ((JSONObject) value).length();
	}

	/**
	 * The output type is ignored, and org.json's compact text is returned.
	 */
	public String a(n.b_2 outputType) {
		return value instanceof String ? JSONObject.quote((String) value) : String.valueOf(value);
	}
}
