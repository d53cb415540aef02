// Stand-in for Play Games' leaderboard client: keeps the account's best score per leaderboard and answers with the leaderboard Intent.
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

public class LeaderboardsClient {
	private final SharedPreferences scores;
	private final String player;

	LeaderboardsClient(Context context, GoogleSignInAccount account) {
		scores = context.getSharedPreferences("games_leaderboards", Context.MODE_PRIVATE);
		player = account.name;
	}

	/** submitScore: a leaderboard keeps the best score. */
	public void a(String leaderboardId, long score) {
		String key = player + "/" + leaderboardId;
		if (score > scores.getLong(key, Long.MIN_VALUE)) scores.edit().putLong(key, score).apply();
		Log.i("Games", "score " + score + " to " + leaderboardId);
	}

	/** getLeaderboardIntent */
	public Task<Intent> a(String leaderboardId) {
		Intent intent = new Intent("com.google.android.gms.games.VIEW_LEADERBOARD")
				.putExtra("leaderboard", leaderboardId)
				.putExtra("score", scores.getLong(player + "/" + leaderboardId, 0));
		return new Task<>(intent, null);
	}
}
