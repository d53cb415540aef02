/*
 * Popup offering a reward video: a panel with a title, two reward lines with hint and swap icons,
 * and NO and YES buttons. NO plays a sound and hides the dialog. YES hides it first, then asks
 * GameApplication.services to show the video, and calls GameManager.resetBoosters only when the
 * callback reports true.
 */
package game.popup;

import app.GameManager;
import app.core.AudioManager;
import app.core.Localization;
import app.game.Assets;
import app.game.ButtonClickListener;
import app.game.UiFactory;
import app.game.UiRoot;
import platform.Platform;

import com.badlogic.gdx.e.a.e_2;
import com.badlogic.gdx.e.a.f_2;
import com.badlogic.gdx.graphics.Color;
import com.game.GameApplication;

public class WatchVideoDialog extends Popup
{
	public static WatchVideoDialog instance;

	public WatchVideoDialog()
	{
		instance = this;

		com.badlogic.gdx.e.a.b_2 bg = UiFactory.addImage(Assets.getSprite("panel"), UiRoot.screenWidth / 2, UiRoot.screenHeight / 2, 1, panel);
		com.badlogic.gdx.scenes.scene2d.ui.Label titleLabel = UiFactory.createLabel(Localization.translate("WATCH VIDEO TO GET FREE ITEM:"), 1, Color.c, 1f, bg.f(2), bg.g(2), 2, bg.n(), bg.o() * 0.4f, panel);

		// Each reward label is anchored to the one before it and each icon to its label with a
		// 20-unit gap, so moving the title moves the whole block.
		com.badlogic.gdx.scenes.scene2d.ui.Label hintRewardLabel = UiFactory.createLabel("+ 2", Color.c, 1f, titleLabel.f(4) - 60, titleLabel.g(4), 2, panel);
		UiFactory.addImage(Assets.getSprite("hint"), hintRewardLabel.f(16) + 20, hintRewardLabel.g(16), 8, 50f, 50f, panel);

		com.badlogic.gdx.scenes.scene2d.ui.Label swapRewardLabel = UiFactory.createLabel("+ 1", Color.c, 1f, hintRewardLabel.f(4), hintRewardLabel.g(4), 2, panel);
		UiFactory.addImage(Assets.getSprite("swap"), swapRewardLabel.f(16) + 20, swapRewardLabel.g(16), 8, 50f, 50f, panel);

		e_2 noButton = UiFactory.createButton(Localization.translate("NO"), Color.c, 1f, Assets.getSprite("btRed"), UiRoot.screenWidth / 2, 100f, 20, panel);
		// Both buttons get the same point and differ only in the alignment argument, 20 versus 12;
		// YES uses the UiFactory overload without a sprite.
		e_2 yesButton = UiFactory.createButton(Localization.translate("YES"), Color.c, 1f, UiRoot.screenWidth / 2, 100f, 12, panel);

		noButton.a(new ButtonClickListener()
		{
			@Override
			public void a(f_2 actor, float x, float y)
			{
				AudioManager.playSound("pop");
				hide();
			}
		});

		yesButton.a(new ButtonClickListener()
		{
			@Override
			public void a(f_2 actor, float x, float y)
			{
				AudioManager.playSound("pop");
				hide();

				// show ad
				GameApplication.services.showRewardVideo(new Platform.RewardCallback()
				{
					@Override
					public void onResult(boolean result)
					{
						// A false result returns without a reward; the dialog is already hidden
						// either way.
						if (!result) return;

						// give prise
						GameManager.instance.resetBoosters();
					}
				});
			}
		});
	}
}
