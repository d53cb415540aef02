// Stand-in for Firebase's Dependency: an interface a component needs, either one required instance or a set.
package com.google.firebase.components;

public final class n {
	private final Class<?> a;
	private final boolean b;

	private n(Class<?> anInterface, boolean required) {
		a = anInterface;
		b = required;
	}

	/** One instance of anInterface, which must be provided. */
	public static n b(Class<?> anInterface) {
		return new n(anInterface, true);
	}

	/** The set of all instances of anInterface, possibly empty. */
	public static n c(Class<?> anInterface) {
		return new n(anInterface, false);
	}

	public Class<?> a() {
		return a;
	}

	public boolean b() {
		return b;
	}

	@Override
	public String toString() {
		return (b ? "required " : "set of ") + a.getName();
	}
}
