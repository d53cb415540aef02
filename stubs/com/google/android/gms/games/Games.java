// Stand-in for Play Games: the leaderboard client of a signed-in account.
package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class Games {
	/** getLeaderboardsClient */
	public static LeaderboardsClient a(Context context, GoogleSignInAccount account) {
		return new LeaderboardsClient(context, account);
	}
}
