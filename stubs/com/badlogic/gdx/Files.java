// Stand-in for the libGDX engine: Files, internal files read from the app's assets (no rendering).
package com.badlogic.gdx;

import android.content.res.AssetManager;

public class Files {
	private final AssetManager assets;

	public Files(AssetManager assets) {
		this.assets = assets;
	}

	public com.badlogic.gdx.c.a_2 b(String path) {
		return new com.badlogic.gdx.c.a_2(path, assets);
	}
}
