/*
 * Builds and drives the gameplay screen. The constructor stacks a background, three groups and a
 * scaled root, fills root with a row of pause, hint, swap and remove buttons, a layered progress
 * bar with a rocket, and level and score labels, while overlayGroup gets the level intro and two
 * hidden buttons. Button listeners forward to the GameManager and GameBoard singletons, and the
 * public setters update counters, labels and the progress bar. Each frame a countdown can fire the
 * wild particle effect before the actors update.
 */
package game.popup;

import app.GameBoard;
import app.GameManager;
import app.core.ActionUtils;
import app.core.AudioManager;
import app.core.Localization;
import app.game.Assets;
import app.game.ButtonClickListener;
import app.game.ParticleEffectActor;
import app.game.Settings;
import app.game.TextureProgressBar;
import app.game.UiFactory;
import app.game.UiRoot;
import app.ui.ComboLabel;
import app.ui.RocketActor;

import com.badlogic.gdx.e.a.e_2;
import com.badlogic.gdx.e.a.f_2;
import com.badlogic.gdx.e.a.b.a_2;
import com.badlogic.gdx.e.a.b.d_2;
import com.badlogic.gdx.e.a.c.c_2;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ak;

public class GameStage extends e_2
{
	/**
	 * Overwritten by every new GameStage, so it points at the latest one.
	 */
	public static GameStage instance;

	public e_2 root;
	public e_2 gameGroup;
	public e_2 overlayGroup;
	public e_2 hudGroup;

	private float wildTimer = 5;

	private a_2 hintButton;
	private com.badlogic.gdx.scenes.scene2d.ui.Label hintCounter;
	private com.badlogic.gdx.scenes.scene2d.ui.Label swapCounter;
	private a_2 removeButton;

	private TextureProgressBar progressBar;
	private RocketActor progressEffect;
	private com.badlogic.gdx.scenes.scene2d.ui.Label levelLabel;
	private com.badlogic.gdx.scenes.scene2d.ui.Label scoreLabel;
	private e_2 nextButton;
	private e_2 autoButton;
	private ParticleEffectActor newLevelImage;
	private com.badlogic.gdx.scenes.scene2d.ui.Label newLevelLabel;
	private ParticleEffectActor wildImage;

