/*
 * The bar shows a region cropped from the left to match a progress value between 0 and 1. It
 * copies the region so that the caller's copy is never cropped, and it adds itself to parent,
 * which must not be null.
 */
package app.game;

import com.badlogic.gdx.e.a.b.d_2;
import com.badlogic.gdx.e.a.c.j;
import com.badlogic.gdx.e.a.e_2;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.math.Vector2;

public class TextureProgressBar extends d_2 {

	private j bar;
	private float fullWidth = 100;
	private float value;
	
	private m region;

	public TextureProgressBar(m region, float posX, float posY, int align, e_2 parent) {
		super();

		fullWidth = region.n();

		this.region = new m(region);
		this.bar = new j(this.region);
		a(this.bar);
		c(region.n(), region.o());
		b(posX, posY, align);

		parent.b(this);
	}

	public void setProgress(float value) {
		if (value > 1.0f)
			value = 1.0f;
		// Out-of-range values are clamped. With fullWidth 200 and value 0.25, the width is 50; the
		// region is cut to the truncated int, while d() gets the float.
		if (value < 0)
			value = 0;

		this.value = value;

		float width = value * fullWidth;
		region.c((int) width);

		d(width);
	}
	
	public Vector2 getKnobPosition() {
		return new Vector2(f(8) + n(), g(8));
	}
}
