// Stand-in for the libGDX engine: FileHandle, an internal file among the app's assets (no rendering).
package com.badlogic.gdx.c;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class a_2 {
	private final String path;
	private final AssetManager assets;

	public a_2(String path, AssetManager assets) {
		this.path = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
		this.assets = assets;
	}

	public InputStream read() {
		try {
			return assets.open(path);
		} catch (IOException e) {
			// Failures surface as plain RuntimeException, where libGDX throws its
			// GdxRuntimeException.
			throw new RuntimeException("File not found: " + path, e);
		}
	}

	public String n() {
		try (InputStream in = read()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new RuntimeException("Error reading file: " + path, e);
		}
	}

	public a_2 child(String name) {
		return new a_2(path.isEmpty() ? name : path + "/" + name, assets);
	}

	public a_2 parent() {
		return new a_2(path.substring(0, Math.max(path.lastIndexOf('/'), 0)), assets);
	}
}
