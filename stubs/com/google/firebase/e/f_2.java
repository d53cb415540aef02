// Stand-in for Firebase's LibraryVersion: a library's name and version, published as a set component.
package com.google.firebase.e;

public final class f_2 {
	private final String a;
	private final String b;

	f_2(String name, String version) {
		a = name;
		b = version;
	}

	/** A component adding this library's version to the set the user agent is made of. */
	public static com.google.firebase.components.b_2<f_2> a(String name, String version) {
		return com.google.firebase.components.b_2.b(new f_2(name, version), f_2.class);
	}

	public String a() {
		return a;
	}

	public String b() {
		return b;
	}
}
