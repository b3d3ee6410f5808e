/*
 * Platform actions the game can request, covering ads, achievements, sign-in, scores, rating and
 * uploading earlier game data. AnyDirection holds one statically.
 */
package com.renrilin.time.utils;

public interface IActivityRequestHandler 
{
	public void uploadPreviousGameData();
	public void showAds(boolean show);
	public void unlockAchievement(String achievementID);
	public void showInterstitialAd();
	public void rateGame();
	public void signIn();
          public void signOut();
          public boolean isSignedIn();
	public void submitScore(long highScore);
	public void showScores();
	public void showAchievements();
}