	public GameStage()
	{
		instance = this;

		UiFactory.addImage(Assets.getSprite("bgGameplay"), UiRoot.screenWidth / 2, UiRoot.screenHeight / 2, 1, this);

		// initRoot has to come first: it creates root and overlayGroup, which everything after it
		// is added to.
		initRoot();
		initNewLevel();

		a_2 pauseButton = UiFactory.createImageButton(Assets.getSprite("pause"), 1230f, 710f, 18, root);
		pauseButton.a(new ButtonClickListener()
		{
			@Override
			public void a(f_2 actor, float x, float y)
			{
				GameManager.instance.togglePause();
				AudioManager.playSound("pop");
			}
		});

		float rowY = pauseButton.g(1) + 6;

		// Each later button takes rowY and sits 40 units off the previous button's f(8) value, so
		// the row is chained from the pause button.
		hintButton = UiFactory.createImageButton(Assets.getSprite("hint"), pauseButton.f(8) - 40, rowY, 16, root);
		hintButton.a(new ButtonClickListener()
		{
			@Override
			public void a(f_2 actor, float x, float y)
			{
				AudioManager.playSound("pop");
				GameManager.instance.useHint();
			}
		});
		hintCounter = createCountBadge(hintButton.f(18) - 4, hintButton.g(18) - 8, 1);

		a_2 swapButton = UiFactory.createImageButton(Assets.getSprite("swap"), hintButton.f(8) - 40, rowY, 16, root);
		swapButton.a(new ButtonClickListener()
		{
			@Override
			public void a(f_2 actor, float x, float y)
			{
				AudioManager.playSound("pop");
				GameManager.instance.useSwap();
			}
		});
		swapCounter = createCountBadge(swapButton.f(18) - 4, swapButton.g(18) - 8, 1);

		removeButton = UiFactory.createImageButton(Assets.getSprite("remove"), swapButton.f(8) - 40, rowY, 16, root);
		removeButton.f();
		removeButton.a(new ButtonClickListener()
		{
			@Override
			public void a(f_2 actor, float x, float y)
			{
				AudioManager.playSound("pop");
				GameManager.instance.onWatchVideo();
			}
		});

		pauseButton.h(1);
		pauseButton.f(0.86f);

		swapButton.h(1);
		swapButton.f(0.86f);

		removeButton.h(1);
		removeButton.f(0.86f);

		hintButton.h(1);
		hintButton.f(0.86f);

		// level progress
		d_2 progress = UiFactory.addImage(Assets.getSprite("progress bar_v02"), 640f, rowY + 10, 1, root);
		// The three bar images are added to root in the order v02, fill bar, v00, so each later
		// one draws over the earlier; the bar starts at full progress.
		progressBar = new TextureProgressBar(Assets.getSprite("progress bar_v01"), progress.f(1), progress.g(1) - 2, 1, root);
		progressBar.setProgress(1f);
		UiFactory.addImage(Assets.getSprite("progress bar_v00"), progress.f(1), progress.g(1) - 4, 1, root);
		progressEffect = new RocketActor(progressBar.f(16), progressBar.g(16), 1, root);

		levelLabel = UiFactory.createLabel("Level 123", Color.c, 1f, 50f, progressBar.g(1), 8, 150f, 50f, root);
		levelLabel.a(1);
		scoreLabel = UiFactory.createLabel("9999", Color.c, 1f, levelLabel.f(16) + 100, levelLabel.g(16), 8, root);
		scoreLabel.a(1);

		nextButton = UiFactory.createButton("next", Color.c, 0.6f, Assets.getSprite("btYellowCircle"), 0f, 0f, 12, 50f, 50f, overlayGroup);
		nextButton.a(new c_2()
		{
			@Override
			public void a(f_2 actor, float x, float y)
			{
				GameManager.instance.nextLevel();
				GameManager.instance.reloadLevel();
			}
		});

		autoButton = UiFactory.createButton("auto", Color.c, 0.6f, Assets.getSprite("btYellowCircle"), UiRoot.screenWidth, 0f, 20, 50f, 50f, overlayGroup);
		autoButton.a(new c_2()
		{
			@Override
			public void a(f_2 actor, float x, float y)
			{
				GameBoard.instance.startMatching();
				autoButton.b(false);
				nextButton.b(false);
			}
		});
		// Both overlay buttons start hidden; startLevel and the auto listener hide them again.
		autoButton.b(false);
		nextButton.b(false);

		wildImage = new ParticleEffectActor("wild", UiRoot.screenWidth / 2, 0f, root);
	}

	@Override
	public void a(float delta)
	{
		// The timer runs before super.a so an effect started now is updated in the same call.
		updateWildTimer(delta);
		super.a(delta);
	}

	// first effect after 5 seconds, then again every 20 to 30 seconds
	private void updateWildTimer(float delta)
	{
		if (wildTimer <= 0) return;
		wildTimer -= delta;
		if (wildTimer <= 0)
		{
			// Overshoot past zero is dropped: a frame ending at -0.3 still gets a fresh 20 to 30
			// second wait.
			wildTimer = Settings.randomFloat(20f, 30f);
			wildImage.start(false);
		}
	}

	private void initNewLevel()
	{
		newLevelImage = new ParticleEffectActor("newlevel.p", UiRoot.screenWidth / 2, UiRoot.screenHeight * 0.6f, overlayGroup);
		newLevelImage.f(2f);

		// Starts at x=-300; showLevelIntro moves it to half the screen width and resets it to -300
		// before each intro.
		newLevelLabel = UiFactory.createLabel("NewLevel", Color.c, 1.6f, -300f, UiRoot.screenHeight * 0.6f, 1, overlayGroup);
		new ComboLabel(UiRoot.screenWidth / 2, UiRoot.screenHeight / 2, 1, overlayGroup);
	}

