// Stand-in for Play services' argument checks (Preconditions), as the vendored Firebase component container calls them.
package com.google.android.gms.common.internal;

public final class t {
	/** checkNotNull: returns reference, or throws NullPointerException with message when it is null. */
	public static <T> T a(T reference, Object message) {
		if (reference == null) throw new NullPointerException(String.valueOf(message));
		return reference;
	}
}
