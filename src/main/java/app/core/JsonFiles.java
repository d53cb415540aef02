/*
 * Keeps JSON documents as strings in Settings under the given file name: saveJson stores
 * json.a(n.b_2.json), and loadJson parses the stored text with a new l.
 */
package app.core;

import app.game.Settings;

import com.badlogic.gdx.utils.l;
import com.badlogic.gdx.utils.m;
import com.badlogic.gdx.utils.n;

public class JsonFiles {

    public static void saveJson(String filename, m json) {
        Settings.setString(filename, json.a(n.b_2.json));
    }

    public static m loadJson(String filename) {
        String content = Settings.getString(filename, "");
        return new l().a(content);
    }
}
