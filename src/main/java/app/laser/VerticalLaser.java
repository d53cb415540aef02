/*
 * Draws a vertical beam by tiling the "laser1" sprite along y in sprite heights: a leading piece
 * offset tall, then whole tiles, then a trailing remainder. a(dt) moves offset by speed and wraps
 * it at the smaller of the sprite height and length, and drawBeam lays the pieces out from that
 * offset. The leading piece only gets d(offset), while the trailing piece, regions[2], also gets a
 * b(...) adjustment; HorizontalLaser adjusts its leading piece instead.
 */
package app.laser;

import app.game.Assets;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.math.Vector2;

public class VerticalLaser extends com.badlogic.gdx.e.a.b_2 {
    m[] regions = new m[3];
    float length = 400;
    int offset = 0, speed = 10;

    public VerticalLaser() {
        speed = 14;
        fillRegions(Assets.getSprite("laser1"));
    }

    public void setLength(float pLength) {
        length = pLength;
    }


    public void setPoints(Vector2 start, Vector2 end) {
        // Swapping orders the points by y, so the beam always starts at the lower one.
        if (start.y > end.y) {
            Vector2 tmp = end;
            end = start;
            start = tmp;
        }
        a(start.x, start.y);
        end.b(start);
        setLength(end.a());
    }

    private void fillRegions(final m textureRegion) {
        for (int i = 0; i < regions.length; i++) {
            regions[i] = new m(textureRegion);
        }
    }

    @Override
    public void a(final float dt) {
        super.a(dt);

        if (regions[1] != null) {
            int texHeight = (int) Math.min(regions[1].o(), length);
            // For example, a sprite height of 64, length 30 and speed 14 give texHeight 30 and
            // offsets 14, 28, and then 42 % 30 = 12. A length under 1 makes texHeight 0, and the
            // int % then throws ArithmeticException.
            offset = (offset + speed) % texHeight;
        }
    }

    @Override
    public void a(final com.badlogic.gdx.graphics.g2d.a_2 batch, final float parentAlpha) {
        drawBeam(batch);
    }

    private void drawBeam(final com.badlogic.gdx.graphics.g2d.a_2 batch) {
        if (regions[1] == null || regions[0] == null || regions[2] == null) return;

        //retrieving params
        final int spriteHeight = regions[1].o();
        final int textureWidth = regions[1].n();
        final float middleX = l();

        //computing display
        int spriteX = (int) (middleX - textureWidth / 2);
        // For example, with length 300, sprite height 64 and offset 28, there are 272/64 = 4 whole
        // tiles and a last piece 272 % 64 = 16 tall, so 28 + 256 + 16 = 300.
        int numRepetitions = (int) (((length - offset)) / spriteHeight);
        int lastSegmentHeight = (int) ((length - offset) % spriteHeight);
        offset = Math.min(offset, (int) length);

        //drawing first part
        if (offset >= 1) {
            regions[0].d(offset);
            batch.a(regions[0],
                    spriteX,
                    m(),
                    textureWidth / 2,
                    spriteHeight,
                    textureWidth,
                    offset,
                    u(),
                    1f,
                    0);
        }

        //drawing repetitions
        for (int i = 0; i < numRepetitions; i++)
            batch.a(regions[1],
                    spriteX,
                    i * spriteHeight + (m() + offset),
                    textureWidth / 2,
                    spriteHeight,
                    textureWidth,
                    spriteHeight,
                    u(),
                    1f,
                    0);

        //drawing last part
        if (lastSegmentHeight >= 1) {
            regions[2].d(lastSegmentHeight);
            // For a 16-high last piece of a 64-high sprite, the value handed to b is
            // regions[1].m() plus the 48 that is left over.
            regions[2].b(regions[1].m() + spriteHeight - lastSegmentHeight);
            batch.a(regions[2],
                    spriteX,
                    m() + offset + numRepetitions * spriteHeight,
                    textureWidth / 2,
                    spriteHeight,
                    textureWidth,
                    lastSegmentHeight,
                    u(),
                    1f,
                    0);
        }
    }
}
