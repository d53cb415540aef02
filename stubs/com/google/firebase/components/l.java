// Stand-in for Firebase's empty set provider: the set of an interface no component adds to.
package com.google.firebase.components;

import java.util.Collections;
import java.util.Set;

final class l implements com.google.firebase.c.a_2<Set<Object>> {
	private static final l a = new l();

	static com.google.firebase.c.a_2<Set<Object>> b() {
		return a;
	}

	@Override
	public Set<Object> a() {
		return Collections.emptySet();
	}
}
