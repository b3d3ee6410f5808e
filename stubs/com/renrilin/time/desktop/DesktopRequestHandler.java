/*
 * Keeps sign-in and ad flags, unlocked achievement IDs and the best submitted score in public
 * fields; every method but isSignedIn logs its call.
 */
package com.renrilin.time.desktop;

import com.renrilin.time.utils.IActivityRequestHandler;
import com.badlogic.gdx.Gdx;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the phone's ads, Play Games sign-in, achievements, leaderboard and store rating,
 * which are not rebuilt here. It keeps what it is told and logs each call.
 */
public class DesktopRequestHandler implements IActivityRequestHandler
{
	private static final String TAG="DesktopRequestHandler";
	public boolean signedIn,adsShown;
	public final Set<String> unlockedAchievements=new HashSet<>();
	public long bestScore;

	private void log(String message)
	{
		Gdx.app.log(TAG,message);
	}
	@Override
	public void uploadPreviousGameData()
	{
		log("uploadPreviousGameData");
	}
	@Override
	public void showAds(boolean show)
	{
		adsShown=show;
		log("showAds "+show);
	}
	@Override
	public void unlockAchievement(String achievementID)
	{
		unlockedAchievements.add(achievementID);
		log("unlockAchievement "+achievementID);
	}
	@Override
	public void showInterstitialAd()
	{
		log("showInterstitialAd");
	}
	@Override
	public void rateGame()
	{
		log("rateGame");
	}
	@Override
	public void signIn()
	{
		signedIn=true;
		log("signIn");
	}
	@Override
	public void signOut()
	{
		signedIn=false;
		log("signOut");
	}
	@Override
	public boolean isSignedIn()
	{
		return signedIn;
	}
	@Override
	public void submitScore(long highScore)
	{
		bestScore=Math.max(bestScore,highScore);
		log("submitScore "+highScore);
	}
	@Override
	public void showScores()
	{
		log("showScores");
	}
	@Override
	public void showAchievements()
	{
		log("showAchievements");
	}
}
