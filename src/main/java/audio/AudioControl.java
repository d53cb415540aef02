package audio;

public interface AudioControl {
    /**
     * A sound or music button; AudioManager pushes its on/off state to it.
     */
    interface ToggleListener {
        void onToggle(boolean turnOn);
    }
}
