// Stand-in for Google Mobile Ads: a banner view that loads at once and reports it on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Loads without network: the next main-looper turn reports success, or error 1 when the size or
 * unit id is unset.
 */
public class AdView extends View {
	private AdSize adSize;
	private String adUnitId;
	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener == null) return;
				if (adSize == null || adUnitId == null) listener.onAdFailedToLoad(1);
				else listener.onAdLoaded();
			}
		});
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		if (adSize == null) setMeasuredDimension(0, 0);
		else setMeasuredDimension((int) (adSize.width * density), (int) (adSize.height * density));
	}
}
