// Stand-in for the libGDX engine: Camera; its combined matrix stays the identity (no rendering).
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;

public class a_2 {
	public final Matrix4 f = new Matrix4();
}
