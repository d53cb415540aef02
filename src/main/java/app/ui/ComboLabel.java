/*
 * Tracks a hit combo and plays a sound that rises with its level. registerHit checks the timer
 * left by the previous hit: if it is still positive, the count goes up, capped at 6; otherwise the
 * count drops back to 1. In both cases it plays "destroy" plus the count and restarts the 1.5
 * window. The frame update override counts the timer down before the base update runs. The static
 * instance points to the most recently built label.
 */
package app.ui;

import app.core.AudioManager;
import app.game.UiFactory;

import com.badlogic.gdx.e.a.e_2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.Color;

public class ComboLabel extends e_2 {

	public static ComboLabel instance;
	private com.badlogic.gdx.scenes.scene2d.ui.Label label;
	/**
	 * This window is in the same units as dt. Hits 1.0 apart leave the timer at 0.5, so the combo
	 * rises; hits 2.0 apart leave it at -0.5, so it resets.
	 */
	private final float comboWindow = 1.5f;

	private float comboTimer = 0;
	private int comboCount = 1;

	public ComboLabel(float x, float y, int align, e_2 parent) {
		instance = this;
		c(50, 50);
		super.b(x, y, align);
		a(Touchable.disabled);
		parent.b(this);
		label = UiFactory.createLabel("combo x" + 1, Color.c, 2, 25,
				25, 1, this);
		label.b(1, 1, 1, 0);
	}

	// the combo level is capped at 6
	private void increaseCombo() {
		comboCount++;
		// So the sounds played run from "destroy1" to at most "destroy6".
		if (comboCount >= 6) {
			comboCount = 6;
		}
		AudioManager.playSound("destroy" + comboCount);

	}

	// a hit inside the combo window raises the combo, otherwise it starts over
	public void registerHit() {

		if (comboTimer > 0) {
			increaseCombo();
			
		} else {
			comboCount = 1;
			AudioManager.playSound("destroy" + comboCount);
		}
		comboTimer = comboWindow;
	}

	@Override
	public void a(float dt) {
		tickTimer(dt);
		super.a(dt);
	}

	private void tickTimer(float dt) {
		// The countdown stops at the first value at or below zero, which may be negative;
		// registerHit treats any non-positive value as expired.
		if (comboTimer <= 0){
			return;
		}
		comboTimer -= dt;

	}
}
