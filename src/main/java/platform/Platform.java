package platform;

/**
 * What the game asks of the device: ads, analytics, remote config, store pages and the
 * leaderboard. GameApplication.services holds the one in use.
 */
public interface Platform {
	interface RewardCallback {
		/** true only when the video ran to its reward. */
		void onResult(boolean rewarded);
	}

	interface ScoreCallback {
	}

	void onLoadComplete();

	/** True once the remote config can be read. */
	boolean isReady();

	void showFullscreenAd();

	void setBannerEnabled(boolean enabled);

	void logLevelStart(int level);

	void logLevelFailed(int level, int remaining, boolean usedVideoAds, boolean customLevel);

	void logLevelCompleted(int level, int timeLeft, boolean usedVideoAds, boolean customLevel);

	void logEvent(String event);

	void logMaxLevelComplete(int level, boolean isCustomLevel);

	void sendEvent(String event);

	void logCustomLevelError(int level);

	/** Reports a tap on a cross-promotion panel shown on the given page. */
	void trackClick(String target);

	void logPause();

	int getConfigInt(String key, int defaultValue);

	String getConfigString(String key, String defaultValue);

	void showAchievements();

	void showLeaderboard();

	void submitScore(long score, ScoreCallback callback);

	void openStore();

	String getLanguage();

	boolean isRewardVideoReady();

	void showRewardVideo(RewardCallback callback);

	void openMarketLink(String appPackage);
}
