// Stand-in for Play Games' client, a sign-in service: synchronous; scores stay in memory.
package com.google.android.gms.games;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class GamesClient {

	private final AccountManager mAccounts;
	private final SharedPreferences mPrefs;
	private final Bundle mBestScores = new Bundle();
	private boolean mConnected;

	public GamesClient(Context context) {
		mAccounts = AccountManager.get(context);
		mPrefs = context.getSharedPreferences("games", Context.MODE_PRIVATE);
	}

	// The sign-in screen: signs in the device's first Google account
	public Intent getSignInIntent() {
		Account[] accounts = mAccounts.getAccountsByType("com.google");
		if (accounts.length > 0) {
			mPrefs.edit().putString("player", accounts[0].name).commit();
		}
		return new Intent("SIGN_IN");
	}

	public void connect() {
		// Connected here only means a player name is saved, with no server call, unlike the real
		// client, which connects over the network and reports through callbacks.
		mConnected = mPrefs.contains("player");
	}

	public void disconnect() {
		mConnected = false;
	}

	public boolean isConnected() {
		return mConnected;
	}

	public void signOut() {
		mPrefs.edit().remove("player").commit();
	}

	public Player getCurrentPlayer() {
		final String name = mPrefs.getString("player", null);
		return new Player() {
			public String getDisplayName() {
				return name;
			}
		};
	}

	public void submitScore(String leaderboardId, long score) {
		if (!mBestScores.containsKey(leaderboardId) || score > mBestScores.getLong(leaderboardId)) {
			mBestScores.putLong(leaderboardId, score);
		}
	}

	public Intent getAllLeaderboardsIntent() {
		return new Intent("SHOW_LEADERBOARDS").putExtras(mBestScores);
	}
}
