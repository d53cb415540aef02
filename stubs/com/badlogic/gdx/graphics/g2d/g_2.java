// Stand-in for the libGDX engine: ParticleEmitter, its duration and sprites from a .p file block (no rendering).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.utils.a_2;

public class g_2 {
	float duration;
	private a_2<j> sprites = new a_2<>();

	// Sections start with "- Name -" lines; Duration gives lowMax in ms, Image Path(s) the file names.
	g_2(String block, com.badlogic.gdx.c.a_2 imagesDir) {
		String section = "";
		for (String line : block.split("\r?\n")) {
			line = line.trim();
			if (line.startsWith("- ")) {
				section = line;
			} else if (section.startsWith("- Duration") && line.startsWith("lowMax:")) {
				duration = Float.parseFloat(line.substring(7).trim());
			} else if (section.startsWith("- Image Path") && !line.isEmpty()) {
				String name = line.substring(Math.max(line.lastIndexOf('/'), line.lastIndexOf('\\')) + 1);
				sprites.a(new j(new m(new com.badlogic.gdx.graphics.m(imagesDir.child(name)))));
			}
		}
	}

	public void a(a_2<j> sprites) {
		this.sprites = sprites;
	}
}
