// Stand-in for the libGDX engine: ParticleEffect, its emitters read from a .p file, complete once its duration has passed (no rendering).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.a_2;

public class f_2 {
	private final a_2<g_2> emitters = new a_2<>();
	private float duration, elapsed;
	private boolean started;

	// Emitters are separated by blank lines.
	public void a(com.badlogic.gdx.c.a_2 effectFile, com.badlogic.gdx.c.a_2 imagesDir) {
		for (String block : effectFile.n().split("\r?\n\\s*\r?\n")) {
			if (block.trim().isEmpty())
				continue;
			g_2 emitter = new g_2(block, imagesDir);
			emitters.a(emitter);
			duration = Math.max(duration, emitter.duration);
		}
	}

	public void a() {
		started = true;
		elapsed = 0;
	}

	public void c() {
		a();
	}

	public void b(float scale) {
	}

	public a_2<g_2> d() {
		return emitters;
	}

	public void a(float x, float y) {
	}

	public void a(float delta) {
		if (started)
			elapsed += delta * 1000;
	}

	public boolean b() {
		return started && elapsed >= duration;
	}

	public void a(com.badlogic.gdx.graphics.g2d.a_2 batch) {
	}
}
