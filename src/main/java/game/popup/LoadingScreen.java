/*
 * Loading popup that plays a particle effect and cycles its label's dots whenever more than 0.4
 * seconds have built up.
 */
package game.popup;

import app.game.ParticleEffectActor;
import app.game.UiFactory;
import app.game.UiRoot;

import com.badlogic.gdx.graphics.Color;

public class LoadingScreen extends Popup
{
	public static LoadingScreen instance;

	private com.badlogic.gdx.scenes.scene2d.ui.Label loadingLabel;

	private int dotCount = 1;
	private float elapsed = 0, interval = 0.4f;

	public LoadingScreen()
	{
		instance = this;

		new ParticleEffectActor("loading", UiRoot.screenWidth / 2, UiRoot.screenHeight / 2, panel).start(false);
		loadingLabel = UiFactory.createLabel("Loading...", Color.c, 1f, UiRoot.screenWidth / 2, UiRoot.screenHeight / 2 - 120, 1, panel);
	}

	@Override
	public void a(float delta)
	{
		super.a(delta);

		elapsed += delta;
		if (elapsed > interval)
		{
			// Overshoot is discarded, so one long frame advances only one step.
			elapsed = 0;
			advanceDots();
		}
	}

	public void dispose()
	{
		d();
	}

	private void advanceDots()
	{
		dotCount++;
		// From 1 the count goes 2, 3, 1, so after the starting three dots the label shows two,
		// three, then one dot.
		if (dotCount >= 4) dotCount = 1;

		String text = "Loading.";
		if (dotCount == 2) text = text + ".";
		if (dotCount == 3) text = text + "..";

		loadingLabel.a(text);
	}
}
