package app.game;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.e_2;
import com.badlogic.gdx.graphics.g2d.f_2;
import com.badlogic.gdx.graphics.g2d.j;
import com.badlogic.gdx.graphics.g2d.m;

public class ParticleEffectActor extends b_2 {

	public f_2 effect;
	private boolean removeWhenComplete = false;
	private boolean stopped = true;
	private boolean spritesAttached = false;

	public ParticleEffectActor(String effect, float x, float y, e_2 parent) {
		// Position is set first so that updatePosition at the end of the constructor passes it to
		// the new effect.
		a(x, y);
		if (parent != null)
			parent.b(this);

		this.effect = new f_2();
		this.effect.a(com.badlogic.gdx.g_2.e.b("Particle/" + effect), com.badlogic.gdx.g_2.e.b("Particle/"));
		updatePosition();
	}

	public void start(boolean removeWhenComplete) {
		stopped = false;
		effect.a();
		effect.b(u());
		this.removeWhenComplete = removeWhenComplete;
	}
	/**
	 * Passes a one-element array to entry index of effect.d(). It also sets spritesAttached, which
	 * changes what happens when a removeWhenComplete effect completes.
	 */
	public void addSprite(int index, m texture) {
		spritesAttached = true;
		com.badlogic.gdx.utils.a_2<j> sprites = new com.badlogic.gdx.utils.a_2<>();
		sprites.a(new j(new m(texture)));
		effect.d().a(index).a(sprites);
	}
	private void updatePosition() {
		effect.a(l(), m());
	}
	@Override
	public void a(float delta) {
		if (!k() || stopped)
			return;
		if (!k())
			return;

		super.a(delta);
		updatePosition();
		effect.a(delta);
		// With removeWhenComplete, effect.c() runs only if addSprite was never called. d() runs in
		// both cases.
		if (removeWhenComplete && effect.b()) {
			if (!spritesAttached)
				effect.c();
			d();
		}
	}
	@Override
	public void a(com.badlogic.gdx.graphics.g2d.a_2 batch, float parentAlpha) {
		// Nothing is drawn before start() has been called.
		if (stopped)
			return;
		if (!k())
			return;
		effect.a(batch);
	}
}
