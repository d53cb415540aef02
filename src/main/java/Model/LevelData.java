/*
 * Holds one level's settings and its countdown, and converts them to and from an m value under
 * fixed keys such as level, data and leftDuration. countDown, getRemainingRatio and isTimeUp share
 * leftDuration, which starts equal to duration and is clamped at zero.
 */
package Model;

import com.badlogic.gdx.utils.m;

public class LevelData {

    public int levelNumber;
    public int moveType;
    public String data;
    public float duration;
    public int width;
    public int height;
    public int numberOfType;
    /**
     * Time still left, in the same units as duration and the deltas passed to countDown.
     */
    public float leftDuration;
    public int hintCount;
    public int swapCount;
    /**
     * Defaults to empty rather than null.
     */
    public String customData = "";

    /**
     * The default 17 x 8 board has 136 cells, an even count, as BoardModel requires for pairing.
     */
    public LevelData() {
        levelNumber = 1;
        moveType = 0;
        duration = 200;
        width = 17;
        height = 8;
        numberOfType = 10;
        leftDuration = duration;
        hintCount = 3;
        swapCount = 2;
    }

    public LevelData(int _levelNumber, int _moveType, int _duration, int width, int height, int numberOfType, int hintCount, int swapCount) {
        this.levelNumber = _levelNumber;
        this.moveType = _moveType;
        this.duration = _duration;
        this.width = width;
        this.height = height;
        this.numberOfType = numberOfType;
        this.leftDuration = _duration;
        this.hintCount = hintCount;
        this.swapCount = swapCount;
    }

    /**
     * Reads the keys that toValue writes, so a saved level comes back with its remaining time
     * instead of a reset to duration.
     */
    public LevelData(m _value) {
        levelNumber = _value.f("level");
        width = _value.f("width");
        height = _value.f("height");
        numberOfType = _value.f("numberOfType");
        moveType = _value.f("moveType");
        duration = _value.d("duration");

        customData = _value.c("custom");
        data = _value.c("data");
        leftDuration = _value.d("leftDuration");

        hintCount = _value.f("hint");
        swapCount = _value.f("swap");
    }

    public void countDown(float delta) {
        // Stops at zero: a delta that overshoots sets 0, so isTimeUp and getRemainingRatio never
        // see negative time.
        if (leftDuration <= 0)
            return;

        leftDuration -= delta;
        if (leftDuration < 0)
            leftDuration = 0;
    }

    public float getRemainingRatio() {
        // Float division: 50 left of 200 gives 0.25; a duration of 0 makes the result NaN or
        // infinite.
        return leftDuration / duration;
    }

    public boolean isTimeUp() {
        return (leftDuration <= 0);
    }

    public m toValue() {
        m result = new m(m.ValueType.object);
        result.a("hint", new m(hintCount));
        result.a("swap", new m(swapCount));
        result.a("level", new m(levelNumber));
        result.a("width", new m(width));
        result.a("height", new m(height));
        result.a("numberOfType", new m(numberOfType));
        result.a("moveType", new m(moveType));
        result.a("duration", new m(duration));
        result.a("leftDuration", new m(leftDuration));
        result.a("data", new m(data));
        result.a("custom", new m(customData));
        return result;
    }
}
