// Stand-in for Firebase's global library version registrar: versions registered outside the component container.
package com.google.firebase.e;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class d_2 {
	private static final d_2 a = new d_2();
	private final Set<f_2> b = new HashSet<>();

	public static d_2 b() {
		return a;
	}

	public synchronized void a(String name, String version) {
		b.add(new f_2(name, version));
	}

	synchronized Set<f_2> a() {
		return Collections.unmodifiableSet(new HashSet<>(b));
	}
}
