/*
 * Draws connected line segments through a four-slot points array with a shape renderer, but only
 * while finished is false. The frame update counts fadeTimer down and sets finished once it
 * crosses zero. The static instance points to the most recently built trail.
 */
package app.ui;

import app.game.Settings;
import app.game.UiRoot;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.e_2;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.glutils.r;
import com.badlogic.gdx.math.Vector2;

public class Trail extends b_2 {

	public static Trail instance;
	private boolean finished = true;
	public float lineWidth = 10;
	private float fadeTimer = 0;

	private r renderer;
	private Vector2[] points;

	public Trail(e_2 parent) {
		instance = this;
		renderer = new r();
		// This reads UiRoot.instance's camera, so UiRoot must exist before a Trail is built.
		renderer.a(UiRoot.instance.getCamera().f);
		renderer.a(com.badlogic.gdx.graphics.Color.c);
		// Four slots give three segments (0-1, 1-2, 2-3); every slot starts null.
		points = new Vector2[4];
		parent.b(this);

	}

	public void setLineWidth(final float width) {
		// The width given is multiplied by 10, so a width of 1.5 gives 15, and the default of 10
		// equals a width of 1.
		lineWidth = width * 10;
	}

	@Override
	public void a(float dt) {
		updateFade(dt);
		super.a(dt);
	}

	private void updateFade(float dt) {
		if (fadeTimer <= 0) {
			return;
		}
		fadeTimer -= dt;
		// This holds only on the frame the timer goes from positive to zero or below; later frames
		// return early.
		if (fadeTimer <= 0) {
			finished = true;

		}
	}

	// the batch is paused while the shape renderer draws the segments
	@Override
	public void a(a_2 batch, float alpha) {
		batch.b();
		if (!finished) {
			renderer.a(r.a_2.Filled);
			Settings.log(points.length);
			for (int i = 0; i < points.length - 1; i++) {
				renderer.a(points[i], points[i + 1], lineWidth);
				Settings.log(points[i] + " " + points[i + 1]);
			}

			renderer.d();
		}
		batch.a();
	}

}
