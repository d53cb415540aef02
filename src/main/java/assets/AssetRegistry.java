/*
 * Reads the manifest gameAssets.txt and sorts its entries into three public static maps keyed by
 * asset name: group assetsPre into preloadedAssets, assets into assets, and assetsLate into
 * lateAssets.
 */
package assets;

import com.badlogic.gdx.g_2;
import com.badlogic.gdx.utils.m;
import com.badlogic.gdx.utils.l;

import java.util.HashMap;
import java.util.Map;

public class AssetRegistry {
    // Static

    public static Map<String, AssetEntry> preloadedAssets;
    public static Map<String, AssetEntry> assets;
    public static Map<String, AssetEntry> lateAssets;

    // Functionality

    private String manifestPath;

    public AssetRegistry() {
        manifestPath = "gameAssets.txt";
        // Every construction replaces all three static maps with new ones before reading, so
        // entries held from an earlier instance are dropped.
        assets = new HashMap<>();
        preloadedAssets = new HashMap<>();
        lateAssets = new HashMap<>();
        loadManifest();
    }

    private void loadManifest() {
        m root = new l().a(g_2.e.b(manifestPath));
        loadGroups(root);
    }

    private void loadGroups(m root) {
        readGroup(root.a("assetsPre"), preloadedAssets);
        readGroup(root.a("assets"), assets);
        readGroup(root.a("assetsLate"), lateAssets);
    }

    private void readGroup(m group, Map<String, AssetEntry> map) {
        AssetEntry asset;
        m entry;
        for (int i = 0; i < group.f; i++) {
            entry = group.a(i);
            asset = new AssetEntry(entry);
            // A later entry with the same name replaces the earlier one in that map.
            map.put(asset.name, asset);
        }
    }
}
