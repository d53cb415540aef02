// Stand-in for the libGDX engine: GlyphLayout, the unscaled size of a text in a font (no rendering).
package com.badlogic.gdx.graphics.g2d;

public class GlyphLayout {
	public float width, height;

	public void setText(BitmapFont font, CharSequence text) {
		String[] lines = text.toString().split("\n", -1);
		width = 0;
		for (String line : lines)
			width = Math.max(width, font.width(line));
		height = lines.length * font.getLineHeight();
	}
}
