/*
 * Implements the Platform interface on Android: ads, analytics events, remote config values,
 * Google sign-in with a leaderboard, store links and the daily gift alarm. AndroidLauncher must
 * call setupLayout with the game view before anything else, because it builds the root layout for
 * the banner and creates the ad, analytics, config and sign-in objects that the other methods use.
 * Ad work is posted to the UI thread. Ad listeners feed shared state back: rewardVideoReady,
 * reward and rewardCallback for videos, and lastAdTime for spacing interstitials.
 */
package com.game;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.badlogic.gdx.g_2;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.Games;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.keke.jeje.kee.R;

import java.util.Locale;

import app.core.Localization;
import app.game.Settings;
import platform.Platform;

public class PlatformServices implements Platform {
	private static GoogleAnalytics googleAnalytics;

	private static Tracker globalTracker;


	AdView bannerAd;
	InterstitialAd interstitialAd;
	RewardedVideoAd rewardedAd;
	/**
	 * Time in milliseconds of the last interstitial shown, the last video reward, or the
	 * interstitial setup; showFullscreenAd measures its gap from here.
	 */
	long lastAdTime;
	/**
	 * Set by onRewarded and cleared by each loadRewardedVideo, so when a video closes it tells
	 * whether that showing earned a reward.
	 */
	RewardItem reward;
	FrameLayout root;
	private FirebaseRemoteConfig remoteConfig;
	private FirebaseAnalytics analytics;
	private GoogleSignInClient signInClient;
	private AndroidLauncher activity;
	boolean rewardVideoReady=false;
	private RewardCallback rewardCallback = null;
	boolean bannerVisible=true;
	/**
	 * Action to run once sign-in succeeds; set by signInSilently, then run and cleared on either
	 * success path.
	 */
	Runnable pendingAction;
	GoogleSignInAccount account=null;

  	/**
  	 * Once true, a failed silent sign-in falls through to the interactive sign-in screen.
  	 */
  	boolean signInRequested=false;
	int levelFromIntent=-1;

	public PlatformServices(AndroidLauncher activity) {
		this.activity = activity;

	}


	/**
	 * Order matters: root must exist before initAds adds the banner to it, and runOnUiThread runs
	 * the ad setup at once when called from onCreate on the UI thread.
	 */
	public void setupLayout(View gameView) {

		root = new FrameLayout(this.activity);
		root.addView(gameView);
		activity.setContentView(root);

		initAds();


		initFirebase();
		initAnalytics();


		initRemoteConfig();


		configureSignIn();

		Intent intent = this.activity.getIntent();

		//deep link
		String action = intent.getAction();
		Uri data = intent.getData();
		readLevelFromIntent();

	}

	@Override
	public void onLoadComplete() {
	}




