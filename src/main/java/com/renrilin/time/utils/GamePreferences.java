/*
 * Holds the high score, the tutorial flag and five achievement unlock flags as public fields,
 * backed by the libGDX preferences file named in GameConstants. Callers run load to fill the
 * fields, change them directly, then run save to write every field and flush.
 */
package com.renrilin.time.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GamePreferences
{
	/**
	 * The instance is created when the class is first used, and the constructor calls Gdx.app, so
	 * the libGDX application must already be running by then.
	 */
	public static final GamePreferences instance=new GamePreferences();
	private Preferences prefs;
	public boolean tutorialCompleted;
	public boolean achievement_air_time_beginner_Unlocked;
	public boolean achievement_air_time_novice_Unlocked;
	public boolean achievement_air_time_expert_Unlocked;
	public boolean achievement_air_time_veteran_Unlocked;
	public boolean achievement_air_time_god_Unlocked;

	private GamePreferences () 
	{
		prefs=Gdx.app.getPreferences(GameConstants.PREFERENCES_FILE);
	}
    public int highscore;
	public void load()
	{
		// Missing keys fall back to 0 and false, so a first launch starts with no score, the
		// tutorial not done and nothing unlocked.
		highscore=prefs.getInteger("highscore",0);
        tutorialCompleted=prefs.getBoolean("tutorialCompleted",false);
        achievement_air_time_beginner_Unlocked=prefs.getBoolean("achievement_air_time_beginner_Unlocked",false);
        achievement_air_time_novice_Unlocked=prefs.getBoolean("achievement_air_time_novice_Unlocked",false);
        achievement_air_time_expert_Unlocked=prefs.getBoolean("achievement_air_time_expert_Unlocked",false);
        achievement_air_time_veteran_Unlocked=prefs.getBoolean("achievement_air_time_veteran_Unlocked",false);
        achievement_air_time_god_Unlocked=prefs.getBoolean("achievement_air_time_god_Unlocked",false);

	}
	public void save()
	{
		prefs.putInteger("highscore",highscore);
        prefs.putBoolean("tutorialCompleted",tutorialCompleted);
        prefs.putBoolean("achievement_air_time_beginner_Unlocked",achievement_air_time_beginner_Unlocked);
        prefs.putBoolean("achievement_air_time_novice_Unlocked",achievement_air_time_novice_Unlocked);
        prefs.putBoolean("achievement_air_time_expert_Unlocked",achievement_air_time_expert_Unlocked);
        prefs.putBoolean("achievement_air_time_veteran_Unlocked",achievement_air_time_veteran_Unlocked);
        prefs.putBoolean("achievement_air_time_god_Unlocked",achievement_air_time_god_Unlocked);
	    // The put calls are only written to storage once flush runs.
	    prefs.flush();
	}
}