	public void showLevelIntro(int level)
	{
		newLevelImage.start(false);

		String str = Localization.translate("LEVEL");
		newLevelLabel.a(str + " " + level);
		newLevelLabel.c(-300f);
		newLevelLabel.b(true);

		ak.b(new ak.a_2()
		{
			@Override
			public void run()
			{
				AudioManager.playSound("laseron");
			}
		}, 0.4f);
		// Timeline: the move runs from 0 to 0.6 s, laseron plays at 0.4 s, and the completion
		// action schedules laseroff and hiding the label at about 1.6 s; returning true ends that
		// action after one run.
		ActionUtils.moveToAligned(newLevelLabel, UiRoot.screenWidth / 2, UiRoot.screenHeight * 0.6f, 1, 0.6f, com.badlogic.gdx.math.Interpolation.a, new com.badlogic.gdx.e.a.a_2()
		{
			@Override
			public boolean a(float delta)
			{
				ak.b(new ak.a_2()
				{
					@Override
					public void run()
					{
						AudioManager.playSound("laseroff");
						newLevelLabel.b(false);
					}
				}, 1f);

				return true;
			}
		});
	}

	private void initRoot()
	{
		root = new e_2();
		// root is a fixed 1280x720 space scaled by UiRoot.scaleX, so coordinates such as 1230,710
		// and 640 given to its children are in that space.
		root.c(1280f, 720f);
		root.b(0f, UiRoot.screenHeight, 10);
		root.h(10);
		root.a(com.badlogic.gdx.scenes.scene2d.Touchable.childrenOnly); // don't intercept touch
		root.f(UiRoot.scaleX);

		gameGroup = new e_2();
		overlayGroup = new e_2();
		hudGroup = new e_2();

		// Insertion order is scene2d's draw order: game, overlay, root, then hudGroup on top.
		b(gameGroup);
		b(overlayGroup);
		b(root);
		b(hudGroup);

		UiRoot.instance.addToGameLayer(0, this);
	}

	/**
	 * The badge circle ignores touches, and the label gets the circle's n() and o() values and
	 * starts with the text 1.
	 */
	public com.badlogic.gdx.scenes.scene2d.ui.Label createCountBadge(float x, float y, int align)
	{
		d_2 circle = UiFactory.addImage(Assets.getSprite("circle"), x, y, align, root);
		circle.a(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		return UiFactory.createLabel("1", Color.c, 0.6f, circle.f(1), circle.g(1), 1, circle.n(), circle.o(), root);
	}

	public void startLevel(int level)
	{
		autoButton.b(false);
		nextButton.b(false);
		// E.g. level 3 becomes the translated LEVEL, a space and 3.
		String str = Localization.translate("LEVEL") + " ";
		UiFactory.fitLabelWidth(levelLabel, str + level, 1f);
		showLevelIntro(level);
	}

	public void setScore(int score)
	{
		String str = Localization.translate("SCORE") + ":";
		// No space follows the colon, so 120 shows as the translated SCORE then :120.
		scoreLabel.a(str + score);
	}

	public void setHintCount(int count)
	{
		hintCounter.a(String.valueOf(count));
	}

	public void setSwapCount(int count)
	{
		swapCounter.a(String.valueOf(count));
	}

	public void setRemoveActive(boolean active)
	{
		if (active)
		{
			removeButton.a(Color.e);
		}
		else
		{
			removeButton.a(Color.c);
		}
	}

	public void setProgress(float progress)
	{
		progressBar.setProgress(progress);
		Vector2 position = progressBar.getKnobPosition();
		// The rocket is moved onto the bar's knob after every progress change.
		progressEffect.b(position.x, position.y, 1);
	}

	public Vector2 getHintPosition()
	{
		// A new Vector2 is built per call, so the caller can change it freely.
		return new Vector2(hintButton.f(1), hintButton.g(1));
	}
}
