/*
 * Draws a horizontal beam of the given length as a scrolling strip of one sprite: a leading piece
 * offset wide, then whole tiles, then a trailing piece with whatever is left. Each a(dt) call
 * moves offset by speed and wraps it at the smaller of the tile width and length, so the pattern
 * slides along the beam from frame to frame. drawBeam lays the pieces out from that offset.
 */
package app.laser;

import app.game.Assets;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.math.Vector2;

public class HorizontalLaser extends com.badlogic.gdx.e.a.b_2 {
    m[] regions = new m[3];
    float length = 400;
    int offset = 0, speed = 10;

    public HorizontalLaser() {
        speed = 14;
        fillRegions(Assets.getSprite("laser1_v2"));
    }

    private void fillRegions(final m source) {
        // Each slot gets its own new m, so the per-draw changes that drawBeam makes to regions[0]
        // and regions[2] land on objects separate from regions[1].
        for (int i = 0; i < regions.length; i++) {
            regions[i] = new m(source);
        }
    }

    public void setLength(float pLength) {
        length = pLength;
    }

    public void setPoints(Vector2 start, Vector2 end) {
        // Swapping orders the points by x, so the beam always starts at the smaller one.
        if (start.x > end.x) {
            Vector2 tmp = end;
            end = start;
            start = tmp;
        }
        a(start.x, start.y);
        end.b(start);
        setLength(end.a());
    }

    @Override
    public void a(final float dt) {
        super.a(dt);

        if (regions[1] != null) {
            int texWidth = (int) Math.min(regions[1].n(), length);
            // For example, a tile width of 64, length 400 and speed 14 give offsets 14, 28, 42,
            // 56, and then 70 % 64 = 6. A length under 1 makes texWidth 0, and the int % then
            // throws ArithmeticException.
            offset = (offset + speed) % texWidth;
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
        final float middleY = m();

        //computing display
        int spriteY = (int) (middleY - spriteHeight / 2);
        // The pieces add up to length. With length 400, tile width 64 and offset 20, there are
        // 380/64 = 5 whole tiles and a last piece 380 % 64 = 60 wide, so 20 + 320 + 60 = 400.
        int numRepetitions = (int) ((length - offset) / textureWidth);
        int lastSegmentWidth = (int) ((length - offset) % textureWidth);
        offset = Math.min(offset, (int) length);

        //drawing first part
        if (offset >= 1) {
            regions[0].a(regions[1].l() + textureWidth - offset);
            regions[0].c(offset);
            batch.a(regions[0],
                    l(),
                    spriteY,
                    textureWidth,
                    spriteHeight / 2,
                    offset,
                    spriteHeight,
                    1f,
                    v(),
                    0);
        }

        //drawing repetitions
        for (int i = 0; i < numRepetitions; i++)
            batch.a(regions[1],
                    i * textureWidth + (l() + offset),
                    spriteY,
                    textureWidth,
                    spriteHeight / 2,
                    textureWidth,
                    spriteHeight,
                    u(),
                    v(),
                    0);

        //drawing last part
        if (lastSegmentWidth >= 1) {
            regions[2].c(lastSegmentWidth);
            batch.a(regions[2],
                    l() + offset + numRepetitions * textureWidth,
                    spriteY,
                    textureWidth,
                    spriteHeight / 2,
                    lastSegmentWidth,
                    spriteHeight,
                    u(),
                    v(),
                    0);
        }
    }
}
