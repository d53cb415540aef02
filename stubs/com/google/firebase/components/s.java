// Stand-in for Firebase's Lazy: asks its provider once, on first use, and keeps the instance.
package com.google.firebase.components;

final class s<T> implements com.google.firebase.c.a_2<T> {
	private static final Object c = new Object();
	private volatile Object a = c;
	private com.google.firebase.c.a_2<T> b;

	s(com.google.firebase.c.a_2<T> provider) {
		b = provider;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T a() {
		Object value = a;
		if (value == c) {
			synchronized (this) {
				value = a;
				if (value == c) {
					value = b.a();
					a = value;
					b = null;
				}
			}
		}
		return (T) value;
	}
}
