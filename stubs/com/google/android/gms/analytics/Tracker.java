// Stand-in for Google Analytics (Play services): a tracker that records and logs the hits it is sent.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
	/** Every hit sent, with the screen name set at the time; tests read it. */
	public final List<Map<String, String>> hits = new ArrayList<>();
	private String screenName;

	/** setScreenName */
	public void a(String screenName) {
		this.screenName = screenName;
	}

	/** send */
	public void a(Map<String, String> hit) {
		Map<String, String> sent = new HashMap<>(hit);
		if (screenName != null) sent.put("&cd", screenName);
		hits.add(sent);
		Log.i("Tracker", "hit " + sent);
	}
}
