// Stand-in for Firebase's component provider: builds a component with its factory from the container.
package com.google.firebase.components;

final class j implements com.google.firebase.c.a_2<Object> {
	private final i a;
	private final b_2<?> b;

	private j(i container, b_2<?> component) {
		a = container;
		b = component;
	}

	static com.google.firebase.c.a_2<Object> a(i container, b_2<?> component) {
		return new j(container, component);
	}

	@Override
	public Object a() {
		return b.d().a(a);
	}
}
