// Stand-in for the libGDX engine: Touchable, whether hit tests may find an actor or its children (no rendering).
package com.badlogic.gdx.scenes.scene2d;

public enum Touchable {
	enabled, disabled, childrenOnly
}
