/*
 * Assets keeps one shared instance that maps asset ids to AssetEntry descriptors and queues each
 * non-atlas entry on manager by its type. The constructor registers descriptors from all three
 * registry maps, queues only preloadedAssets and then calls manager.b(). loadDataAtlas queues
 * AssetRegistry.assets and either calls manager.b() at once or stores a callback, which update()
 * runs once manager.a() returns true. The static getters resolve an id through descriptors and
 * then read manager, dataAtlas or pieceAtlas, so an Assets must be constructed before any getter
 * is used.
 */
package app.game;

import assets.AssetEntry;
import assets.AssetRegistry;
import com.badlogic.gdx.a.a.p;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.m;

import java.util.HashMap;
import java.util.Map;

public class Assets {

	/**
	 * Every static getter reads through this field, so constructing a second Assets redirects them
	 * all to the new one.
	 */
	public static Assets instance;

	private AssetRegistry definitions;
	/**
	 * On a duplicate id the later putAll wins, so lateAssets overrides assets, which overrides
	 * preloadedAssets.
	 */
	private Map<String, AssetEntry> descriptors;

	private com.badlogic.gdx.a.e_2 manager;
	private l pieceAtlas;
	private l dataAtlas;

	private p.b_2 textureParams;
	/**
	 * Null means nothing is waiting, and update() then returns at once.
	 */
	private Runnable onLoaded;

	public Assets() {
		instance = this;
		manager = new com.badlogic.gdx.a.e_2();
		definitions = new AssetRegistry();
		descriptors = new HashMap<>();
		textureParams = new p.b_2();
		textureParams.f = m.a_2.Linear;
		textureParams.g = m.a_2.Linear;
		textureParams.c = true;
		// This call has to come after textureParams is set up, because queueing textures passes
		// textureParams.
		initDefinitions();
	}

	public void update() {
		if (onLoaded == null)
			return;
		if (manager.a()) {
			onLoaded.run();
			// Clearing the callback after it runs makes it fire only once per loadDataAtlas call.
			onLoaded = null;
		}
	}
	private void initDefinitions() {
		descriptors.putAll(AssetRegistry.preloadedAssets);
		descriptors.putAll(AssetRegistry.assets);
		// lateAssets entries get descriptors here, but no method in this class queues that map as
		// a whole; queue(entry) is public for single entries.
		descriptors.putAll(AssetRegistry.lateAssets);
		queueAll(AssetRegistry.preloadedAssets);
		manager.b();
	}

	public void loadPieceAtlas(int index) {
		// For example, index 2 reads "Atlas/pieces2.atlas", and each call replaces the previous
		// pieceAtlas.
		pieceAtlas = new l(com.badlogic.gdx.g_2.e.b("Atlas/pieces" + index + ".atlas"));
	}
	public void loadDataAtlas(Runnable onLoaded) {
		dataAtlas = new l(com.badlogic.gdx.g_2.e.b("Atlas/dataTexture.atlas"));
		queueAll(AssetRegistry.assets);

		// A second call that arrives before update() has fired replaces the earlier callback.
		if (onLoaded == null)
			manager.b();
		else
			this.onLoaded = onLoaded;
	}
	private void queueAll(Map<String, AssetEntry> entries) {
		for (AssetEntry entry : entries.values())
			queue(entry);
	}
	public void queue(AssetEntry entry) {
		// Atlas entries are never queued; getSprite reads them from dataAtlas instead.
		if (entry.atlas)
			return;
		switch (entry.type) {
		case Texture:
			manager.a(entry.url, m.class, textureParams);
			break;
		case Sound:
			manager.b(entry.url, com.badlogic.gdx.b.b_2.class);
			break;
		case BitmapFont:
			manager.b(entry.url, com.badlogic.gdx.graphics.g2d.BitmapFont.class);
			break;
		case Music:
			manager.b(entry.url, com.badlogic.gdx.b.a_2.class);
			break;
		default:
			break;
		}
	}

	public static com.badlogic.gdx.graphics.g2d.m getSprite(String id) {
		AssetEntry desc = instance.descriptors.get(id);
		// The region name is the url up to its first dot, so "ui/button.png" becomes "ui/button".
		// An unknown id leaves desc null and throws NullPointerException here.
		String name = desc.url.split("\\.")[0];
		if (desc.atlas)
			return instance.dataAtlas.a(name);

		// Each call wraps the texture in a new object.
		m texture = instance.manager.a(desc.url, m.class);
		return new com.badlogic.gdx.graphics.g2d.m(texture);
	}

	public static com.badlogic.gdx.graphics.g2d.m getPieceSprite(String id, boolean noshadow) {
		// The id goes straight to pieceAtlas without going through descriptors, so loadPieceAtlas
		// must have run first.
		return instance.pieceAtlas.a(id);
	}
	public static com.badlogic.gdx.graphics.g2d.BitmapFont getBitmapFont(String id) {
		// An id missing from descriptors throws NullPointerException on desc.url, and the same
		// holds in getSound and getMusic.
		AssetEntry desc = instance.descriptors.get(id);
		return instance.manager.a(desc.url, com.badlogic.gdx.graphics.g2d.BitmapFont.class);
	}
	public static com.badlogic.gdx.b.b_2 getSound(String id) {
		AssetEntry desc = instance.descriptors.get(id);
		return instance.manager.a(desc.url, com.badlogic.gdx.b.b_2.class);
	}
	public static com.badlogic.gdx.b.a_2 getMusic(String id) {
		AssetEntry desc = instance.descriptors.get(id);
		return instance.manager.a(desc.url, com.badlogic.gdx.b.a_2.class);
	}
}
