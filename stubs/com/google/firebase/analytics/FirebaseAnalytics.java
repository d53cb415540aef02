// Stand-in for Firebase Analytics: events are recorded here and written to the log, nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
	private static FirebaseAnalytics instance;
	/** Every event logged so far, with its parameters. */
	public final List<Pair<String, Bundle>> events = new ArrayList<>();

	private FirebaseAnalytics() {
	}

	public static synchronized FirebaseAnalytics getInstance(Context context) {
		if (instance == null) instance = new FirebaseAnalytics();
		return instance;
	}

	public void logEvent(String name, Bundle params) {
		Bundle copy = params == null ? new Bundle() : new Bundle(params);
		synchronized (events) {
			events.add(Pair.create(name, copy));
		}
		Log.i("FirebaseAnalytics", "event " + name + " " + copy);
	}
}
