// Stand-in for Google Sign-In (Play services): no account until an interactive sign-in result brings one; the account is kept in preferences.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
	/** Extra of a sign-in result Intent: the name of the account that signed in. */
	public static final String EXTRA_ACCOUNT = "account";
	/** Extra of a failed sign-in result Intent: the failure's message. */
	public static final String EXTRA_ERROR = "error";
	private static Context app;

	public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
		app = activity.getApplicationContext();
		return new GoogleSignInClient(activity);
	}

	public static GoogleSignInAccount getLastSignedInAccount(Context context) {
		String name = prefs(context).getString(EXTRA_ACCOUNT, null);
		return name == null ? null : new GoogleSignInAccount(name);
	}

	/** Reads the result of the sign-in activity: an account to keep, or a failure with its message. */
	public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
		String name = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
		if (name == null)
			return new Task<>(null, new ApiException(data == null ? null : data.getStringExtra(EXTRA_ERROR)));
		if (app != null) prefs(app).edit().putString(EXTRA_ACCOUNT, name).apply();
		return new Task<>(new GoogleSignInAccount(name), null);
	}

	static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
	}
}
