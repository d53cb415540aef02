/*
 * Shows a yes/no question in one panel whose message label and YES, NO and OK buttons are built
 * once in the constructor and reused on every showing. showConfirm sets the message, picks the
 * YES/NO layout, stores the two callbacks and shows the panel; each button listener later runs its
 * stored callback if one is set, plays a sound and hides. The callbacks are shared between
 * showConfirm, the listeners and answerNo.
 */
package game.popup;

import static app.core.Localization.translate;
import static app.game.UiFactory.createButton;
import static app.game.UiFactory.createLabel;
import static app.game.UiFactory.fitLabelHeight;
import static app.game.UiRoot.screenHeight;
import static app.game.UiRoot.screenWidth;

import app.core.AudioManager;
import app.game.Assets;
import app.game.ButtonClickListener;
import app.game.UiFactory;

import com.badlogic.gdx.e.a.e_2;
import com.badlogic.gdx.e.a.f_2;
import com.badlogic.gdx.graphics.Color;

public class ConfirmDialog extends Popup {

    /**
     * Set by the constructor, so it refers to the most recently built dialog.
     */
    public static ConfirmDialog instance;

    private e_2 noButton;
    private e_2 yesButton;
    private e_2 okButton;

    private Runnable onYes;
    private Runnable onNo;
    private com.badlogic.gdx.scenes.scene2d.ui.Label messageLabel;

    public ConfirmDialog() {
    	instance = this;

        com.badlogic.gdx.e.a.b_2 bg = UiFactory.addImage(Assets.getSprite("panel"), screenWidth / 2, screenHeight / 2, 1, panel);

        // Starts empty; showConfirm supplies the text on each showing.
        messageLabel = createLabel("", 1, Color.c, 2, bg.f(1), bg.g(1),
                1, bg.n(), bg.o() * 0.8f, panel);

        noButton = createButton(translate("NO"), Color.c, 1, Assets.getSprite("btRed"), screenWidth / 2, 100, 20, panel);
        yesButton = createButton(translate("YES"), Color.c, 1, screenWidth / 2, 100, 12, panel);
        okButton = createButton("OK", Color.c, 1, screenWidth / 2, 100, 4, panel);

        okButton.a(new ButtonClickListener() {
            @Override
            public void a(f_2 event, float x, float y) {
                AudioManager.playSound("pop");
                hide();
            }
        });

        noButton.a(new ButtonClickListener() {
            @Override
            public void a(f_2 event, float x, float y) {
                // A null callback is allowed; the button then only plays the sound and hides.
                if (onNo != null) {
                    onNo.run();
                }

                AudioManager.playSound("pop");
                hide();
            }
        });

        yesButton.a(new ButtonClickListener() {
            @Override
            public void a(f_2 event, float x, float y) {
                // The callback runs before the sound and hide, the same order as the NO button.
                if (onYes != null) {
                    onYes.run();
                }

                AudioManager.playSound("pop");
                hide();
            }
        });
    }




    public void showConfirm(String message, Runnable onNo, Runnable onYes) {
    	// The text is set before the layout and show, so the previous message is replaced each
    	// time.
    	fitLabelHeight(messageLabel, message, 2);
    	
        setAlertLayout(false);

        // These replace any callbacks from an earlier call and stay stored after the dialog hides.
        this.onNo = onNo;
        this.onYes = onYes;

        super.show();
    }

    private void setAlertLayout(boolean isAlert) {
        // OK gets isAlert and NO and YES get its negation, so OK is never set the same way as the
        // pair.
        okButton.b(isAlert);
        noButton.b(!isAlert);
        yesButton.b(!isAlert);	
    }

	// Chạy hành động của nút NO rồi đóng hộp thoại
	public void answerNo() {
		// Same path as the NO button's listener, but no click sound is played.
		if (onNo != null) onNo.run();
		hide();
	}

}