	@Override
	public void showFullscreenAd() {
		// Minimum gap between interstitials, taken from remote config "fullscreenTime", 120000 ms
		// by default. With the last ad at time 0, a call at 90000 shows nothing; a call at 130000
		// shows a loaded ad and moves lastAdTime to 130000.
		final long fullscreenTime=getConfigInt("fullscreenTime", 120000);

		Settings.log("hello... fullscreen");
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				//show the ad only if enough time passed since the last ad (or game load) was shown
				if ((System.currentTimeMillis() - lastAdTime) > fullscreenTime) {
					// An ad not yet loaded is skipped without touching lastAdTime, so the next
					// call can try again.
					if (interstitialAd.isLoaded()) {
						interstitialAd.show();
						lastAdTime = System.currentTimeMillis();
						sendEvent("fullscreenshow");
					}
				}
			}
		});

	}




	@Override
	public void setBannerEnabled(boolean enabled) {
		setBannerVisible(enabled);
		bannerVisible = enabled;
	}


	@Override
	public void logLevelStart(int level) {
		// Each analytics call is wrapped so any error is dropped, including analytics being null
		// after initFirebase failed; level 7 logs "level_start_7".
		try {
			analytics.logEvent("level_start_" + level, new Bundle());
		} catch (Exception e) {

		}
	}

	@Override
	public void logLevelFailed(int level, int remaining, boolean usedVideoAds, boolean customLevel) {
		try {
			Bundle bundle = new Bundle();
			// The level travels only in the event name, e.g. "level_failed_3"; remaining goes
			// under "pieces" here, and timeLeft under "duration" in logLevelCompleted.
			bundle.putInt("pieces", remaining);
			bundle.putBoolean("useVideo", usedVideoAds);
			bundle.putBoolean("isCustomLevel", customLevel);
			analytics.logEvent("level_failed_" + level, bundle);
		} catch (Exception e) {

		}
	}

	@Override
	public void logLevelCompleted(int level, int timeLeft, boolean usedVideoAds, boolean customLevel) {
		try {
			Bundle bundle = new Bundle();
			bundle.putInt("duration", timeLeft);
			bundle.putBoolean("useVideo", usedVideoAds);
			bundle.putBoolean("isCustomLevel", customLevel);
			analytics.logEvent("level_completed_" + level, bundle);
		} catch (Exception e) {

		}
	}

	@Override
	public void logEvent(String event) {
		sendEvent(event);
	}




	@Override
	public void logMaxLevelComplete(int level, boolean isCustomLevel) {
		try {
			Bundle bundle = new Bundle();
			bundle.putInt("level", level);
			bundle.putBoolean("isCustomLevel", isCustomLevel);
			analytics.logEvent("MaxLevelComplete", bundle);
		} catch (Exception e) {

		}
	}

	@Override
	public void sendEvent(String event) {
		try {
			analytics.logEvent(event, new Bundle());
		} catch (Exception e) {

		}
	}

	@Override
	public void logCustomLevelError(int level) {
		try {
			Bundle bundle = new Bundle();
			bundle.putInt("level", level);
			analytics.logEvent("CustomLevelError", bundle);
		} catch (Exception e) {

		}
	}

	@Override
	public void trackClick(String target) {
		sendEvent("click_" + target);
	}

	@Override
	public void logPause() {
		sendEvent("pause");
	}

	@Override
	public boolean isReady() {
		// True once initRemoteConfig has obtained the instance, whether or not a fetch has
		// finished.
		return remoteConfig != null;
	}

	@Override
	public int getConfigInt(String key, int defaultValue) {
		try {
			// Any failure returns defaultValue: a null remoteConfig, an empty string, or text that
			// isn't a number. "90000" gives 90000; "abc" throws NumberFormatException and gives
			// the default.
			String str = remoteConfig.a(key);
			if (str.equals("")) return defaultValue;
			int value = Integer.parseInt(str);
			Log.i("test", key + "=" + value + " str:" + str);
			return value;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defaultValue;
	}

	@Override
	public String getConfigString(String key, String defaultValue) {
		try {
			String str = remoteConfig.a(key);
			if (str.equals("")) return defaultValue;
			return str;
		} catch (Exception e) {

		}
		return defaultValue;
	}


	@Override
	public void showAchievements() {
		try {
			showLeaderboard();
		} catch (Exception e) {

		}
	}


	@Override
	public void submitScore(long score, final ScoreCallback callback) {

		submitScoreById("", score);
	}

	@Override
	public void openStore() {
		openStorePage();
	}

	@Override
	public String getLanguage() {
		// Language code of the device's default locale, such as "en", logged before it is
		// returned.
		String lang = Locale.getDefault().getLanguage();
		g_2.a.a("LANG", lang);
		return lang;
	}

	@Override
	public boolean isRewardVideoReady() {
		return rewardVideoReady;
	}

	@Override
	public void showRewardVideo(final RewardCallback callback) {
		// The callback is stored before the post and answered later in onRewardedVideoAdClosed; if
		// no video is loaded, nothing shows and the callback waits for a later close or another
		// call.
		rewardCallback = callback;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (rewardedAd.isLoaded()) {
					rewardedAd.show();
					sendEvent("videoshow");
				}
			}
		});
	}

	@Override
	public void openMarketLink(String appPackage) {
		try {
			Uri uri = Uri.parse("market://details?id=" + appPackage);
			this.activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (Exception e) {
		}
	}


	private void onSignedIn(GoogleSignInAccount account) {
		Log.d(
				"AndroidLauncher",
				"onConnected(): connected to Google APIs"
		);


		if (this.account != account) {
			this.account = account;
		}
	}

	public void setBannerVisible(final boolean visible) {

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// GONE takes the banner out of the layout instead of only hiding it, which frees
				// its space at the top.
				if (visible) {
					bannerAd.setVisibility(View.VISIBLE);
				} else {
					bannerAd.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * Go to Google Play Store page of the current app
	 */
	public void openStorePage() {
		try {
			final String appPackageName = activity.getApplicationContext().getPackageName();
			Uri uri = Uri.parse("market://details?id=" + appPackageName);
			activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
		} catch (Exception e) {

		}
	}

	public void submitScoreById(String id, long score) {
		try {
			if (isSignedIn()) {

				Games.a(this.activity, GoogleSignIn.getLastSignedInAccount(this.activity))
						.a("YOUR_LEADERBOARD_ID", score);
			}
		} catch (Exception e) {

		}
	}

	public void showLeaderboard() {
		try {
			// When signed in, the leaderboard intent is started with request code 9004, which
			// onActivityResult does not handle. When signed out, sign-in is marked as requested
			// and this method retries through signInSilently; if silent sign-in fails, the
			// interactive screen opens and onActivityResult reruns this after success.
			if (isSignedIn()) {
				Games.a(activity, GoogleSignIn.getLastSignedInAccount(activity))
						.a("YOUR_LEADERBOARD_ID")
						.addOnSuccessListener(new OnSuccessListener<Intent>() {
							@Override
							public void onSuccess(Intent intent) {
								try {
									activity.startActivityForResult(intent, 9004);
								} catch (Exception e) {

								}
							}
						});
			} else {
				signInRequested = true;
				signInSilently(new Runnable() {
					@Override
					public void run() {
						showLeaderboard();
					}
				});
			}
		} catch (Exception e) {

		}
	}

	public void initAds() {
		MobileAds.initialize(activity, "YOUR_ADMOB_APP_ID");
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					initRewardedVideo();
					initBanner();
					initInterstitial();
				} catch (Exception e) {
				}
			}
		});
	}

	void initRewardedVideo() {
		// Use an activity context to get the rewarded video instance.
		rewardedAd = MobileAds.getRewardedVideoAdInstance(activity);
		rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
			@Override
			public void onRewardedVideoAdLoaded() {
				g_2.a.a("VIDEO", "onRewardedVideoAdLoaded");
				// Only a completed load marks the video ready; a close or a failed load clears the
				// flag.
				rewardVideoReady = true;
			}

			@Override
			public void onRewardedVideoAdOpened() {
				g_2.a.a("VIDEO", "onRewardedVideoAdOpened");

			}

			@Override
			public void onRewardedVideoStarted() {
				g_2.a.a("VIDEO", "onRewardedVideoStarted");
			}

			@Override
			public void onRewardedVideoAdClosed() {
				g_2.a.a("VIDEO", "onRewardedVideoAdClosed");
				// Answers the pending callback once, true if onRewarded fired for this showing and
				// false otherwise, then clears it so a later close can't answer again.
				if (rewardCallback != null) {
					if (reward != null) {
						rewardCallback.onResult(true);
					} else {
						rewardCallback.onResult(false);
					}
					rewardCallback = null;
				}
				rewardVideoReady = false;
				// Loading the next video at once resets reward, so it can't carry over into the
				// next showing.
				loadRewardedVideo();
			}

			@Override
			public void onRewarded(RewardItem rewardItem) {
				// Earning a reward also restarts the interstitial gap used by showFullscreenAd.
				lastAdTime = System.currentTimeMillis();
				reward = rewardItem;
				g_2.a.a("VIDEO", "onRewarded");
			}

			@Override
			public void onRewardedVideoAdLeftApplication() {
				g_2.a.a("VIDEO", "onRewardedVideoAdLeftApplication");
			}

			@Override
			public void onRewardedVideoAdFailedToLoad(int i) {
				g_2.a.a("VIDEO", "onRewardedVideoAdFailedToLoad");
				rewardVideoReady = false;
				loadRewardedVideo();
			}

			@Override
			public void onRewardedVideoCompleted() {
				g_2.a.a("VIDEO", "onRewardedVideoCompleted");
			}
		});
		loadRewardedVideo();
	}

	private void loadRewardedVideo() {
		reward = null;

		AdRequest.Builder builder = new AdRequest.Builder();
		builder.addTestDevice("");

		rewardedAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", builder.build());
	}


	void initInterstitial() {
		interstitialAd = new InterstitialAd(activity);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		interstitialAd.loadAd(new AdRequest.Builder().build());

		// Starting the clock here means no interstitial shows until fullscreenTime has passed
		// since the ads were set up.
		lastAdTime = System.currentTimeMillis();
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLeftApplication() {
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}

			@Override
			public void onAdClosed() {
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// As with the rewarded video, a failed load is tried again at once.
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});
	}

	void initBanner() {
		bannerAd = new AdView(activity);
		bannerAd.setAdSize(AdSize.BANNER);
		bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		bannerAd.setLayoutParams(layoutParams);

		// The banner sits in its own vertical layout pinned to the top and is added after the game
		// view, so the FrameLayout draws it over the game.
		LinearLayout topLayout = new LinearLayout(activity);
		topLayout.setOrientation(LinearLayout.VERTICAL);
		topLayout.setGravity(Gravity.TOP);

		topLayout.addView(bannerAd);

		root.addView(topLayout);

		bannerAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();

				// Hidden first, then set from bannerVisible, so a banner disabled before the load
				// stays hidden.
				bannerAd.setVisibility(View.GONE);
				setBannerVisible(bannerVisible); //restore user setting


			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				bannerAd.setVisibility(View.INVISIBLE);
			}
		});

		bannerAd.loadAd(new AdRequest.Builder().build());


	}


	public void initRemoteConfig() {
		try {
			remoteConfig = FirebaseRemoteConfig.getInstance();
			FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
			remoteConfig.setConfigSettings(configSettings);
			// In-app defaults from remote_config_defaults supply values for getConfigInt and
			// getConfigString before any fetch completes.
			remoteConfig.setDefaults(R.xml.remote_config_defaults);

			// The argument is a cache expiration of 1 second, so nearly every launch asks the
			// server again.
			remoteConfig.fetch(1L)
					.addOnCompleteListener(activity, new OnCompleteListener<Void>() {
						@Override
						public void onComplete(Task<Void> task) {
							if (task.b()) {
								Log.i("remoteconfig", "ok");
								remoteConfig.b();
							} else {
								Log.i("remoteconfig", "false");
							}
						}
					});
		} catch (Exception e) {

		}
	}

	void initAnalytics() {
		googleAnalytics = GoogleAnalytics.a(this.activity);
		Tracker t = getGlobalTracker();
		t.a("NOITHULIB");


		t.a(new HitBuilders.c_2().a());
	}


	/**
	 * Lazy, synchronized and static, so all instances share one tracker. googleAnalytics must be
	 * set first, as initAnalytics does.
	 */
	synchronized public Tracker getGlobalTracker() {
		if (globalTracker == null) {
			globalTracker = googleAnalytics.a(R.xml.global_tracker);
		}
		return globalTracker;
	}


	void initFirebase() {
		try {
			analytics = FirebaseAnalytics.getInstance(activity);

			FirebaseInstanceId.getInstance().d().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
				@Override
				public void onComplete(Task<InstanceIdResult> task) {
				}
			});
		} catch (Exception e) {
		}
	}

	private boolean isSignedIn() {
		// Relies on the account cached by Google sign-in, not on the account field that onSignedIn
		// sets.
		return GoogleSignIn.getLastSignedInAccount(this.activity) != null;
	}


	private void signInSilently(Runnable runnable) {
		// Replaces any action still pending. On success the action runs once and is cleared. On
		// failure it is kept, and if signInRequested is set the interactive sign-in opens so
		// onActivityResult can run the action later.
		this.pendingAction = runnable;
		signInClient.b().addOnCompleteListener(this.activity,
				new OnCompleteListener<GoogleSignInAccount>() {
					@Override
					public void onComplete(Task<GoogleSignInAccount> task) {
						if (task.b()) {
							Log.d(
									"AndroidLauncher",
									"signInSilently(): success"
							);
							if (pendingAction!=null) pendingAction.run();
							pendingAction =null;
						} else {
							Log.d(
									"AndroidLauncher",
									"signInSilently(): failure",
									task.e()
							);
							if (signInRequested) {
								launchSignIn();
							}
						}
					}
				});
	}

	private void launchSignIn() {
		try {
			// RC_SIGN_IN lets onActivityResult pick this result out from others, such as the
			// leaderboard's 9004.
			activity.startActivityForResult(
					signInClient.a(),
					RC_SIGN_IN
			);
		} catch (Exception e) {

		}
	}

	void configureSignIn() {

		GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.g)
				.c();
		signInClient = GoogleSignIn.getClient(activity, gso);


	}

	final static int RC_SIGN_IN = 9001;

	public void resumeAds() {
		// These pass the activity's lifecycle on to the rewarded video and need initRewardedVideo
		// to have set rewardedAd.
		rewardedAd.resume(activity);
		Log.d("AndroidLauncher", "onResume()");
	}

	public void pauseAds() {
		rewardedAd.pause(activity);
	}

	/**
	 * Sets the gift notification for a day after the player leaves. The same request code and
	 * intent give the same PendingIntent, so leaving again replaces the earlier alarm. The texts
	 * are loaded with the game, so leaving during the loading screen sets none.
	 */
	public void scheduleGift() {
		if (Localization.instance == null) return;
		Intent intent = new Intent(activity, AlarmReceiver.class);
		intent.putExtra("header", Localization.translate("Your free gift is here!"));
		intent.putExtra("content", Localization.translate("Come back and play to collect it."));
		// 1998 travels through AlarmReceiver into the launcher's intent, where readLevelFromIntent
		// resets it to -1.
		intent.putExtra("id", 1998);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, 0, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP uses wall-clock time and wakes the device; leaving at time T fires at T +
		// 86,400,000 ms.
		alarmManager.set(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, pendingIntent);
	}

	public void destroyAds() {
		rewardedAd.destroy(activity);
	}


	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == RC_SIGN_IN) {
			// getResult throws ApiException when sign-in failed or was cancelled; the catch shows
			// that message, or "Sign In Error" if it has none.
			Task<GoogleSignInAccount> task =
					GoogleSignIn.getSignedInAccountFromIntent(data);

			try {
				GoogleSignInAccount account =
						task.getResult(ApiException.class);
				onSignedIn(account);

				Log.d("SignIn", "SignIn");
				// Runs the action that set off sign-in, such as showLeaderboard, exactly once.
				if (pendingAction != null) {
					pendingAction.run();
				}
				pendingAction = null;
			} catch (ApiException e) {
				String message = e.getMessage();
				if (message == null || message.isEmpty()) {
					message = "Sign In Error";
				}

				new AlertDialog.Builder(activity)
						.setMessage(message)
						.setNeutralButton(android.R.string.ok, null)
						.show();
			}
		}
	}

	void readLevelFromIntent() {
		// Reads only the launching intent and is called from setupLayout; -1 means no "id" extra,
		// and the gift id from scheduleGift is also mapped to -1.
		levelFromIntent = activity.getIntent().getIntExtra("id", -1);
		if (levelFromIntent == 1998) {
			levelFromIntent = -1;
		}
	}
}
