/*
 * Runs the game loop and gives game code static access to the Platform services. The constructor
 * stores itself and the platform in instance and services, so the nested Analytics shortcuts work
 * only after a GameApplication exists. a() builds Settings, Assets, UiRoot and audio in turn.
 * Unless Settings.isWebGL() is true, it then shows a loading screen while the data atlas and
 * GameManager are built. b() updates and draws one frame.
 */
package com.game;

import com.badlogic.gdx.g_2;
import com.badlogic.gdx.graphics.GL20;

import app.GameManager;
import app.core.AudioManager;
import app.game.Assets;
import app.game.Settings;
import app.game.UiRoot;
import platform.Platform;
import game.popup.LoadingScreen;

public class GameApplication extends com.badlogic.gdx.b_2 {

	public static GameApplication instance;
	public static Platform services;

	/**
	 * Static shortcuts to services for the model and game classes.
	 */
	public static class Analytics {
		public static int getRemoteInt(String key, int defaultValue) {
			return services.getConfigInt(key, defaultValue);
		}

		public static String getRemoteString(String key, String defaultValue) {
			return services.getConfigString(key, defaultValue);
		}

		public static boolean isVideoReady() {
			return services.isRewardVideoReady();
		}

		public static void showInterstitial() {
			services.showFullscreenAd();
		}

		public static void requestRewardedVideo(Platform.RewardCallback callback) {
			services.showRewardVideo(callback);
		}

		public static void logEvent(String event) {
			services.logEvent(event);
		}

		public static void logLevelComplete(int level, int timeLeft, boolean usedVideoAds, boolean customLevel) {
			services.logLevelCompleted(level, timeLeft, usedVideoAds, customLevel);
		}

		public static void logLevelLose(int level, int remaining, boolean usedVideoAds, boolean customLevel) {
			services.logLevelFailed(level, remaining, usedVideoAds, customLevel);
		}

		public static void logLevelError(int level) {
			services.logCustomLevelError(level);
		}

		public static void logBestLevel(int level, boolean customLevel) {
			services.logMaxLevelComplete(level, customLevel);
		}

		public static void logScore(long score, Platform.ScoreCallback callback) {
			services.submitScore(score, callback);
		}
	}

	public GameApplication (Platform platform) {
		instance = this;
		services = platform;
	}


	@Override
	public void a () {

		new Settings();
		new Assets();

 		services.onLoadComplete();

		new UiRoot();

		initAudio();

		// Settings must already be constructed for this check; on WebGL no loading screen or
		// GameManager is created, and b() allows for that.
		if (!Settings.isWebGL()) {
			initGame();
		}

	}

	private void initAudio() {
		new AudioManager();
	}

	private void initGame() {

		new LoadingScreen().show();

		Assets.instance.loadDataAtlas(null);
		new GameManager();

		LoadingScreen.instance.dispose();

	}

	@Override
	public void resize (int width, int height) {
		UiRoot.instance.updateViewport(width, height);
	}

	@Override
	public void b () {
		UiRoot.instance.updateStage();

		// Null on WebGL, where initGame never runs.
		if (GameManager.instance != null) {
			GameManager.instance.update();
		}

		// Clearing to opaque black after the updates and before drawStage gives each frame a fresh
		// background to draw on.
		g_2.g.glClearColor(0, 0, 0, 1);
		g_2.g.glClear(GL20.GL_COLOR_BUFFER_BIT);

		Assets.instance.update();

		UiRoot.instance.drawStage();
	}


	@Override
	public void c() {

	}


	@Override
	public void e() {

	}

}
