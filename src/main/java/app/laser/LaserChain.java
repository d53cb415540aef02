/*
 * Turns a list of points into one laser actor per consecutive pair, a HorizontalLaser where y is
 * equal and a VerticalLaser otherwise, and passes each one to b. Each laser gets a scaleTo through
 * ActionUtils 0.1 s later, scheduled through ak. a(dt) counts timer down from 0.30 s before
 * calling super.a, and calls C() once when the timer crosses zero.
 */
package app.laser;

import app.core.ActionUtils;

import com.badlogic.gdx.e.a.e_2;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ak;

public class LaserChain extends e_2 {
    private float timer, duration = 0.30f;

    public LaserChain(final e_2 pParent) {
        pParent.b(this);
    }

    @Override
    public void a(final float dt) {
        updateTimer(dt);
        super.a(dt);
    }

    private void updateTimer(final float dt) {
        if (timer <= 0) return;

        timer -= dt;
        if (timer <= 0)
            C();
    }

    public void setPath(final Vector2[] pPoints) {
        timer = duration;
        // Fewer than two points add nothing. A repeated call builds more lasers without removing
        // the earlier ones and restarts the 0.30 s countdown.
        for (int i = 0; i < pPoints.length - 1; i++) {
            // Separate Vector2 objects are passed on, so whatever setPoints does to end stays off
            // the caller's pPoints. For example, (0,0), (100,0), (100,50) yields a 100-long
            // horizontal beam and a 50-long vertical one.
            final Vector2 start = new Vector2(pPoints[i]);
            final Vector2 end = new Vector2(pPoints[i + 1]);
            addLaser(start, end);
        }
    }


    private void addLaser(final Vector2 start, final Vector2 end) {
        if (start.equals(end)) return;

        com.badlogic.gdx.e.a.b_2 laser;
        final Vector2 dir = new Vector2(1f, 1f);
        // Only equal y counts as horizontal; every other segment, diagonal ones included, becomes
        // a VerticalLaser.
        if (start.y == end.y) {
            laser = new HorizontalLaser();
            ((HorizontalLaser) laser).setPoints(start, end);
            dir.y = 0;
        } else {
            laser = new VerticalLaser();
            ((VerticalLaser) laser).setPoints(start, end);
            dir.x = 0;
        }
        b(laser);
        final com.badlogic.gdx.e.a.b_2 captured = laser;

        ak.b(new ak.a_2() {
            @Override
            public void run() {
                ActionUtils.scaleTo(captured, dir.x, dir.y, 0.2f, Interpolation.M, null);
            }
        }, 0.1f);
    }
}
