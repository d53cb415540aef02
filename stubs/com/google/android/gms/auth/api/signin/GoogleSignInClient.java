// Stand-in for Google Sign-In (Play services): silent sign-in with the kept account, and the interactive sign-in Intent.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
	private final Activity activity;

	GoogleSignInClient(Activity activity) {
		this.activity = activity;
	}

	/** getSignInIntent */
	public Intent a() {
		return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
	}

	/** silentSignIn: fails while no account has signed in. */
	public Task<GoogleSignInAccount> b() {
		GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
		return new Task<>(account, account == null ? new ApiException("Sign-in required") : null);
	}
}
