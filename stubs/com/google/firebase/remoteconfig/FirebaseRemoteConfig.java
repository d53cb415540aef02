// Stand-in for Firebase Remote Config: serves the in-app defaults; a fetch completes and brings no other values.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
	private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();
	private final Map<String, String> defaults = new HashMap<>();

	public static FirebaseRemoteConfig getInstance() {
		return instance;
	}

	public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
	}

	/** Reads a defaultsMap resource: entry elements, each with a key and a value. */
	public synchronized void setDefaults(int resourceId) {
		defaults.clear();
		try (XmlResourceParser xml = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
			String tag = null, key = null, value = "";
			for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
				if (event == XmlPullParser.START_TAG) {
					tag = xml.getName();
				} else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
					key = xml.getText();
				} else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
					value = xml.getText();
				} else if (event == XmlPullParser.END_TAG) {
					if ("entry".equals(xml.getName())) {
						if (key != null) defaults.put(key, value);
						key = null;
						value = "";
					}
					tag = null;
				}
			}
		} catch (Exception e) {
			Log.w("FirebaseRemoteConfig", "defaults not read", e);
		}
	}

	/** Fetches values cached longer than cacheSeconds; there is no server here, so it succeeds with none. */
	public Task<Void> fetch(long cacheSeconds) {
		return new Task<>(null, null);
	}

	/** Activates the fetched values: none came, so the defaults stay. */
	public boolean b() {
		return false;
	}

	/** The active value of key as a string, "" when it has none. */
	public synchronized String a(String key) {
		String value = defaults.get(key);
		return value == null ? "" : value;
	}
}
