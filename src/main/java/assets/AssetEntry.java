/*
 * Holds one manifest entry, filled from the kind, name, url, size and atlas values in conf.
 */
package assets;

import com.badlogic.gdx.utils.m;

public class AssetEntry {

    public String name;
    public boolean atlas;
    public String url;
    public enum AssetType {Texture, Sound, Music, BitmapFont}
    public AssetType type;
    public long size;

    public AssetEntry(m conf) {
        // valueOf needs an exact, case-sensitive constant name, or it throws.
        type = AssetType.valueOf(conf.c("kind"));
        name = conf.c("name");
        url = conf.c("url");
        size = conf.e("size");
        atlas = conf.g("atlas");
    }
}
