/*
 * Builds the pause menu: a title, RESUME and NEW GAME buttons, and sound, music and leaderboard
 * icons. A click on the sound or music icon only asks AudioManager to toggle; the icon images are
 * redrawn by ToggleListener callbacks registered with AudioManager.instance. refreshButtons is
 * called once after both listeners exist. show enables the banner and logs the pause, and hide
 * disables the banner.
 */
package game.popup;

import static app.core.Localization.translate;
import static app.game.UiFactory.addImage;
import static app.game.UiFactory.createButton;
import static app.game.UiFactory.createLabel;
import static app.game.UiFactory.createStackedIcon;
import static app.game.UiRoot.screenHeight;
import static app.game.UiRoot.screenWidth;

import com.badlogic.gdx.graphics.g2d.m;
import app.GameManager;
import audio.AudioControl.ToggleListener;
import app.core.AudioManager;
import app.game.Assets;
import com.game.GameApplication;

import com.badlogic.gdx.e.a.e_2;
import com.badlogic.gdx.e.a.f_2;
import com.badlogic.gdx.e.a.b.d_2;
import com.badlogic.gdx.e.a.c.c_2;
import com.badlogic.gdx.e.a.c.j;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

/**
 * Màn hình tạm dừng.
 * Cho phép: Resume, New Game, bật/tắt âm thanh, bật/tắt nhạc, xem bảng xếp hạng.
 */
public class PauseScreen extends Popup {
	
	/**
	 * Set by the constructor, so it refers to the most recently built pause screen.
	 */
	public static PauseScreen instance;

	public PauseScreen() {
		instance = this;

		//Nền menu
		addImage(Assets.getSprite("bgMenu"), screenWidth / 2, screenHeight / 2, 1, panel);

		createLabel(translate("PAUSING"), Color.c, 2, screenWidth / 2, screenHeight * 0.8f, 1, panel);
		
		e_2 resume = createButton(translate("RESUME"), Color.c, 1, screenWidth / 2, screenHeight * 0.55f, 1, panel); 
		resume.a(new c_2() {
			@Override
			public void a(f_2 event, float x, float y) {
				// Unlike NEW GAME, this listener does not call hide itself.
				GameManager.instance.togglePause();
				AudioManager.playSound("pop");
			}
		});
		
		// Placed from resume.f(4) and resume.g(4), so it follows wherever RESUME is put.
		createButton(translate("NEW GAME"), Color.c, 1, resume.f(4), resume.g(4), 2, panel).a(
			new c_2() {
				@Override
				public void a(f_2 event, float x, float y) {
					// Restart runs before hide, the same order as the game-over RESTART button.
					GameManager.instance.restart();
					hide();
					AudioManager.playSound("pop");
				}
		    });	
		
		e_2 sound = createStackedIcon(Assets.getSprite("btYellowCircle"), Assets.getSprite("Icon_Sound_on"), screenWidth / 2 - 60, 60, 20, panel); 
		sound.a(new c_2() {
			@Override
			public void a(f_2 event, float x, float y) {
				AudioManager.toggleMute();
				AudioManager.playSound("pop");
			}
		});
		
		// Takes child index 1 of the stacked icon as the icon image; the cast depends on the child
		// order createStackedIcon builds.
		final d_2 soundIcon = (d_2)sound.D().a(1);

		AudioManager.instance.setSoundButton(new ToggleListener() {
            @Override
            public void onToggle(boolean turnOn) {
                // The position is read before the image and size change and reapplied afterwards
                // with the same alignment argument, so a new image of another size keeps its
                // anchor.
                Vector2 origin = new Vector2(soundIcon.f(1), soundIcon.g(1));
                m region = Assets.getSprite(turnOn ? "Icon_Sound_on" : "Icon_Sound_off");
                soundIcon.a(new j(region));
                soundIcon.c(region.n(), region.o());
                soundIcon.b(origin.x, origin.y, 1);
            }
		});

		e_2 music = createStackedIcon(Assets.getSprite("btGreenCircle"), Assets.getSprite("Icon_Music_on"), screenWidth / 2, 60, 4, panel);
		music.a(new c_2() {
			@Override
			public void a(f_2 event, float x, float y) {
				AudioManager.toggleMusic();
				AudioManager.playSound("pop");
			}
		});
			
		final d_2 musicIcon = (d_2)music.D().a(1);
	
		AudioManager.instance.setMusicButton(new ToggleListener() {
			@Override
			public void onToggle(boolean turnOn) {
				// Same swap as the sound icon, using the music sprites.
				Vector2 origin = new Vector2(musicIcon.f(1), musicIcon.g(1));
				m icon = Assets.getSprite(turnOn ? "Icon_Music_on" : "Icon_Music_off");
				musicIcon.a(new j(icon));
				musicIcon.c(icon.n(), icon.o());
				musicIcon.b(origin.x, origin.y, 1);
			}
		});
			
		createStackedIcon(Assets.getSprite("btBlueCircle"), Assets.getSprite("Icon_Highscore"), screenWidth / 2 + 60, 60, 12, panel).a(
				new c_2() {
					@Override
					public void a(f_2 event, float x, float y) {
						AudioManager.playSound("pop");
						GameApplication.services.showLeaderboard();
					}
			    });
		
		// Called after both listeners are registered, so the icons can start in step with
		// AudioManager.
		AudioManager.refreshButtons();
	}
	
	@Override
	public void show() {
		GameApplication.services.setBannerEnabled(true);
		GameApplication.services.logEvent("pause_screen");
		GameApplication.services.logPause();

		super.show();
	}

	@Override
	public void hide() {
		// This pairs with setBannerEnabled(true) in show().
		GameApplication.services.setBannerEnabled(false);
		super.hide();
	}

}
