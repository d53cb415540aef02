// Stand-in for Google Sign-In (Play services): a signed-in account.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
	public final String name;

	public GoogleSignInAccount(String name) {
		this.name = name;
	}
}
