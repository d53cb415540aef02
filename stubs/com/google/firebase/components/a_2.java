// Stand-in for Firebase's AbstractComponentContainer: get and setOf answered through the container's providers.
package com.google.firebase.components;

import java.util.Set;

public abstract class a_2 implements e_2 {
	@Override
	public <T> T a(Class<T> anInterface) {
		com.google.firebase.c.a_2<T> provider = c(anInterface);
		return provider == null ? null : provider.a();
	}

	@Override
	public <T> Set<T> b(Class<T> anInterface) {
		return d(anInterface).a();
	}
}
