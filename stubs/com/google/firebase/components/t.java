// Stand-in for Firebase's MissingDependencyException: a component needs an interface nothing provides.
package com.google.firebase.components;

public class t extends RuntimeException {
	public t(String message) {
		super(message);
	}
}
