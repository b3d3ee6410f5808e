/*
 * A shared singleton that tracks the one looping music track and the last game-over sound, so each
 * can be stopped later. Bullet sounds are played without being tracked.
 */
package com.renrilin.time.utils;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class AudioManager
{
	public static final AudioManager instance=new AudioManager();
	private Music playingMusic;
	private Sound gameOverSound;

	private AudioManager()
	{
	}
	/**
	 * Stops the music that is playing, then loops the given one at the given volume.
	 */
	public void play(Music music,float volume)
	{
		stopMusic();
		playingMusic=music;
		music.setLooping(true);
		music.setVolume(volume);
		music.play();
	}
	public void stopMusic()
	{
		if(playingMusic!=null)
			playingMusic.stop();
	}
	public void playBulletSound(Sound sound)
	{
		sound.play();
	}
	public void playGameOverSound(Sound sound)
	{
		// Kept so that stopGameOverSound can stop it. Sound.stop halts every playing instance of
		// that sound.
		gameOverSound=sound;
		sound.play();
	}
	public void stopGameOverSound()
	{
		if(gameOverSound!=null)
			gameOverSound.stop();
	}
}
