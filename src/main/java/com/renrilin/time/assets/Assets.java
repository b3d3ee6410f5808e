/*
 * Loads the game's texture atlas, two sounds and the background music through a libGDX
 * AssetManager, and exposes them through one shared instance. getAssetManager must run before any
 * of the three public holders is read, because each holder is built from the loaded manager and
 * stays null until then. Each call builds new holders, so references taken earlier keep pointing
 * at the previous objects.
 */
package com.renrilin.time.assets;

import com.renrilin.time.utils.GameConstants;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Disposable;

public class Assets implements Disposable
{
	/**
	 * Created eagerly. The private constructor leaves every field empty until getAssetManager
	 * runs.
	 */
	public static final Assets instance=new Assets();
	private AssetManager assetManager;
	public AssetLevelDecoration assetLevelDecoration;
	public AssetSounds sounds;
	public AssetMusic music;

	private Assets()
	{
	}
	/**
	 * Loads every asset into the given manager and blocks until it is done. Called at start and
	 * again on resume with a new manager.
	 */
	public void getAssetManager(AssetManager assetManager)
	{
		this.assetManager=assetManager;
		assetManager.load(GameConstants.TEXTURE_ATLAS_OBJECTS,TextureAtlas.class);
		assetManager.load(GameConstants.BULLET_SOUND,Sound.class);
		assetManager.load(GameConstants.GAME_OVER_SOUND,Sound.class);
		assetManager.load(GameConstants.BACKGROUND_MUSIC,Music.class);
		// finishLoading blocks until loading is done, so the get calls below find every asset
		// ready. AssetManager.get throws for an asset that has not finished loading.
		assetManager.finishLoading();

		TextureAtlas atlas=assetManager.get(GameConstants.TEXTURE_ATLAS_OBJECTS);
		assetLevelDecoration=new AssetLevelDecoration(atlas);
		sounds=new AssetSounds(assetManager);
		music=new AssetMusic(assetManager);
	}
	@Override
	public void dispose()
	{
		// Disposing the manager also disposes the atlas, sounds and music it loaded, so the
		// regions and sounds held below are unusable afterwards.
		assetManager.dispose();
	}

	public class AssetLevelDecoration
	{
		public final AtlasRegion bullet,box,spikes,triangle;
		public final AtlasRegion retryButton,achievementButton,leaderBoardButton,ratingButton;
		public final AtlasRegion tapToShootTutorial,tiltToMoveTutorial;

		public AssetLevelDecoration(TextureAtlas atlas)
		{
			bullet=atlas.findRegion("bullet");
			box=atlas.findRegion("box");
			spikes=atlas.findRegion("spikes");
			triangle=atlas.findRegion("triangle");
			retryButton=atlas.findRegion("retryButton");
			achievementButton=atlas.findRegion("achievementButton");
			leaderBoardButton=atlas.findRegion("leaderBoardButton");
			ratingButton=atlas.findRegion("ratingButton");
			tapToShootTutorial=atlas.findRegion("tapToShootTutorial");
			tiltToMoveTutorial=atlas.findRegion("tiltToMoveTutorial");
		}
	}

	public class AssetSounds
	{
		public Sound bullet_sound,game_over_sound;

		public AssetSounds(AssetManager am)
		{
			bullet_sound=am.get(GameConstants.BULLET_SOUND,Sound.class);
			game_over_sound=am.get(GameConstants.GAME_OVER_SOUND,Sound.class);
		}
	}

	public class AssetMusic
	{
		public Music background_music;

		public AssetMusic(AssetManager am)
		{
			background_music=am.get(GameConstants.BACKGROUND_MUSIC,Music.class);
		}
	}
}
