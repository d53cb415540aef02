/*
 * Loads translations from translate.txt into one map keyed "key-lang" and answers lookups for one
 * current language, held as an index. The file's "langs" field, split on "-", replaces the default
 * language list, and each entry in "data" adds one map value per language. The constructor must
 * load before calling setLanguage, because setLanguage searches the list that loading may replace.
 */
package app.core;

import com.game.GameApplication;

import com.badlogic.gdx.g_2;
import com.badlogic.gdx.utils.l;
import com.badlogic.gdx.utils.m;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Localization {
    public static Localization instance;
    private Map<String, String> translations;
    private String[] languages = {"en", "vi"};
    private int languageIndex = 0;
    private Map<String, List<com.badlogic.gdx.e.a.b.d_2>> soundsByKey;
    private Map<String, List<com.badlogic.gdx.scenes.scene2d.ui.Label>> actorsByKey;

    public Localization() {
        instance = this;
        soundsByKey = new HashMap<>();
        actorsByKey = new HashMap<>();
        loadTranslations();
        setLanguage(GameApplication.services.getLanguage());
    }

    private void loadTranslations() {
        translations = new HashMap<>();
        try {
            com.badlogic.gdx.c.a_2 json = g_2.e.b("translate.txt");
            l jsonReader = new l();
            m root = jsonReader.a(json.n());
            languages = root.c("langs").split("-");
            m array = root.a("data");
            for (int i = 0; i < array.f; i++)
                loadEntry(array.a(i), languages);
        } catch (Exception e) {
            // a missing or malformed file leaves the translations empty
        }
    }

    private void loadEntry(m obj, String[] languages) {
        String key = obj.c("key");
        for (String lang : languages) {
            String translation = obj.c(lang);
            // For example, key "title" with langs "en-vi" stores "title-en" and "title-vi".
            translations.put(key + "-" + lang, translation);
            obj.a(lang, new m(translation));
        }
    }

    private void setLanguageIndex(int index) {
        languageIndex = index;
    }

    private void setLanguage(String languageCode) {
        for (int i = 0; i < languages.length; i++) {
            // A code that matches no entry leaves languageIndex at 0, so the first listed language
            // is used.
            if (languageCode.equals(languages[i])) {
                setLanguageIndex(i);
                break;
            }
        }
    }

    public static String translate(String key) {
        String language = instance.languages[instance.languageIndex];
        // A key with no entry for the current language, which includes every key when loading
        // failed, yields null from the HashMap.
        return instance.translations.get(key + "-" + language);
    }

    public static String getLanguage() {
        return instance.languages[instance.languageIndex];
    }
}
