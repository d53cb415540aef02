/*
 * Builds a panel that advertises another game. It holds a background sprite, an icon, a translated
 * "PLAY NOW!" button and a title label. showMessage fills the panel from a MoreGameInfo (name,
 * package link and an icon loaded through RemoteImage), plays the "message" sound and then queues
 * an action. dismiss queues another action that ends in a callback. A tap on the button or on the
 * rest of the panel records a click under the shared clickTarget and opens the link held in
 * packageUrl, so that link stays empty until showMessage has run.
 */
package app.ui;

import Model.moregames.MoreGameInfo;

import app.core.AudioManager;
import app.core.Localization;
import app.game.Assets;
import app.game.RemoteImage;
import app.game.UiFactory;

import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.e.a.b.d_2;
import com.badlogic.gdx.e.a.c.c_2;
import com.badlogic.gdx.e.a.e_2;
import com.badlogic.gdx.e.a.f_2;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.m;
import com.game.GameApplication;

public class AdPanel extends e_2 {
	/**
	 * Both listeners read this field when a tap happens, not when the panel is built, so each
	 * showMessage call changes where later taps lead.
	 */
	private String packageUrl = "";
	private d_2 icon;
	private com.badlogic.gdx.scenes.scene2d.ui.Label titleLabel;
	/**
	 * Static, so every AdPanel reports clicks under the same target; both listeners pass it to
	 * trackClick.
	 */
	static public String clickTarget = "";

	public AdPanel(float x, float y, int align, e_2 parent) {
		m panelSkin = Assets.getSprite("popinout");
		c(panelSkin.n(), panelSkin.o());
		super.b(x, y, align);
		parent.b(this);

		d_2 panel = UiFactory
				.addImage(panelSkin, this);

		icon = UiFactory.addImage(Color.c,
				panel.f(8) + 50, panel.g(1), 8, 80, 80,
				this);
		final e_2 playButton = UiFactory.createButton(
				Localization.translate("PLAY NOW!"), Color.c, 0.6f, panel
						.f(1) - 20, panel.g(4) + 30, 12,
				150, 50, this);

		titleLabel = UiFactory.createLabel("Game Name", Color.c, 0.8f, playButton
				.f(2), playButton.g(2) + 6, 4, this);
		b(false);
		// The button's own handler does the same tracking and link opening as the panel handler
		// below.
		playButton.a(new c_2() {

			@Override
			public void a(f_2 event, float x, float y) {
				GameApplication.services.trackClick(AdPanel.clickTarget);
				GameApplication.services.openMarketLink(packageUrl);

			}
		});
		
		a(new c_2() {

			@Override
			public void a(f_2 event, float x, float y) {
				// A tap on the button reaches this panel too; the button's own listener takes it.
				if (x >= playButton.l() && x < playButton.l() + playButton.n() && y >= playButton.m() && y < playButton.m() + playButton.o())
					return;
				// Only taps outside the button's bounds get here, so a single tap is tracked once,
				// not twice.
				GameApplication.services.trackClick(AdPanel.clickTarget);
				GameApplication.services.openMarketLink(packageUrl);

			}
		});


	}

	public void showMessage(final MoreGameInfo info) {
		titleLabel.a(info.name);

		packageUrl = info.packageUrl;
		// The icon is always requested at 180 by 180, whatever size the image slot has on the
		// panel.
		icon.a(new RemoteImage(info.iconUrl, 180, 180).image);
		
		AudioManager.playSound("message");
		

		b(true);
		a(com.badlogic.gdx.scenes.scene2d.actions.Actions.a(0, m(),
				12, 0.6f));
	}

	public void dismiss() {
		// The anonymous callback below uses self to reach the panel.
		final AdPanel self = this;
		a(com.badlogic.gdx.scenes.scene2d.actions.Actions.a(com.badlogic.gdx.scenes.scene2d.actions.Actions.a(0, m(), 20,
				0.6f), new a_2() {
			@Override
			public boolean a(float delta) {
				self.d();
				return true;
			}
		}));

	}

}
