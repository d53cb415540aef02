/*
 * Asks the player to rate the game, with a title, a wrapped message and YES/NO buttons. YES stores
 * the "Rate" flag, opens the store and hides; NO only hides. show logs the screen before the base
 * show.
 */
package game.popup;

import static app.core.Localization.translate;
import static app.game.UiFactory.createButton;
import static app.game.UiFactory.createLabel;
import static app.game.UiRoot.screenHeight;
import static app.game.UiRoot.screenWidth;

import app.core.AudioManager;
import app.game.Assets;
import app.game.ButtonClickListener;
import app.game.Settings;
import com.game.GameApplication;

import com.badlogic.gdx.e.a.f_2;
import com.badlogic.gdx.graphics.Color;

/**
 * Popup đề nghị đánh giá ứng dụng.
 */
public class RatePopup extends Popup {

    /**
     * Reassigned on each construction; GameOverScreen builds a new popup for every prompt.
     */
    public static RatePopup instance;
	   		
	public RatePopup() {
		instance = this;
		
		background.a(Color.f);
		
		com.badlogic.gdx.scenes.scene2d.ui.Label label = createLabel(translate("Like this game?"), Color.c, 2, screenWidth / 2, screenHeight * 0.8f, 1, panel); 
		// Positioned from the title label's g(4), so the message follows the title.
		createLabel(translate("If you like this game, please leave a review, and rate us! Thank you!"), Color.c, 1, screenWidth / 2, label.g(4), 2, screenWidth * 0.8f, screenHeight * 0.4f, panel);
		
		createButton(translate("YES"), Color.c, 1, screenWidth / 2, screenHeight * 0.2f, 16, panel).a(
			new ButtonClickListener() {
				@Override
				public void a(f_2 event, float x, float y) {
					AudioManager.playSound("pop");
					// The same flag GameOverScreen reads before offering the prompt.
					Settings.setBoolean("Rate", true);
					GameApplication.services.openStore();
					hide();
				}
		    });
        createButton(translate("NO"), Color.c, 1.2f, Assets.getSprite("btRed"), screenWidth / 2, screenHeight * 0.2f, 8, panel).a (
            new ButtonClickListener() {
                @Override
                public void a(f_2 event, float x, float y) {
                    AudioManager.playSound("pop");
                    // NO leaves the flag as it is; when shown from GameOverScreen it was already
                    // set by openRating.
                    hide();
                }
            });
	}
	
	@Override
	public void show() {
		// Unlike the other popups, this one does not change the banner.
		GameApplication.services.logEvent("rate_screen");
		super.show();
	}
}
