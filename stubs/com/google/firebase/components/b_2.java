// Stand-in for Firebase's Component: the interfaces it provides, what it depends on and the factory that builds it.
package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class b_2<T> {
	private final Set<Class<? super T>> a;
	private final Set<n> b;
	private final g_2 c;
	private final boolean d;

	private b_2(Set<Class<? super T>> interfaces, Set<n> dependencies, g_2 factory, boolean single) {
		a = Collections.unmodifiableSet(interfaces);
		b = Collections.unmodifiableSet(dependencies);
		c = factory;
		d = single;
	}

	/** A builder for a component providing anInterface and the additional ones. */
	@SafeVarargs
	public static <T> a_2<T> a(Class<T> anInterface, Class<? super T>... additional) {
		return new a_2<>(anInterface, additional);
	}

	/** A component serving an instance that already exists. */
	@SafeVarargs
	public static <T> b_2<T> a(T value, Class<T> anInterface, Class<? super T>... additional) {
		return a(anInterface, additional).a(container -> value).c();
	}

	/** A component adding value to the set of anInterface. */
	public static <T> b_2<T> b(T value, Class<T> anInterface) {
		return new b_2<>(new HashSet<>(Collections.singleton(anInterface)), new HashSet<>(), container -> value, false);
	}

	public Set<Class<? super T>> a() {
		return a;
	}

	public Set<n> b() {
		return b;
	}

	g_2 d() {
		return c;
	}

	/** Built when the container starts eager components; no component here asks for it. */
	public boolean e() {
		return false;
	}

	/** Built eagerly in the default app only; no component here asks for it. */
	public boolean f() {
		return false;
	}

	/** True for a component serving one instance, false for one adding to a set. */
	public boolean g() {
		return d;
	}

	@Override
	public String toString() {
		return "Component" + a + b;
	}

	public static final class a_2<T> {
		private final Set<Class<? super T>> a = new HashSet<>();
		private final Set<n> b = new HashSet<>();
		private g_2 c;

		private a_2(Class<T> anInterface, Class<? super T>[] additional) {
			a.add(anInterface);
			Collections.addAll(a, additional);
		}

		public a_2<T> a(n dependency) {
			b.add(dependency);
			return this;
		}

		public a_2<T> a(g_2 factory) {
			c = factory;
			return this;
		}

		public b_2<T> c() {
			return new b_2<>(a, b, c, true);
		}
	}
}
