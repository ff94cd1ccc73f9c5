package com.lorlavan.freeshots3d;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.google.android.gms.games.GamesClient;
import com.google.android.gms.games.Player;
import com.unity3d.player.UnityPlayerActivity;

// Unity activity exposing Google Play Games sign-in and leaderboards.
public class UnityPlugin extends UnityPlayerActivity implements GameHelper.GameHelperListener   {
	
	// The GameHelper object that does most of the work for us
	protected GameHelper mHelper;
	private String[] mAdditionalScopes;
	GamesClient currentClient;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
    	
		mHelper = new GameHelper(this);

        // The listener must be registered here, before onStart calls mHelper.onStart.
        mHelper.setup(this);
		
        //To keep the screen on when playing
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	
	@Override
    protected void onStart() {
		
        super.onStart();
        
        mHelper.onStart(this);
    }
	
	@Override
	protected void onStop() {
		
	    super.onStop();
	    
	    mHelper.onStop();
	}

	// Handles the Sign in the user
	public void signIn()
	{
		
		// Sign-in is posted to the UI thread because callers may run on another thread;
		// runOnUiThread runs it at once when already on the UI thread.
		runOnUiThread(new Runnable() {
			  @Override
			  public void run() {
				  mHelper.beginUserInitiatedSignIn();
			  }
		});
	}
	
	// Handles the user signing out
		public void signOut()
		{
			
			runOnUiThread(new Runnable() {
				  @Override
				  public void run() {
					  mHelper.signOut();
				  }
			});
		}
	
	// Gets the user data
	public String getUserData()
	{
		String name = "NoUser";
		
		currentClient = mHelper.getGamesClient();

		if (mHelper.isSignedIn()) {
	        Player currentPlayer = currentClient.getCurrentPlayer();
	        name = currentPlayer.getDisplayName();
	    }
		
		// Returns "<signed in>;<name>", e.g. "false;NoUser" when signed out, or "true;" followed
		// by the display name.
		return mHelper.isSignedIn() + ";" + name;
	}
	
	// Shows all of the leaderboards
	public void showLeaderBoards() {
		if(currentClient == null) {
			currentClient = mHelper.getGamesClient();
		}
		
		if (mHelper.isSignedIn()) {
			// Request code 5001 returns through onActivityResult, which passes it on to mHelper.
			startActivityForResult(currentClient.getAllLeaderboardsIntent(), 5001);
		}
	}
	
	// Submits a score to the leaderboard
	public void submitScore(int userScore)
	{
		// The client is fetched on first use; getUserData also refreshes it.
		if(currentClient == null) {
			currentClient = mHelper.getGamesClient();
		}
		
		// When not signed in, the score is dropped without notice.
		if ( mHelper.isSignedIn() ) {
			currentClient.submitScore("YOUR_LEADERBOARD_ID", userScore);
		}
	}
	
	@Override
	public void onSignInFailed()
	{
         //Here you can display an action programmed to handle
         //unsuccessful signin
	}

	@Override
	public void onSignInSucceeded() 
	{
         //Here you can display an action programmed to handle
         //Successful signin
	}
	
   @Override
   protected void onActivityResult(int request, int response, Intent data) {
           super.onActivityResult(request, response, data);
           //does the connection to google play services
           mHelper.onActivityResult(request, response, data);
   }
}
