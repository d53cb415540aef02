// Stand-in for the libGDX engine: the Android backend's configuration (no rendering).
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
}
