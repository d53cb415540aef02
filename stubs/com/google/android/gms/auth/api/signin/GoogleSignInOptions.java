// Stand-in for Google Sign-In (Play services): the options a sign-in client is made with.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
	/** DEFAULT_GAMES_SIGN_IN */
	public static final GoogleSignInOptions g = new GoogleSignInOptions();

	public static class Builder {
		public Builder(GoogleSignInOptions options) {
		}

		/** build */
		public GoogleSignInOptions c() {
			return new GoogleSignInOptions();
		}
	}
}
