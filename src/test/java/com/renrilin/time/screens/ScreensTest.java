/*
 * Tests the moves between screens: loading into the menu, the menu into a round, the back key back
 * to the menu, and a pause and resume in the middle of a round. Preferences are cleared before
 * each test, and each test builds its own HeadlessGame, so every one starts from a first run.
 */
package com.renrilin.time.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.renrilin.time.assets.Assets;
import com.renrilin.time.world.GameScreenWorldController;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.math.Rectangle;
import org.junit.Before;
import org.junit.Test;

public class ScreensTest
{
    @Before
    public void firstRun ()
    {
        HeadlessGame.clearSavedProgress();
    }

    @Test
    public void startLoadsTheAssetsAndHandsOnToTheMenu ()
    {
        Object before = Assets.instance.assetLevelDecoration;
        HeadlessGame headless = new HeadlessGame();

        assertTrue(headless.game.getScreen() instanceof MenuScreen);
        // Loading builds a new decoration holder from a newly loaded atlas, whose box region is
        // 104 units wide.
        assertNotSame(before, Assets.instance.assetLevelDecoration);
        assertEquals(104, Assets.instance.assetLevelDecoration.box.getRegionWidth());
        verify(headless.handler).showAds(true);
    }

    @Test
    public void aTouchOnTheMenuStartsARoundLaidOutOnTheScreen ()
    {
        HeadlessGame headless = new HeadlessGame();
        headless.touch(100, 1500);

        assertTrue(headless.game.getScreen() instanceof GameScreen);
        verify(headless.handler).showAds(false);
        GameScreenWorldController round = headless.round();
        // Sprite bounds in world units, with the origin at the bottom left: spike strips along
        // both edges, the triangle near the bottom, and the box centred on 540, 960.
        assertEquals(new Rectangle(0, 0, 1080, 100), round.bottomSpikes.getSprite().getBoundingRectangle());
        assertEquals(new Rectangle(0, 1820, 1080, 100), round.topSpikes.getSprite().getBoundingRectangle());
        assertEquals(new Rectangle(480, 248, 120, 104), round.triangle.getSprite().getBoundingRectangle());
        assertEquals(new Rectangle(488, 908, 104, 104), round.box.getSprite().getBoundingRectangle());
    }

    @Test
    public void theBackKeyEndsTheRoundAndReturnsToTheMenu ()
    {
        HeadlessGame headless = new HeadlessGame();
        Music music = mock(Music.class);
        Assets.instance.music.background_music = music;
        headless.touch(540, 960);
        headless.shoot();
        headless.frames(5);
        GameScreenWorldController round = headless.round();

        headless.processor.keyDown(Keys.BACK);

        assertTrue(headless.game.getScreen() instanceof MenuScreen);
        // Leaving the round destroys every body in its world and stops the music.
        assertEquals(0, round.world.getBodyCount());
        verify(music).stop();
        // The menu takes a touch again, so its input processor was installed again when it was
        // shown.
        headless.touch(540, 960);
        assertTrue(headless.game.getScreen() instanceof GameScreen);
    }

    @Test
    public void resumeReloadsTheAssetsAndTheRoundCarriesOn ()
    {
        HeadlessGame headless = new HeadlessGame();
        headless.touch(540, 960);
        headless.shoot();
        headless.frames(5);
        Object before = Assets.instance.assetLevelDecoration;

        headless.game.pause();
        headless.game.resume();
        headless.frames(5);
        headless.shoot();

        // Resuming loads the assets again, while the round keeps its count of two bullets and its
        // stopwatch keeps running.
        assertNotSame(before, Assets.instance.assetLevelDecoration);
        assertEquals(2, headless.round().bulletsCreated);
        assertTrue(headless.round().getStopWatchTime() > 0);
    }
}
