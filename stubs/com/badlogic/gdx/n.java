// Stand-in for the libGDX engine: Preferences kept in Android's SharedPreferences (no rendering).
package com.badlogic.gdx;

import android.content.SharedPreferences;

/**
 * Reads come straight from the SharedPreferences; writes wait on one editor until a() commits
 * them.
 */
public class n {
	private final SharedPreferences prefs;
	private final SharedPreferences.Editor editor;

	public n(SharedPreferences prefs) {
		this.prefs = prefs;
		editor = prefs.edit();
	}

	public int b(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public String b(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public boolean b(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public void a(String key, int value) {
		editor.putInt(key, value);
	}

	public void a(String key, String value) {
		editor.putString(key, value);
	}

	public void a(String key, boolean value) {
		editor.putBoolean(key, value);
	}

	public void a() {
		editor.commit();
	}
}
