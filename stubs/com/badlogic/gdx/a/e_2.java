// Stand-in for the libGDX engine: AssetManager, loading queued textures, fonts, sounds and music from the assets (no rendering).
package com.badlogic.gdx.a;

import com.badlogic.gdx.a.a.p;
import com.badlogic.gdx.g_2;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.m;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class e_2 {
	private final Map<String, Class<?>> queue = new LinkedHashMap<>();
	private final Map<String, Object> loaded = new HashMap<>();

	public void b(String fileName, Class<?> type) {
		if (!loaded.containsKey(fileName))
			queue.put(fileName, type);
	}

	// Texture parameters only choose filters and mipmaps, which nothing here draws with.
	public void a(String fileName, Class<?> type, p.b_2 parameter) {
		b(fileName, type);
	}

	// Loads one queued asset; true once none is left.
	public boolean a() {
		Iterator<Map.Entry<String, Class<?>>> it = queue.entrySet().iterator();
		if (it.hasNext()) {
			Map.Entry<String, Class<?>> next = it.next();
			it.remove();
			com.badlogic.gdx.c.a_2 file = g_2.e.b(next.getKey());
			Class<?> type = next.getValue();
			loaded.put(next.getKey(), type == m.class ? new m(file) : type == BitmapFont.class ? new BitmapFont(file)
					: type == com.badlogic.gdx.b.b_2.class ? new com.badlogic.gdx.b.b_2() : new com.badlogic.gdx.b.a_2());
		}
		return queue.isEmpty();
	}

	public void b() {
		while (!a()) {
		}
	}

	public <T> T a(String fileName, Class<T> type) {
		Object asset = loaded.get(fileName);
		if (!type.isInstance(asset))
			throw new IllegalArgumentException("Asset not loaded: " + fileName);
		return type.cast(asset);
	}
}
