/*
 * Runs the main menu: a background, a logo picked by language, a best-score line, PLAY, rate and
 * leaderboard buttons, and a decorative firework show. show refreshes the best score from settings
 * and enables the banner; hide disables it. The overridden a(delta), gated by k(), counts
 * spawnTimer down and, when it expires, launches one to three rising dots from each lower quarter
 * of the screen. Each dot travels to a random point around the upper middle, where an explosion
 * effect and a firework sound take its place inside fireworkLayer.
 */
package game.popup;

import static app.core.Localization.getLanguage;
import static app.core.Localization.translate;
import static app.game.UiFactory.addImage;
import static app.game.UiFactory.createButton;
import static app.game.UiFactory.createLabel;
import static app.game.UiFactory.createStackedIcon;
import static app.game.UiRoot.screenHeight;
import static app.game.UiRoot.screenWidth;

import app.GameManager;
import app.core.AudioManager;
import app.game.Assets;
import app.game.ParticleEffectActor;
import app.game.Settings;
import com.game.GameApplication;

import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.e.a.e_2;
import com.badlogic.gdx.e.a.f_2;
import com.badlogic.gdx.e.a.c.c_2;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

/**
 * Màn hình menu chính: pháo hoa, nút PLAY / Rate / Highscore.
 * Hiển thị điểm cao nhất của người chơi.
 */
public class MainMenuScreen extends Popup {
	
	public static MainMenuScreen instance;
	
	/**
	 * Seconds until the next volley; the first comes 0.2s after the countdown starts and later
	 * ones every 2 to 3 seconds.
	 */
	private float spawnTimer = 0.2f;
	/**
	 * Every dot and explosion effect is created inside this group.
	 */
	private e_2 fireworkLayer;
	    
	private com.badlogic.gdx.scenes.scene2d.ui.Label bestScoreLabel;
	
	public MainMenuScreen() {
		instance = this;

		//Nền menu
		addImage(Assets.getSprite("bgMenu"), screenWidth / 2, screenHeight / 2, 1, panel);

		//Logo game theo ngôn ngữ đang chọn
		String labelImage = getLanguage();
		// Any language other than Vietnamese falls back to the English logo, so "fr" loads
		// title_en.
		if (!labelImage.equals("vi")){
			labelImage = "en";
		}

		addImage(Assets.getSprite("title_" + labelImage), screenWidth / 2, screenHeight - 30, 2, panel);

		//Khung vẽ pháo hoa
		fireworkLayer = new e_2();
		panel.b(fireworkLayer);

		//Hiển thị điểm cao nhất
		bestScoreLabel = createLabel("BEST SCORE: 100", Color.n, 1, screenWidth / 2, screenHeight * 0.4f, 1, panel);
		
		// PLAY
		createButton(translate("PLAY"), Color.c, 1.2f, screenWidth / 2, screenHeight * 0.26f, 1, panel).a(
			new c_2() {
				@Override
				public void a(f_2 event, float x, float y) {
					AudioManager.playSound("pop");
					// PLAY resumes the current game instead of restarting it.
					GameManager.instance.resume();
					hide();
				}
		    });
		
		//Rate
		createStackedIcon(Assets.getSprite("btYellowCircle"), Assets.getSprite("Icon_Rate"), screenWidth / 2 - 30, 0, 20, panel).a(
			new c_2() {
				@Override
				public void a(f_2 event, float x, float y) {
					AudioManager.playSound("pop");
					GameApplication.services.openStore();
				}
		    });
		
		//Highscore
		createStackedIcon(Assets.getSprite("btBlueCircle"), Assets.getSprite("Icon_Highscore"), screenWidth / 2 + 30, 0, 12, panel).a(
			new c_2() {
				@Override
				public void a(f_2 event, float x, float y) {
					AudioManager.playSound("pop");
					GameApplication.services.showLeaderboard();
				}
		    });

		
	}
	
	@Override
	public void show() {
		String best = translate("BEST SCORE");
		// Shows 0 when no best score has been stored.
		String score = String.valueOf(Settings.getInt("best", 0));
		String text = best + ": " + score;
		
		bestScoreLabel.a(text);
		
		// This pairs with setBannerEnabled(false) in hide().
		GameApplication.services.setBannerEnabled(true);
		GameApplication.services.logEvent("menu_screen");
		super.show();
	}
	
    @Override
    public void hide() {
    	GameApplication.services.setBannerEnabled(false);
    	super.hide();
    }

    @Override
    public void a(float delta) {
		// The timer and super.a are both skipped while the menu is hidden, so the countdown
		// pauses rather than piling up.
		if (!k())
			return;

		tickSpawner(delta);
		super.a(delta);
    }
    
    private void tickSpawner(float delta) {
		if (this.spawnTimer <= 0) {
			return;
		}
		
		this.spawnTimer -= delta;
		
		// With the timer at 0.01 and delta 0.016 it reaches -0.006, both sides fire, and a new 2
		// to 3 second wait replaces it, dropping the overshoot.
		if (this.spawnTimer <= 0) {
			//Tạo pháo hoa từ 2 bên màn hình (trái và phải)
			spawnFirework(new Vector2(screenWidth * 0.25f, -100));
			spawnFirework(new Vector2(screenWidth * 0.75f, -100));
			
			this.spawnTimer = Settings.randomFloat(2, 3);
		}
	}

    private void spawnFirework(final Vector2 origin) {
    	final Vector2 target = new Vector2(screenWidth / 2, screenHeight * 0.7f);
    	// Sets how many dots this side fires in the volley.
    	int num = Settings.randomInt(1, 3);
    	while (num-- > 0) {
    		// Each end point starts from a fresh copy of target, so one dot's random offset never
    		// carries into the next.
    		Vector2 tmp = new Vector2(target);
    		float x = Settings.randomFloat(-200, 200);
    		float y = Settings.randomFloat(-100, 100);
    		tmp.b(x, y);
    		
    		// A random 0 to 0.8s delay staggers the dots of one volley.
    		launchFirework(origin, tmp, Settings.randomFloat(0, 0.8f));    		
    	}
    }
    
	private void launchFirework(Vector2 origin, final Vector2 end, float delay) {
		// Effect name is "dot" plus a random number, such as "dot3".
		String name = "dot" + Settings.randomInt(1, 5);		
		final ParticleEffectActor dot = new ParticleEffectActor(name, origin.x, origin.y, fireworkLayer);
		dot.start(false);

		a_2 act1 = com.badlogic.gdx.scenes.scene2d.actions.Actions.a(com.badlogic.gdx.scenes.scene2d.actions.Actions.a(delay),
				com.badlogic.gdx.scenes.scene2d.actions.Actions.a(end.x, end.y, 1, Settings.randomFloat(1, 2)), new a_2() {
			@Override
			public boolean a(float delta) {
				//Tạo pháo hoa
				String name = "fireworks" + Settings.randomInt(1, 5);
				// The explosion is placed at the end point, where the dot's travel ends.
				new ParticleEffectActor(name, end.x, end.y, fireworkLayer).start(true);
				//Phát âm hiệu pháo hoa
				AudioManager.playSound("firework" + Settings.randomInt(1, 6));
				//Ẩn hiêu ứng mồi nổ
				dot.d();
				return true;
			}
		});
		dot.a(act1);
	}
}
