/*
 * Robolectric tests that drive UnityPlugin through the shared signIn helper and check what
 * getUserData reports and which leaderboard screen it opens, with each test building its own
 * activity.
 */
package com.lorlavan.freeshots3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class UnityPluginTest {

	@Test
	public void signInLastsUntilSignOut() {
		ActivityController<UnityPlugin> app = Robolectric.buildActivity(UnityPlugin.class).setup();
		UnityPlugin plugin = app.get();
		UnityHostExample.signIn(plugin, "ann", Activity.RESULT_CANCELED);
		assertEquals("false;NoUser", plugin.getUserData());
		UnityHostExample.signIn(plugin, "ann", Activity.RESULT_OK);
		assertEquals("true;ann", plugin.getUserData());
		// A stop and restart must keep the sign-in, which the stub client holds as a saved player
		// name in preferences rather than in memory.
		app.stop().restart();
		assertEquals("true;ann", plugin.getUserData());
		plugin.signOut();
		assertEquals("false;NoUser", plugin.getUserData());
		app.stop().restart();
		assertEquals("false;NoUser", plugin.getUserData());
	}

	@Test
	public void scoresNeedSignIn() {
		UnityPlugin plugin = Robolectric.buildActivity(UnityPlugin.class).setup().get();
		plugin.submitScore(500);
		plugin.showLeaderBoards();
		assertNull(shadowOf(plugin).getNextStartedActivityForResult());
		UnityHostExample.signIn(plugin, "ann", Activity.RESULT_OK);
		plugin.submitScore(120);
		plugin.submitScore(80);
		plugin.showLeaderBoards();
		IntentForResult shown = shadowOf(plugin).getNextStartedActivityForResult();
		assertEquals(5001, shown.requestCode);
		// The stub keeps only the highest score per leaderboard, so 120 beats 80, and the 500 sent
		// before sign-in must never have been recorded.
		assertEquals(120L, shown.intent.getLongExtra("YOUR_LEADERBOARD_ID", 0));
	}
}
