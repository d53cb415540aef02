// Stand-in for the libGDX engine: BitmapFont, measuring text with its TrueType file at 32 px (no rendering).
package com.badlogic.gdx.graphics.g2d;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.io.InputStream;

public class BitmapFont {
	private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);
	private final Font font;

	public BitmapFont(com.badlogic.gdx.c.a_2 file) {
		try (InputStream in = file.read()) {
			font = Font.createFont(Font.TRUETYPE_FONT, in).deriveFont(32f);
		} catch (Exception e) {
			throw new RuntimeException("Couldn't load font", e);
		}
	}

	public float getLineHeight() {
		return font.getLineMetrics("", CONTEXT).getHeight();
	}

	float width(String line) {
		return (float) font.getStringBounds(line, CONTEXT).getWidth();
	}
}
