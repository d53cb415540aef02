/*
 * Plays background music chosen by language and one-shot sounds, and keeps a static mute flag and
 * two toggle buttons in step. The constructor publishes instance. The static toggles read music,
 * soundButton and musicButton through instance, so playMusic and both setters must run before
 * toggleMute, toggleMusic or refreshButtons.
 */
package app.core;

import app.game.Assets;
import audio.AudioControl.ToggleListener;

import java.util.ArrayList;
import java.util.List;

public class AudioManager {
    private static boolean muted;
    private com.badlogic.gdx.b.a_2 music;
    private ToggleListener soundButton, musicButton;
    public static AudioManager instance;
    private List<com.badlogic.gdx.e.a.b.d_2> listeners;

    public AudioManager() {
        instance = this;
        listeners = new ArrayList<>();
    }

    public void playMusic() {
        String languageCode = Localization.getLanguage();
        // Any language other than "vi" falls back to "en" when building the music asset name.
        if (!languageCode.equals("vi"))
            languageCode = "en";
        music = Assets.getMusic("music_" +languageCode);
        music.a(true);
        music.a();
    }

    public void setMusicButton(ToggleListener btn) {
        musicButton = btn;
        // The button starts in its on state whatever the mute or music state is; refreshButtons
        // brings it back in line.
        btn.onToggle(true);
    }

    public void setSoundButton(ToggleListener btn) {
        soundButton = btn;
        btn.onToggle(true);
    }

    public static void playSound(String type) {
        if (muted) return;
        Assets.getSound(type).a();
    }

    public static void toggleMute() {
        muted = !muted;
        instance.soundButton.onToggle(!muted);
    }

    public static void toggleMusic() {
        if (instance.music.d())
            instance.music.b();
        else
            instance.music.a();

        instance.musicButton.onToggle(instance.music.d());
    }

    public static void refreshButtons() {
        instance.soundButton.onToggle(!muted);
        instance.musicButton.onToggle(instance.music.d());
    }
}
