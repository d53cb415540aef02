// Stand-in for the libGDX engine: Texture, sized from its PNG file or pixmap (no rendering).
package com.badlogic.gdx.graphics;

import java.io.DataInputStream;
import java.io.IOException;

public class m {
	public enum a_2 { Linear }

	private int width, height;

	// A PNG starts with its 8-byte signature and the IHDR chunk, whose data opens with width and height.
	public m(com.badlogic.gdx.c.a_2 file) {
		try (DataInputStream in = new DataInputStream(file.read())) {
			in.skipBytes(16);
			width = in.readInt();
			height = in.readInt();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load texture", e);
		}
	}

	public m(k pixmap) {
		width = pixmap.b();
		height = pixmap.d();
	}

	// The texture's data, which here is only its size.
	public m e() {
		return this;
	}

	public void a(m data) {
		width = data.width;
		height = data.height;
	}

	// dispose: no memory of the device is held here.
	public void c() {
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
