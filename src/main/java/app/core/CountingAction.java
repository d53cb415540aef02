/*
 * Counts a label's number from one value to another in fixed steps at 20 per second, writing
 * prefix + value + suffix on each step. animate prepares a run. Each a(delta) call feeds tick
 * before passing delta on to super, and tick advances and clamps the value and calls onFinish
 * after the last step.
 */
package app.core;

public class CountingAction extends com.badlogic.gdx.e.a.b_2 {
    private com.badlogic.gdx.scenes.scene2d.ui.Label label;
    private long current, start, target, step;
    private int stepsLeft;
    private float elapsed, stepDuration, duration;
    public String prefix, suffix;
    private Runnable onFinish;

    public CountingAction(final com.badlogic.gdx.scenes.scene2d.ui.Label pLabel, String pPrefix, String pSuffix, float pDuration, com.badlogic.gdx.e.a.e_2 parent) {
        this.label = pLabel;
        prefix = pPrefix;
        suffix = pSuffix;
        duration = pDuration;
        parent.b(this);
    }

    @Override
    public void a(final float delta) {
        tick(delta);
        super.a(delta);
    }

    public void setValue(final long value) {
        start = value;
        current = start;
        updateLabel();
    }

    public void animate(final long valueStart, final long valueTarget, final float pDuration, final Runnable pOnFinish) {
        onFinish = pOnFinish;

        // Equal endpoints skip the animation entirely, stop any count still running, and onFinish
        // runs at once.
        if (valueStart == valueTarget) {
            stepsLeft = 0;
            setValue(valueStart);
            if (onFinish != null)
                onFinish.run();
            return;
        }

        // pDuration must be at least 0.05 so that stepsLeft comes out positive for the divisions
        // below.
        start = valueStart;
        target = valueTarget;
        // 20 steps per second
        stepsLeft = (int) (20 * pDuration);
        current = valueStart;
        step = (target - valueStart) / stepsLeft;
        // Integer division truncates, so step is pushed one further from zero so that the count
        // reaches target in time, and advance clamps any overshoot. For example, counting from 0
        // to 100 over 1 s gives 20 steps with step 100/20 + 1 = 6, one every 0.05 s. Step 17 would
        // reach 102, so it is clamped to 100, which holds until onFinish runs after step 20.
        if (valueStart < target)
            step++;
        else
            step--;

        elapsed = 0;
        stepDuration = pDuration / stepsLeft;
        updateLabel();
    }

    private void advance() {
        current += step;
        if (start < target)
            if (current > target) current = target;
        if (start > target)
            if (current < target) current = target;

        updateLabel();
    }

    private void updateLabel() {
        label.a(prefix + current + suffix);
    }

    private void tick(final float delta) {
        if (stepsLeft <= 0) return;

        elapsed += delta;
        if (elapsed >= stepDuration) {
            // Elapsed is reset to 0 rather than reduced by stepDuration, so a long frame still
            // advances only one step.
            elapsed = 0;
            stepsLeft--;
            advance();
            if (stepsLeft <= 0 && onFinish != null)
                onFinish.run();
        }
    }
}
