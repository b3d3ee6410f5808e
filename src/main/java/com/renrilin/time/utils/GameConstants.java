/*
 * Shared tuning values, asset paths, the screen size, the preferences file name, Box2D collision
 * categories and achievement IDs. The tuning block at the top uses non-final statics, so any code
 * can change those values at runtime. Everything after it is fixed.
 */
package com.renrilin.time.utils;

public class GameConstants
{
	//--------------------------------DEV CONSTANTS
	//constants for partical system
	
	public static float PARTICLE_SPRITE_SCALE=1f/2f;
	public static float NORMAL_PARTICAL_SPEED=5;//partical speed magnitude
	public static float SPLIT_PARTICAL_SPEED=7;
	public static float SUICIDE_PARTICAL_SPEED=9;
	
	public static float HERO_SPEED=4;
	public static float BULLET_SPEED=15;
	public static float INVISIBLE_PARTICLE_SPEED=0;
	public static float COLLISION_SPEED=20;
	public static float LINEAR_DAMPING=1;
		
	public static float BLAST_RADIUS=1;
	public static float FRAME_DURATION=0.025f;
	public static float SPLIT_PARTICAL_TIME=200;
	public static float SUICIDE_PARTICAL_COUNT=1;
	public static float DEATH_SAW_TIME=500;
	//--------------------------------DEV CONSTANTS
	
	public static final String TEXTURE_ATLAS_OBJECTS="gameAssets.txt";
	public static final int APP_WIDTH=1080;
	public static final int APP_HEIGHT=1920;
	public static final String BULLET_SOUND="sounds/bulletSound.ogg";
	public static final String BULLET_SOUND2="sounds/bulletSound2.ogg";
	public static final String BACKGROUND_MUSIC="music/music.ogg";
	public static final String GAME_OVER_SOUND="sounds/gameover.ogg";
	
	public final static String PREFERENCES_FILE = "airtimeprefs";	
	
	/**
	 * Pixel values are divided by this to get Box2D meters, so 100 pixels make one meter and the
	 * 1080-pixel width spans 10.8 meters.
	 */
	public static final float PIXELS_TO_METERS=100.0f;
	
	/**
	 * Each category is a distinct single bit, so categories can be OR-ed into one mask:
	 * CATEGORY_BOX | CATEGORY_SMALL_BOX gives 0x0011.
	 */
	public static final short CATEGORY_BOX=0x0001;
	public static final short CATEGORY_BULLET=0x0002;
	public static final short CATEGORY_TRIANGLE=0x0004;
	public static final short CATEGORY_SPIKES=0x0008;
	public static final short CATEGORY_SMALL_BOX=0x0010;
	
	/**
	 * Each of these IDs with "_Unlocked" added matches the preference key that GamePreferences
	 * uses for that unlock flag.
	 */
	public static final String ACHIEVEMENT_AIR_TIME_BEGINNER="achievement_air_time_beginner";
	public static final String ACHIEVEMENT_AIR_TIME_NOVICE="achievement_air_time_novice";
	public static final String ACHIEVEMENT_AIR_TIME_EXPERT="achievement_air_time_expert";
	public static final String ACHIEVEMENT_AIR_TIME_VETERAN="achievement_air_time_veteran";
	public static final String ACHIEVEMENT_AIR_TIME_GOD="achievement_air_time_god";
	
	
}
