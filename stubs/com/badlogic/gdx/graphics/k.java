// Stand-in for the libGDX engine: Pixmap, an image's size and format (no pixels are drawn).
package com.badlogic.gdx.graphics;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class k {
	public enum Format { RGBA8888 }

	private final int width, height;
	private final Format format;

	public k(int width, int height, Format format) {
		this.width = width;
		this.height = height;
		this.format = format;
	}

	public k(byte[] encoded, int offset, int length) {
		BufferedImage image;
		try {
			image = ImageIO.read(new ByteArrayInputStream(encoded, offset, length));
		} catch (IOException e) {
			image = null;
		}
		if (image == null)
			throw new RuntimeException("Couldn't load pixmap from image data");
		width = image.getWidth();
		height = image.getHeight();
		format = Format.RGBA8888;
	}

	public int b() {
		return width;
	}

	public int d() {
		return height;
	}

	public Format i() {
		return format;
	}

	/**
	 * These bodies are empty because no pixel data exists here, while a libGDX Pixmap holds and
	 * changes its pixels.
	 */
	public void a(Color color) {
	}

	public void a(int x, int y, int width, int height) {
	}

	public void a(k pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
	}

	public void c() {
	}
}
