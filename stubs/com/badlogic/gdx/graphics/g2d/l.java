// Stand-in for the libGDX engine: TextureAtlas, named regions read from a .atlas file (no rendering).
package com.badlogic.gdx.graphics.g2d;

import java.util.HashMap;
import java.util.Map;

public class l {
	private final Map<String, m> regions = new HashMap<>();

	// A page is its image name, after a blank line, then "key: value" lines; each region is its
	// name then indented "key: value" lines, of which rotate, xy and size are used.
	public l(com.badlogic.gdx.c.a_2 file) {
		com.badlogic.gdx.graphics.m page = null;
		String name = null;
		boolean rotate = false;
		int[] xy = null;
		for (String line : file.n().split("\r?\n")) {
			int colon = line.indexOf(':');
			if (line.trim().isEmpty()) {
				page = null;
			} else if (colon < 0) {
				if (page == null) {
					page = new com.badlogic.gdx.graphics.m(file.parent().child(line.trim()));
					name = null;
				} else {
					name = line.trim();
					rotate = false;
				}
			} else if (name != null) {
				String key = line.substring(0, colon).trim(), value = line.substring(colon + 1).trim();
				if (key.equals("rotate"))
					rotate = value.equals("true") || value.equals("90");
				else if (key.equals("xy"))
					xy = ints(value);
				else if (key.equals("size")) {
					int[] size = ints(value);
					regions.putIfAbsent(name, new m(page, xy[0], xy[1], size[rotate ? 1 : 0], size[rotate ? 0 : 1]));
				}
			}
		}
	}

	private static int[] ints(String value) {
		String[] parts = value.split(",");
		return new int[] {Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim())};
	}

	public m a(String name) {
		return regions.get(name);
	}
}
