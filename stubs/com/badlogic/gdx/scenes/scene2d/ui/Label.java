// Stand-in for the libGDX engine: Label, text measured with its font and font scale, wrapped to its width if asked (no rendering).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;

public class Label extends com.badlogic.gdx.e.a.b_2 {
	public static class LabelStyle {
		final BitmapFont font;

		public LabelStyle(BitmapFont font, Color fontColor) {
			this.font = font;
		}
	}

	private final LabelStyle style;
	private CharSequence text;
	private float fontScale = 1;
	private boolean wrap;

	public Label(CharSequence text, LabelStyle style) {
		this.style = style;
		a(text);
		c(H(), I());
	}

	public void a(CharSequence text) {
		this.text = text == null ? "" : text;
	}

	public void b(float fontScale) {
		this.fontScale = fontScale;
	}

	public void a(boolean wrap) {
		this.wrap = wrap;
	}

	public void a(int alignment) {
	}

	// Width of the text as drawn.
	public float H() {
		return layout().width * fontScale;
	}

	// Height of the text as drawn.
	public float I() {
		return layout().height * fontScale;
	}

	// The text is broken into lines at spaces so that each fits the label's width.
	private GlyphLayout layout() {
		GlyphLayout layout = new GlyphLayout();
		String text = this.text.toString();
		if (wrap && n() > 0) {
			StringBuilder wrapped = new StringBuilder();
			for (String paragraph : text.split("\n", -1)) {
				String line = "";
				for (String word : paragraph.split(" ")) {
					String longer = line.isEmpty() ? word : line + " " + word;
					layout.setText(style.font, longer);
					if (!line.isEmpty() && layout.width * fontScale > n()) {
						wrapped.append(line).append('\n');
						longer = word;
					}
					line = longer;
				}
				wrapped.append(line).append('\n');
			}
			text = wrapped.substring(0, wrapped.length() - 1);
		}
		layout.setText(style.font, text);
		return layout;
	}
}
