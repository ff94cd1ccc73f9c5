package com.lorlavan.freeshots3d;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Plays the Unity host: starts UnityPlugin and calls it as the game's scripts do.
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	// Adds the device's account, signs in and answers the sign-in screen
	static void signIn(UnityPlugin plugin, String player, int resultCode) {
		shadowOf(AccountManager.get(plugin)).addAccount(new Account(player, "com.google"));
		plugin.signIn();
		shadowOf(plugin).receiveResult(shadowOf(plugin).getNextStartedActivityForResult().intent, resultCode, null);
	}

	@Test
	public void run() {
		UnityPlugin plugin = Robolectric.buildActivity(UnityPlugin.class).setup().get();
		signIn(plugin, System.getProperty("player"), Activity.RESULT_OK);
		System.out.println(plugin.getUserData());
		for (String score : System.getProperty("scores").split(",")) {
			plugin.submitScore(Integer.parseInt(score));
		}
		plugin.showLeaderBoards();
		System.out.println(shadowOf(plugin).getNextStartedActivityForResult().intent.getExtras());
		plugin.signOut();
		System.out.println(plugin.getUserData());
	}
}
