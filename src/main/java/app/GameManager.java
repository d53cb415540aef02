/*
 * Drives one play session. It loads the saved score and level and uses the static canInteract flag
 * both as the input gate and as the pause state. It reacts to level clear, time-up and loss by
 * saving through Settings, reporting to Analytics and opening the matching popup. selectPiece,
 * useHint and useSwap return early while canInteract is false. startLevel, togglePause and the
 * video callbacks turn it back on. Hint and swap boosters are spent from the current LevelData and
 * turn into a video offer once they are used up.
 */
package app;

import Model.BoardModel;
import Model.LevelConfig;
import Model.LevelData;
import Model.LevelModel;
import Model.moregames.MoreGames;

import platform.Platform;

import app.core.AudioManager;
import app.core.Localization;
import app.game.Assets;
import app.game.Settings;

import com.badlogic.gdx.utils.ak;

import com.game.GameApplication.Analytics;

import game.popup.ConfirmDialog;
import game.popup.GameOverScreen;
import game.popup.GameStage;
import game.popup.LevelCompletePopup;
import game.popup.MainMenuScreen;
import game.popup.PauseScreen;
import game.popup.TimeOutPopup;
import game.popup.WatchVideoDialog;

public class GameManager {

	private int score = 0;
	public static boolean videoRewardGranted=false;
	public static GameManager instance;

	public static boolean canInteract= false;
	private int level = 1;
	public static int revivesLeft = 1;
	public static int pieceSetId = 1;
	
	/**
	 * The order matters: the remote piece set id is read before its atlas is loaded, and the atlas
	 * is loaded before GameBoard and the main menu are created.
	 */
	public GameManager() {
		instance = this;

		new Localization();
		MoreGames.loadMoreGames();
		loadProgress();
		pieceSetId= Analytics.getRemoteInt("piecesID", 1);
		Assets.instance.loadPieceAtlas(pieceSetId);
		
		new GameBoard();
		new MainMenuScreen().show();
		AudioManager.instance.playMusic();
	}

	private void loadProgress() {
		score = Settings.getInt("score", 0);
		level = Settings.getInt("level", 1);
	}

	/**
	 * resetProgress pushes the score to GameStage.instance, so a GameStage must already exist.
	 */
	public void restart() {
		resetProgress();
		loadLevel(1);
	}
	/**
	 * GameStage and PieceSelector are created first because scoring and selection go through their
	 * static instances. A saved level is offered for resuming; otherwise the stored level number
	 * loads.
	 */
	public void resume() {
		new GameStage();
		new PieceSelector();

		if (LevelModel.instance.hasSavedLevel())
			GameBoard.instance.confirmResume();

		else
			loadLevel(level);
	}
	/**
	 * Changes only the in-memory number. Nothing is saved or loaded until reloadLevel or another
	 * load runs.
	 */
	public void nextLevel() {
		level++;
	}
	public void reloadLevel() {
		loadLevel(level);
	}
	private void loadLevel(int levelNumber) {
		level = levelNumber;
		GameBoard.instance.loadLevel(levelNumber);
	}

	public void togglePause() {
		// true means playing; false opens a new PauseScreen.
		canInteract=!canInteract;

		if (canInteract) {
			if (PauseScreen.instance != null)
				PauseScreen.instance.hide();
		} else {
			new PauseScreen().show();
		}
	}

	public void update() {
		// A back press is handled in priority order. An open confirm dialog is answered no and the
		// frame ends there. Otherwise pause toggles, or else a quit dialog opens whose only action
		// flushes settings.
		if (Settings.isBackPressed()) {

			// close the confirm dialog if it is showing
			if (ConfirmDialog.instance!=null && ConfirmDialog.instance.k()) {
				ConfirmDialog.instance.answerNo();
				return;
			}

			// toggle pause while playing or while the pause screen is showing
			if (canInteract ||
					PauseScreen.instance!=null&& PauseScreen.instance.k()) {

				togglePause();
			} else {
				Analytics.logEvent("messagequit_screen");
				new ConfirmDialog().showConfirm(Localization.translate("DO YOU WANT TO QUIT GAME?"),
						null, 
						new Runnable() {						
							@Override
							public void run() {
								Settings.flush();
							}
						});
			}
		}

		// Runs on every call except the one where a confirm dialog consumed the back press.
		GameBoard.instance.update(Settings.getDeltaTime());
	}

