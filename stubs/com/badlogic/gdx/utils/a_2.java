// Stand-in for the libGDX engine: Array, a growable list (no rendering).
package com.badlogic.gdx.utils;

public class a_2<T> extends java.util.ArrayList<T> {
	public void a(T value) {
		add(value);
	}

	public T a(int index) {
		return get(index);
	}
}
