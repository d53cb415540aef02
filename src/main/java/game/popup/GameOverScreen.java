/*
 * Shows the end-of-game panel with counted score and best score, plus RESTART and HOME buttons.
 * showResult stores both numbers and enables the banner; show then resets the panel, puts the
 * title and buttons at fixed start positions and fades the panel in. Only when the fade finishes
 * does playLoseSequence slide the title and then the buttons into place, count both scores up from
 * zero and, while the "Rate" setting is false and the level is high enough, open a RatePopup. hide
 * turns off the banner and the more-games view.
 */
package game.popup;

import static app.core.ActionUtils.fadeIn;
import static app.core.ActionUtils.moveToAligned;
import static app.core.Localization.translate;
import static app.game.UiFactory.addImage;
import static app.game.UiFactory.createButton;
import static app.game.UiFactory.createLabel;
import static app.game.UiRoot.screenHeight;
import static app.game.UiRoot.screenWidth;

import Model.LevelData;
import Model.LevelModel;
import Model.moregames.MoreGames;
import app.GameManager;
import app.core.AudioManager;
import app.core.CountingAction;
import app.game.Assets;
import app.game.Settings;
import com.game.GameApplication;

import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.e.a.e_2;
import com.badlogic.gdx.e.a.f_2;
import com.badlogic.gdx.e.a.c.c_2;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.ak;

public class GameOverScreen extends Popup {

	public static GameOverScreen instance;

	/**
	 * Read only when the fade-in finishes, so showResult must set them before show runs.
	 */
	private int score;
	private int bestScore;
	private com.badlogic.gdx.e.a.b.d_2 titleImage;
	private CountingAction scoreLabel;
	private CountingAction bestScoreLabel;
	private e_2 restartButton;
	private e_2 homeButton;

	public GameOverScreen() {
		instance = this;

		addImage(Assets.getSprite("panel"), screenWidth / 2, screenHeight / 2 - 20, 1, panel);

		titleImage = addImage(Assets.getSprite("title_gameover"), screenWidth / 2, screenHeight * 0.8f, 1,
				panel);

		com.badlogic.gdx.scenes.scene2d.ui.Label scoreText = createLabel("ĐIỂM: 100", Color.c, 1.2f, screenWidth / 2, screenHeight * 0.5f,
				1, panel);

		com.badlogic.gdx.scenes.scene2d.ui.Label bestScoreText = createLabel("TỐT NHẤT: 200", Color.n, 1.2f,
				screenWidth / 2, screenHeight * 0.4f, 1, panel);

		scoreLabel = new CountingAction(scoreText, translate("SCORE") + ": ", "", 1.5f, panel);
		bestScoreLabel = new CountingAction(bestScoreText, translate("BEST SCORE") + ": ", "", 1.5f, panel);

		restartButton = createButton(translate("RESTART"), Color.c, 1.2f,
				screenWidth / 2, 0, 12, panel);
		restartButton.a(new c_2() {
			@Override
			public void a(f_2 event, float x, float y) {
				AudioManager.playSound("pop");
				// The restart runs before hide, so the game is reset while this panel is still up.
				GameManager.instance.restart();
				hide();
			}
		});

		homeButton = createButton("HOME", Color.c, 1.2f, Assets.getSprite("btBlue"),
				screenWidth / 2, 0, 20, panel);
		homeButton.a(new c_2() {
			@Override
			public void a(f_2 event, float x, float y) {
				AudioManager.playSound("pop");
				// hide runs first so its banner shutdown happens before the menu's show turns the
				// banner back on; reversing the two would leave the menu without a banner.
				hide();
				MainMenuScreen.instance.show();
			}
		});

		
	}

	/**
	 * This is the entry point for a finished game. It shows the banner before show(), and hide()
	 * hides it again.
	 */
	public void showResult(int score, int best) {
		this.score = score;
		this.bestScore = best;
		GameApplication.services.setBannerEnabled(true);
		show();
	}

	
	@Override
	public void show() {
		panel.e();
		setInteractive(true);
		
		moveOffScreen();
		
		// The lose sequence is passed to fadeIn, so it runs from the fade's callback and not
		// straight away.
		fadeIn(panel, 0.4f, Interpolation.e, new a_2() {
			@Override
			public boolean a(float delta) {
				playLoseSequence();
				return true;
			}
		});
	}

	private void moveOffScreen() {
		// Buttons and title are reset here so the moves in playLoseSequence start from the same
		// place on every showing.
		titleImage.b(screenHeight, 4);		
		// The buttons start at y 0 on each showing, so every slide covers the same path.
		homeButton.b(0, 2);
		restartButton.b(0, 2);		
	}
	
	private void playLoseSequence() {
		MoreGames.showMoreGames("Cross_Lose");
		
		AudioManager.playSound("lose");
		moveToAligned(titleImage, screenWidth / 2, screenHeight * 0.74f, 1, 0.4f, Interpolation.P, new a_2() {

			@Override
			public boolean a(float delta) {
				// The buttons move only once the title's 0.4s move ends, so they arrive after it.
				moveToAligned(homeButton, screenWidth / 2, 0, 20, 0.6f, Interpolation.e, null);
				moveToAligned(restartButton, screenWidth / 2, 0, 12, 0.6f, Interpolation.e, null);
				return true;
			}
		});

		// Both counters run from 0 over 0.6s alongside the title move.
		bestScoreLabel.animate(0, bestScore, 0.6f, null);
		scoreLabel.animate(0, score, 0.6f, null);

		//Chỉ mời đánh giá một lần, khi đã chơi đủ số màn
		if (Settings.getBoolean("Rate", false))
			return;

		LevelData data = LevelModel.currentLevel;

		// The threshold comes from remote config with 4 as fallback; with 4, level 3 gets no
		// prompt and level 4 or above does.
		int num_rate = GameApplication.services.getConfigInt("num_rate", 4);
		if (data.levelNumber >= num_rate)
			ak.b(new ak.a_2() {
				@Override
				public void run() {
					openRating();
				}
			}, 0.6f);
	}

	private void openRating() {
		// The flag is set before the popup shows, so the prompt is not offered again even if the
		// player answers NO.
		Settings.setBoolean("Rate", true);
		// A fresh RatePopup is built for each prompt, which also repoints RatePopup.instance.
		new RatePopup().show();
	}

	@Override
	public void hide() {
		MoreGames.hideMoreGames();
		GameApplication.services.setBannerEnabled(false);
		super.hide();
	}

	
}
