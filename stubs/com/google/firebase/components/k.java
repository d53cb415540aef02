// Stand-in for Firebase's set provider: collects the instances of every component adding to one set.
package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

final class k implements com.google.firebase.c.a_2<Set<?>> {
	private final Set<s<?>> a;

	private k(Set<s<?>> providers) {
		a = providers;
	}

	static com.google.firebase.c.a_2<Set<?>> a(Set<s<?>> providers) {
		return new k(providers);
	}

	@Override
	public Set<?> a() {
		Set<Object> values = new HashSet<>();
		for (s<?> provider : a) {
			values.add(provider.a());
		}
		return Collections.unmodifiableSet(values);
	}
}
