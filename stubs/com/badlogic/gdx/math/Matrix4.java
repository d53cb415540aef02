// Stand-in for the libGDX engine: Matrix4, a projection matrix that nothing applies (no rendering).
package com.badlogic.gdx.math;

public class Matrix4 {
}
