package app.core;

/**
 * Each helper hands actor either the bare action (when then is null) or the action combined with then.
 */
public class ActionUtils {

    public static void fadeIn(final com.badlogic.gdx.e.a.b_2 actor, final float duration, final com.badlogic.gdx.math.Interpolation interpolation, final com.badlogic.gdx.e.a.a_2 then) {
        com.badlogic.gdx.e.a.a_2 move = com.badlogic.gdx.scenes.scene2d.actions.Actions.b(duration, interpolation);
        actor.a(then != null ? com.badlogic.gdx.scenes.scene2d.actions.Actions.a(move, then) : move);
    }

    public static void fadeOut(final com.badlogic.gdx.e.a.b_2 actor, final float duration, final com.badlogic.gdx.math.Interpolation interpolation, final com.badlogic.gdx.e.a.a_2 then) {
        com.badlogic.gdx.e.a.a_2 move = com.badlogic.gdx.scenes.scene2d.actions.Actions.a(duration, interpolation);
        actor.a(then != null ? com.badlogic.gdx.scenes.scene2d.actions.Actions.a(move, then) : move);
    }

    /**
     * x, y, align, duration and interpolation are forwarded unchanged.
     */
    public static void moveToAligned(final com.badlogic.gdx.e.a.b_2 actor, float x, float y, int align, final float duration,
                              final com.badlogic.gdx.math.Interpolation interpolation,
                              final com.badlogic.gdx.e.a.a_2 then) {
        final com.badlogic.gdx.e.a.a_2 move = com.badlogic.gdx.scenes.scene2d.actions.Actions.a(x, y, align, duration, interpolation);
        actor.a(then != null ? com.badlogic.gdx.scenes.scene2d.actions.Actions.a(move, then) : move);
    }

    /**
     * LaserChain passes a 1/0 direction pair as scaleX and scaleY: (1, 0) for horizontal
     * beams and (0, 1) for vertical ones.
     */
    public static void scaleTo(final com.badlogic.gdx.e.a.b_2 actor, final float scaleX, float scaleY, float duration, com.badlogic.gdx.math.Interpolation interpolation, com.badlogic.gdx.e.a.a_2 then) {
        final com.badlogic.gdx.e.a.a_2 move = com.badlogic.gdx.scenes.scene2d.actions.Actions.a(scaleX, scaleY, duration, interpolation);
        actor.a(then != null ? com.badlogic.gdx.scenes.scene2d.actions.Actions.a(move, then) : move);
    }
}
