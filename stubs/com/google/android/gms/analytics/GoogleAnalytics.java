// Stand-in for Google Analytics (Play services): hands out trackers.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
	/** getInstance */
	public static GoogleAnalytics a(Context context) {
		return new GoogleAnalytics();
	}

	/** newTracker from a tracker configuration resource. */
	public Tracker a(int configResId) {
		return new Tracker();
	}
}
