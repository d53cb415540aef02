// Stand-in for Google Mobile Ads: a fullscreen ad that loads at once and, shown, reports opened and closed on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private final Handler main = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;
	/** How many of the next loads fail, as they do with no network; a test sets it. */
	public static int failingLoads;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		main.post(new Runnable() {
			@Override
			public void run() {
				loaded = adUnitId != null && failingLoads <= 0;
				failingLoads--;
				if (listener == null) return;
				if (loaded) listener.onAdLoaded();
				else listener.onAdFailedToLoad(1);
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/** Shows the loaded ad once; the user closes it at once. */
	public void show() {
		if (!loaded) return;
		loaded = false;
		Log.i("InterstitialAd", "show " + adUnitId);
		main.post(new Runnable() {
			@Override
			public void run() {
				if (listener == null) return;
				listener.onAdOpened();
				listener.onAdClosed();
			}
		});
	}
}
