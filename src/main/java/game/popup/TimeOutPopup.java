/*
 * Offers a reward video when time runs out. showOffer stores the extra seconds, fills the message
 * and shows the popup. YES starts the video and hides the popup; NO calls GameManager.onLose and
 * hides it. When the video finishes, GameManager.startLevel receives the stored seconds; otherwise
 * onLose is called.
 */
package game.popup;

import app.GameManager;
import app.core.AudioManager;
import app.core.Localization;
import app.game.Assets;
import app.game.UiFactory;
import app.game.UiRoot;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.e.a.e_2;
import com.badlogic.gdx.e.a.f_2;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.e.a.c.c_2;
import com.game.GameApplication;

import platform.Platform;

public class TimeOutPopup extends Popup
{
    public static TimeOutPopup instance;
    private Label messageLabel;

    public TimeOutPopup()
    {
        instance = this;

        UiFactory.addImage(Assets.getSprite("panel"), UiRoot.screenWidth / 2, UiRoot.screenHeight / 2, 1, panel);
        UiFactory.createLabel(Localization.translate("TIME OUT!"), Color.c, 2, UiRoot.screenWidth / 2, UiRoot.screenHeight * 0.8f, 1, panel);

        // Placeholder text; showOffer replaces it before every show.
        messageLabel = UiFactory.createLabel("Watch video to get x more seconds", Color.c, 2, UiRoot.screenWidth / 2, UiRoot.screenHeight * 0.5f, 1, 1000, 400, panel);

        e_2 btNo = UiFactory.createButton(Localization.translate("NO"), Color.c, 1.0f, Assets.getSprite("btRed"), UiRoot.screenWidth / 2, 0, 20, panel);
        btNo.a(new c_2() {
            @Override
            public void a(f_2 event, float x, float y) {
                AudioManager.playSound("pop");
                GameManager.instance.onLose();
                hide();
            }
        });

        e_2 btYes = UiFactory.createButton(Localization.translate("YES"), Color.c, 1.0f, UiRoot.screenWidth / 2, 0, 12, panel);
        btYes.a(new c_2() {
            @Override
            public void a(f_2 event, float x, float y) {
                AudioManager.playSound("pop");
                // This only starts the video request. hide() runs at once, and the result arrives
                // later through the callback.
                watchVideo();
                hide();
            }
        });
    }

    /**
     * Set by showOffer and read only when the video callback fires. A showOffer call made before
     * that callback changes the seconds it will pass.
     */
    private int extraSeconds = 0;

    private void watchVideo()
    {
        GameApplication.services.showRewardVideo(new Platform.RewardCallback() {
            @Override
            public void onResult(boolean finished) {
                if (finished)
                {
                    GameManager.instance.startLevel(extraSeconds);
                }else
                {
                    GameManager.instance.onLose();
                }
            }
        });
    }

    public void showOffer(int extraSeconds)
    {
        this.extraSeconds = extraSeconds;
        String message = "Watch video to get % more seconds?";
        // The English sentence is the translation key and every % becomes the number. For example,
        // 15 gives "Watch video to get 15 more seconds?" when the key is returned unchanged.
        message = Localization.translate(message).replace("%", "" + extraSeconds);
        messageLabel.a(message);
        GameApplication.services.logEvent("messagevideo_screen");
        show();
    }
}
