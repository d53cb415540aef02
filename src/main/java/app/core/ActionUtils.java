package app.core;

/**
 * Each helper hands actor either the bare move (when then is null) or the move combined with then.
 */
public class ActionUtils {

    public static void slideTo(final com.badlogic.gdx.e.a.b_2 actor, final float duration, final com.badlogic.gdx.math.Interpolation interpolation, final com.badlogic.gdx.e.a.a_2 then) {
        com.badlogic.gdx.e.a.a_2 move = com.badlogic.gdx.scenes.scene2d.actions.Actions.b(duration, interpolation);
        actor.a(then != null ? com.badlogic.gdx.scenes.scene2d.actions.Actions.a(move, then) : move);
    }

    public static void slideBy(final com.badlogic.gdx.e.a.b_2 actor, final float duration, final com.badlogic.gdx.math.Interpolation interpolation, final com.badlogic.gdx.e.a.a_2 then) {
        com.badlogic.gdx.e.a.a_2 move = com.badlogic.gdx.scenes.scene2d.actions.Actions.a(duration, interpolation);
        actor.a(then != null ? com.badlogic.gdx.scenes.scene2d.actions.Actions.a(move, then) : move);
    }

    /**
     * posY, amplitude, count, duration and interpolation are forwarded unchanged.
     */
    public static void zigzag(final com.badlogic.gdx.e.a.b_2 actor, float posY, float amplitude, int count, final float duration,
                              final com.badlogic.gdx.math.Interpolation interpolation,
                              final com.badlogic.gdx.e.a.a_2 then) {
        final com.badlogic.gdx.e.a.a_2 move = com.badlogic.gdx.scenes.scene2d.actions.Actions.a(posY, amplitude, count, duration, interpolation);
        actor.a(then != null ? com.badlogic.gdx.scenes.scene2d.actions.Actions.a(move, then) : move);
    }

    /**
     * LaserChain passes a 1/0 direction pair as amplitude and rotation: (1, 0) for horizontal
     * beams and (0, 1) for vertical ones.
     */
    public static void orbit(final com.badlogic.gdx.e.a.b_2 actor, final float amplitude, float rotation, float duration, com.badlogic.gdx.math.Interpolation interpolation, com.badlogic.gdx.e.a.a_2 then) {
        final com.badlogic.gdx.e.a.a_2 move = com.badlogic.gdx.scenes.scene2d.actions.Actions.a(amplitude, rotation, duration, interpolation);
        actor.a(then != null ? com.badlogic.gdx.scenes.scene2d.actions.Actions.a(move, then) : move);
    }
}
