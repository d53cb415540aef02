package app.core;

import app.game.Assets;
import ui.Buttons;

import java.util.ArrayList;
import java.util.List;

/**
 * The static methods go through instance, so this must be constructed, music started and both
 * buttons set before they are called.
 */
public class AudioManager {
    private static boolean muted;
    private com.badlogic.gdx.b.a_2 music;
    private Buttons.ToggleButton soundButton, musicButton;
    public static AudioManager instance;
    private List<com.badlogic.gdx.e.a.b.d_2> listeners;

    public AudioManager() {
        instance = this;
        listeners = new ArrayList<>();
    }

    public void playMusic() {
        String languageCode = Localization.getLanguage();
        // Only "vi" has its own track; every other language uses the "en" music.
        if (!languageCode.equals("vi"))
            languageCode = "en";
        music = Assets.getMusic("music_" +languageCode);
        music.a(true);
        music.a();
    }

    public void setMusicButton(Buttons.ToggleButton btn) {
        musicButton = btn;
        btn.a(true);
    }

    public void setSoundButton(Buttons.ToggleButton btn) {
        soundButton = btn;
        btn.a(true);
    }

    public static void playSound(String type) {
        // muted silences sound effects only; music is toggled separately.
        if (muted) return;
        Assets.getSound(type).a();
    }

    public static void toggleMute() {
        muted = !muted;
        instance.soundButton.a(!muted);
    }

    public static void toggleMusic() {
        if (instance.music.d())
            instance.music.b();
        else
            instance.music.a();

        // The button mirrors the music state read back after toggling.
        instance.musicButton.a(instance.music.d());
    }

    public static void refreshButtons() {
        instance.soundButton.a(!muted);
        instance.musicButton.a(instance.music.d());
    }
}