	/**
	 * The score key is always written; best changes only when it is strictly beaten.
	 */
	public void saveBest() {		
		// save score		
		var best = Settings.getInt("best", 0);		
		Settings.setInt("score", score);		
		if (score > best)			
			Settings.setInt("best", score);
	}

	private void saveBestLevel(int levelNumber, boolean isCustomLevel) {
		var best = Settings.getInt("bestLevel", 1);		
		if (levelNumber > best) {
			Settings.setInt("bestLevel", levelNumber);
			Analytics.logBestLevel(levelNumber, isCustomLevel);
		}		
	}

	// -------------------------------------------------------------
	// Level Control
	// -------------------------------------------------------------

	public void onLevelClear() {
		// Both onMatched and the rocket callback can report an empty board. canInteract is cleared
		// below, so the second report returns here.
		if (!canInteract)
			return;

		LevelModel.instance.saveProgress(false);

		// level is increased before saveBestLevel, so clearing level 3 stores 4 as both level and,
		// if higher, bestLevel.
		level++;
		Settings.setInt("level", level);
		canInteract= false;
		new LevelCompletePopup().onWin(score, false);
		LevelConfig.checkExpertUnlock();
		LevelData data= LevelModel.currentLevel;
		boolean isCustomlevel= LevelConfig.usingCustomLevel;
		saveBestLevel(level, isCustomlevel);
		Analytics.logLevelComplete(data.levelNumber, 
				(int)data.leftDuration,
				revivesLeft== 0, 	
				isCustomlevel);

		Analytics.logScore(score, null);
	}

	public void startLevel(int levelTime) {		
		// re-initialize level time
		LevelModel.currentLevel.leftDuration= levelTime;
		LevelModel.instance.saveProgress(true);
		canInteract = true;
	}

	public void onTimeUp() {
		canInteract = false;

		// use revive first
		if (useRevive()) return;

		onLose();
	}

	/**
	 * Needs a ready video and at least one revive left. The extra time is 20% of the level
	 * duration with a floor of 20, so 482 gives 96 and 80 gives 20.
	 */
	private boolean useRevive(){
		if (Analytics.isVideoReady() && revivesLeft >0) {
			revivesLeft--;
			float duration= LevelModel.currentLevel.duration;
			float extraTime= duration*0.2f;

			if (extraTime<20) extraTime=20;
			new TimeOutPopup().showOffer((int)extraTime);

			return true;
		}

		return false;		 
	}

	// game over: report the result and reset progress
	public void onLose() {
		LevelModel.instance.saveProgress(false);
		var highscore = Settings.getInt("best", 0);
		new GameOverScreen().showResult(score,
				highscore
				);
		LevelData data= LevelModel.currentLevel;
		Analytics.logLevelLose(data.levelNumber, 
				BoardModel.current.tileIds.size(), 
				revivesLeft== 0, 	
				LevelConfig.usingCustomLevel);
		Analytics.logScore(score, null);

		resetProgress();
		ak.b(new ak.a_2() {
			@Override
			public void run() {
				Analytics.showInterstitial();
			}
		}, 0.6f);
		
	}

	/**
	 * The level is persisted as 1 here, but the score key is rewritten only by saveBest or
	 * saveProgress.
	 */
	public void resetProgress() {
		setScore(0);
		level = 1;
		Settings.setInt("level", 1);
	}

