// Stand-in for Google Mobile Ads: a rewarded video that loads at once and, shown, plays to its reward and closes, all reported on the main looper.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
	/** Test switch: the next video shown is closed by the user before its reward. */
	public static boolean closeNextEarly;

	private final Handler main = new Handler(Looper.getMainLooper());
	private RewardedVideoAdListener listener;
	private String adUnitId;
	private boolean loaded;

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		this.listener = listener;
	}

	public void loadAd(String adUnitId, AdRequest request) {
		this.adUnitId = adUnitId;
		main.post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (listener != null) listener.onRewardedVideoAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded) return;
		loaded = false;
		final boolean early = closeNextEarly;
		closeNextEarly = false;
		Log.i("RewardedVideoAd", "show " + adUnitId + (early ? ", closed early" : ""));
		main.post(new Runnable() {
			@Override
			public void run() {
				if (listener == null) return;
				listener.onRewardedVideoAdOpened();
				listener.onRewardedVideoStarted();
				if (!early) {
					listener.onRewardedVideoCompleted();
					listener.onRewarded(new RewardItem());
				}
				listener.onRewardedVideoAdClosed();
			}
		});
	}

	public void pause(Context context) {
	}

	public void resume(Context context) {
	}

	/** Drops the listener and the loaded video. */
	public void destroy(Context context) {
		listener = null;
		loaded = false;
	}
}
