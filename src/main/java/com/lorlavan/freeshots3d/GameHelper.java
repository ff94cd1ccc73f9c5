/*
 * Wraps a GamesClient so an activity can sign players in and out and learn each outcome through a
 * GameHelperListener. setup must run first, since it creates the client that every other method
 * uses. onStart and a RESULT_OK from the sign-in screen both reach connect, which reads isSignedIn
 * at once and calls the matching listener method.
 */
package com.lorlavan.freeshots3d;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.games.GamesClient;

// Signs the player in and out of Play Games and tells the listener.
public class GameHelper {

	public interface GameHelperListener {
		void onSignInFailed();
		void onSignInSucceeded();
	}

	// Request code of the sign-in screen
	static final int RC_SIGN_IN = 9001;

	private final Activity mActivity;
	private GameHelperListener mListener;
	private GamesClient mGamesClient;

	public GameHelper(Activity activity) {
		mActivity = activity;
	}

	public void setup(GameHelperListener listener) {
		mListener = listener;
		mGamesClient = new GamesClient(mActivity);
	}

	// Signs in, with no screen, a player who signed in before
	public void onStart(Activity activity) {
		connect();
	}

	public void onStop() {
		mGamesClient.disconnect();
	}

	public void beginUserInitiatedSignIn() {
		if (isSignedIn()) {
			mListener.onSignInSucceeded();
		} else {
			// The screen's result comes back only through onActivityResult, so the host activity
			// must forward it with this same request code.
			mActivity.startActivityForResult(mGamesClient.getSignInIntent(), RC_SIGN_IN);
		}
	}

	public void onActivityResult(int request, int response, Intent data) {
		if (request == RC_SIGN_IN) {
			if (response == Activity.RESULT_OK) {
				connect();
			} else {
				mListener.onSignInFailed();
			}
		}
	}

	public void signOut() {
		mGamesClient.signOut();
		mGamesClient.disconnect();
	}

	public GamesClient getGamesClient() {
		return mGamesClient;
	}

	public boolean isSignedIn() {
		return mGamesClient.isConnected();
	}

	private void connect() {
		mGamesClient.connect();
		if (isSignedIn()) {
			mListener.onSignInSucceeded();
		} else {
			mListener.onSignInFailed();
		}
	}
}