	public void addScore(int value) {
		score += value;
		GameStage.instance.setScore(score);
	}

	public void setScore(int value) {
		score = value;
		GameStage.instance.setScore(score);
	}

	public void refreshHud() {
		GameStage.instance.setRemoveActive(false);

		var level= LevelModel.currentLevel;
		GameStage.instance.setHintCount(level.hintCount);
		GameStage.instance.setSwapCount(level.swapCount);
		// Adding zero just pushes the current score to the HUD.
		addScore(0);
	}

	public void onWatchVideo() {
		// already granted
		if (videoRewardGranted) return;
		offerTypeRemoval();
	}

	public void offerTypeRemoval() {
		if (Analytics.isVideoReady()) {
					// Input stays off while the dialog is open. The first callback restores input
					// without a video, and the second starts the video.
					canInteract=false;
					new ConfirmDialog().showConfirm(
							Localization.translate("Watch video to remove one of animal kind!"),
							new Runnable() {
								@Override
								public void run() {
									canInteract=true;
								}

							},

							new Runnable() {
								@Override
								public void run() {
									playRewardedVideo();
								}
							}
							);
				}				
	}

	private void playRewardedVideo() {

		// The result may arrive off the GDX thread, so the work is posted back to it. The
		// parameter shadows the static field, which is why the assignment is qualified. Input
		// returns whether or not the reward was granted.
		Analytics.requestRewardedVideo(new Platform.RewardCallback() {

			@Override
			public void onResult(final boolean videoRewardGranted) {
				// continue on the GDX thread
				Settings.postRunnable(new Runnable() {
					@Override
					public void run() {
						if (videoRewardGranted) {
							GameBoard.instance.removeBlocksOfType();
							GameManager.videoRewardGranted=videoRewardGranted;
							GameStage.instance.setRemoveActive(GameManager.videoRewardGranted);
						}
						canInteract=true;
					}
				});
			}
		});
	}

	// if there is a ready video
	// the system will show dialog to playvideo for reward
	private void offerBoosterVideo() {
		if (!Analytics.isVideoReady()) return;

		new WatchVideoDialog().show();
	}

	public void useHint() {
		LevelData level= LevelModel.currentLevel;

		// Out of hints, the player gets a video offer instead. A hint is spent only while input is
		// enabled.
		if (!canInteract)
			return;
		if (level.hintCount <= 0) {
			offerBoosterVideo();
			return;
		}

		level.hintCount--;
		GameStage.instance.setHintCount(level.hintCount);
		GameBoard.instance.removeMatchedPair();
		AudioManager.playSound("showhint");
	}

	public void useSwap() {
		LevelData level= LevelModel.currentLevel;

		if (!canInteract)
			return;		
		// Same rules as useHint; a spent swap reshuffles the board through refreshBoard.
		if (level.swapCount <= 0) {
			offerBoosterVideo();
			return;
		}
		level.swapCount--;
		GameStage.instance.setSwapCount(level.swapCount);
		refreshBoard();
	}

	public void resetBoosters() {
		LevelData level= LevelModel.currentLevel;
		// Uses fixed values 2 and 1, not the remote hintCount and swapCount that built-in levels
		// get.
		level.hintCount= 2;
		level.swapCount = 1;

		GameStage.instance.setHintCount(level.hintCount);
		GameStage.instance.setSwapCount(level.swapCount);
	}

	private void refreshBoard() {
		// Clears the selection first, so a half-made pair does not outlast the shuffle. The new
		// layout is saved at once.
		PieceSelector.instance.clearSelection();
		LevelModel.instance.shuffleOnce();
		GameBoard.instance.layoutBlocks();

		PieceSelector.instance.release();		
		AudioManager.playSound("makenew");
		instance.saveProgress();
	}

	public void saveProgress() {		
		LevelModel.instance.saveProgress(canInteract);	
		Settings.setInt("score", score);
	}
}
