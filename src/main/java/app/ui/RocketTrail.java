/*
 * Shows the rocket sprite named by rocketName, with a "rockettrail.p" particle effect at its
 * horizontal centre and 90% of its height. Unlike RocketActor, it takes touch, and the effect only
 * starts when startTrail is called.
 */
package app.ui;

import app.game.Assets;
import app.game.ParticleEffectActor;
import app.game.UiFactory;

import com.badlogic.gdx.e.a.e_2;
import com.badlogic.gdx.graphics.g2d.m;

public class RocketTrail extends e_2 {
	ParticleEffectActor trail;

	public RocketTrail(String rocketName, float x, float y, int align,
			e_2 parent) {
		m rocketSprite = Assets.getSprite(rocketName);
		c(rocketSprite.n(), rocketSprite.o());
		super.b(x, y, align);
		h(1);
		parent.b(this);

		trail = new ParticleEffectActor("rockettrail.p", n() / 2,
				o() * .9f, this);

		UiFactory.addImage(rocketSprite, this);

	}

	public void startTrail() {
		trail.start(false);
	}

}
