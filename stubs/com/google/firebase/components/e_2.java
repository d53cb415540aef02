// Stand-in for Firebase's ComponentContainer: what a component factory may ask for.
package com.google.firebase.components;

import java.util.Set;

public interface e_2 {
	/** The one instance of anInterface, or null when no component provides it. */
	<T> T a(Class<T> anInterface);

	/** Every instance of anInterface contributed to a set. */
	<T> Set<T> b(Class<T> anInterface);

	<T> com.google.firebase.c.a_2<T> c(Class<T> anInterface);

	<T> com.google.firebase.c.a_2<Set<T>> d(Class<T> anInterface);
}
