// Stand-in for Firebase's CycleDetector: refuses components whose dependencies lead back to themselves.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

final class m {
	private m() {
	}

	static void a(List<b_2<?>> components) {
		Map<Class<?>, List<b_2<?>>> providers = new HashMap<>();
		for (b_2<?> component : components) {
			for (Class<?> anInterface : component.a()) {
				providers.computeIfAbsent(anInterface, key -> new ArrayList<>()).add(component);
			}
		}
		// false while a component's dependencies are being walked, true once they are done
		Map<b_2<?>, Boolean> visited = new IdentityHashMap<>();
		for (b_2<?> component : components) {
			a(component, providers, visited);
		}
	}

	private static void a(b_2<?> component, Map<Class<?>, List<b_2<?>>> providers, Map<b_2<?>, Boolean> visited) {
		Boolean done = visited.get(component);
		if (done != null) {
			if (!done) throw new IllegalStateException("Dependency cycle detected at " + component);
			return;
		}
		visited.put(component, false);
		for (n dependency : component.b()) {
			for (b_2<?> provider : providers.getOrDefault(dependency.a(), Collections.emptyList())) {
				a(provider, providers, visited);
			}
		}
		visited.put(component, true);
	}
}
