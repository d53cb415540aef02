/*
 * a() runs once to fit the circle and choose a signed sweep, and b(percent) then places the point
 * at angle fromAngle + sweep * percent on that circle. Angles are in degrees: a point with y above
 * centerY gets an angle from 180 to 360, which matches the minus sign b uses for currentY. At
 * percent 1 the angle equals toAngle, so the motion ends on (startX, startY) and passes (endX,
 * endY) on the way.
 */
package app.core;

import com.badlogic.gdx.e.a.a.i;

/**
 * Moves the actor's alignment point along the circle through its current point, the start point
 * and the end point.
 */
public class ArcMoveAction extends i {
    private float startX, startY, endX, endY, sweep, radius, pivotX, pivotY, centerX, centerY, fromAngle, toAngle;
    private int alignment;

    public static ArcMoveAction create(float pStartX, float pStartY, float pEndX, float pEndY, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
        // create always stores alignment 1 through setStart, and it hands duration and
        // interpolation to d and a on the new object.
        ArcMoveAction arcMoveAction = com.badlogic.gdx.scenes.scene2d.actions.Actions.a(ArcMoveAction.class);
        arcMoveAction.setStart(pStartX, pStartY, 1);
        arcMoveAction.setEnd(pEndX, pEndY);
        arcMoveAction.d(duration);
        arcMoveAction.a(interpolation);
        return arcMoveAction;
    }

    @Override
    protected void a() {
        // The order matters because computeRadius reads the center, and computeAngles divides by
        // radius and compares each point against the center.
        pivotX = e_4.f(alignment);
        pivotY = e_4.g(alignment);
        computeCenter();
        computeRadius();
        computeAngles();
    }

    public void computeAngles() {
        fromAngle = (float) (Math.acos((pivotX - centerX) / radius) * 180 / Math.PI);
        if (pivotY > centerY) fromAngle = 360 - fromAngle;

        toAngle = (float) (Math.acos((startX - centerX) / radius) * 180 / Math.PI);
        if (startY > centerY) toAngle = 360 - toAngle;

        float angle = (float) (Math.acos((endX - centerX) / radius) * 180 / Math.PI);
        if (endY > centerY) angle = 360 - angle;

        // The sweep runs from fromAngle to toAngle in whichever direction passes the end angle.
        // For example, fromAngle 30, toAngle 120 and an end angle of 60 give a sweep of 90. An end
        // angle of 200 gives -(360 - 120 + 30) = -270, which runs down through 0 and 200 to -240,
        // the same direction as 120.
        if (toAngle >= fromAngle) {
            if (angle >= fromAngle && angle <= toAngle)
                sweep = toAngle - fromAngle;
            else
                sweep = -(360 - toAngle + fromAngle);
        } else {
            if (angle >= toAngle && angle <= fromAngle)
                sweep = toAngle - fromAngle;
            else
                sweep = (360 - fromAngle + toAngle);
        }
    }

    // center of the circle through the actor's position, the start and the end point
    public void computeCenter() {
        final float numerator1 = ((startX + endX) * (startX - endX) + (startY + endY) * (startY - endY)) * (endY - pivotY);
        final float numerator2 = (endY + pivotY) * (endY - pivotY) + (endX + pivotX) * (endX - pivotX);
        final float determinant1 = (startX - endX) * (endY - pivotY) - (startY - endY) * (endX - pivotX);
        // determinant1 and determinant2 are divisors, so the three points must not be collinear
        // and endY must differ from pivotY; otherwise centerX and centerY come out infinite or
        // NaN.
        final float determinant2 = (endY - pivotY);

        centerX = (numerator1 - numerator2 * (startY - endY)) / (2 * determinant1);
        centerY = numerator2 / (2 * determinant2) + -(endX - pivotX) * centerX / determinant2;
    }

    public void computeRadius() {
        radius = (float) Math.sqrt(((centerX - pivotX) * (centerX - pivotX)) + ((centerY - pivotY) * (centerY - pivotY)));
    }

    public void setEnd(final float pX, final float pY) {
        endX = pX;
        endY = pY;
    }

    public void setStart(final float pX, final float pY, final int alignment) {
        this.startX = pX;
        this.startY = pY;
        this.alignment = alignment;
    }


    @Override
    protected void b(final float percent) {
        final float cos = com.badlogic.gdx.math.e_2.d(fromAngle + sweep * percent);
        final float sin = com.badlogic.gdx.math.e_2.c(fromAngle + sweep * percent);
        final float currentX = centerX + radius * cos;
        final float currentY = centerY - radius * sin;
        // 57.295776 is 180/pi, so the value is in degrees. It is taken from the
        // old position to the new one, so it must come before the position update below.
        final float rotation = com.badlogic.gdx.math.e_2.a(currentY - e_4.g(alignment), currentX - e_4.f(alignment)) * 57.295776f - 90;
        e_4.b(currentX, currentY, alignment);
        e_4.g(rotation);
    }

}
