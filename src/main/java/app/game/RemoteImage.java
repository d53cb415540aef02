/*
 * RemoteImage shows an image fetched from a url. A blank texture of the given size is displayed
 * straight away. A new thread then downloads and decodes the bytes, copies them into a padded k
 * and posts the final step to g_2.a.a. That step hands the padded data to texture and shrinks the
 * region to the source's own size.
 */
package app.game;

import com.badlogic.gdx.e.a.c.j;
import com.badlogic.gdx.graphics.k;
import com.badlogic.gdx.graphics.m;

public class RemoteImage {

	public j image;
	private m texture;

	public RemoteImage(final String url, final int width, final int height) {
		texture = UiFactory.createBlankTexture(width, height);
		image = new j(new com.badlogic.gdx.graphics.g2d.m(texture, 0, 0, width, height));

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					byte[] bytes = HttpUtils.fetchBytes(url);
					// On a failed download, and on any exception caught below, the blank image
					// simply stays.
					if (bytes == null)
						return;

					// The sizes are read into finals here because source is not used after
					// source.c(), yet the posted runnable still needs them.
					final k source = new k(bytes, 0, bytes.length);
					final int textureWidth = source.b();
					final int textureHeight = source.d();

					// copy the image into a power-of-two sized pixmap
					final int powWidth = com.badlogic.gdx.math.e_2.b(source.b());
					final int powHeight = com.badlogic.gdx.math.e_2.b(source.d());

					final k padded = new k(powWidth, powHeight, source.i());
					padded.a(source, 0, 0, 0, 0, source.b(), source.d());
					source.c();

					com.badlogic.gdx.g_2.a.a(new Runnable() {
						@Override
						public void run() {
							m loaded = new m(padded);
							texture.a(loaded.e());
							// Both were only the way to the data that texture now holds.
							loaded.c();
							padded.c();
							// The padded copy starts at 0,0, so limiting the region to the
							// source's width and height keeps the padding out of view.
							image.h().a(0, 0, textureWidth, textureHeight);
						}
					});
				} catch (Exception e) {
				}
			}
		}).start();
	}
}
