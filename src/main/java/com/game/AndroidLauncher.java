/*
 * Hosts the game as an Android activity and drives PlatformServices from its lifecycle. onCreate
 * builds the services before GameApplication, which receives them, and then lets them wrap the
 * game view. Pausing and resuming pass through to the rewarded ads, pausing also schedules the
 * gift alarm, and activity results go on for sign-in.
 */
package com.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.appsflyer.adx.custom.utils.AppUtils;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication {

	private PlatformServices platformServices;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		platformServices = new PlatformServices(this);
		GameApplication game = new GameApplication(platformServices);
		View view = initializeForView(game, config);
		// Must follow initializeForView, since setupLayout places the returned view inside its own
		// root layout.
		platformServices.setupLayout(view);
		AppUtils.showRate(this);

	}

	@Override
	protected void onPause() {
		platformServices.pauseAds();
		platformServices.scheduleGift();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		platformServices.resumeAds();
	}

	@Override
	protected void onDestroy() {
	    platformServices.destroyAds();
		super.onDestroy();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		platformServices.onActivityResult(requestCode, resultCode, data);
	}

}
