/*
 * Builds a rocket decoration that ignores touch, sized from the "pro_rocket" sprite. A
 * "rocket_tail" particle effect centred on it starts as soon as it is built, followed by the
 * rocket image and a "pro_rocket_tail" image placed at its right edge.
 */
package app.ui;

import app.game.Assets;
import app.game.ParticleEffectActor;
import app.game.UiFactory;

import com.badlogic.gdx.e.a.e_2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.graphics.g2d.m;

public class RocketActor extends e_2 {

	public RocketActor(float x, float y, int align, e_2 parent) {
		m rocketSprite = Assets.getSprite("pro_rocket");
		c(rocketSprite.n(), rocketSprite.o());
		super.b(x, y, align);
		h(1);
		a(Touchable.disabled);
		parent.b(this);

		new ParticleEffectActor("rocket_tail", n() * .5f, o() * .5f, this)
				.start(false);
		UiFactory.addImage(rocketSprite, this);
		UiFactory.addImage(Assets.getSprite("pro_rocket_tail"), n(), 0, 1, this);

	}

}
