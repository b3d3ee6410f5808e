/*
 * Rating, sign-in and score actions, each also declared in IActivityRequestHandler.
 */
package com.renrilin.time.utils;

public interface IGoogleServices 
{
	public void rateGame();
	public void signIn();
          public void signOut();
          public boolean isSignedIn();
	public void submitScore(long highScore);
	public void showScores();
}
