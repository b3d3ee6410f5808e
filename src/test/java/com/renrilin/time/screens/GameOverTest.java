/*
 * Tests what follows the end of a round: the saved best time, the score and achievements sent to
 * the phone services, the sounds, the buttons, and the pieces the box breaks into. Each test
 * starts from cleared preferences and a fresh headless game at the menu. HeadlessGame.playRound
 * plays each round: it starts one, fires once and waits for the box to reach the spikes. A round's
 * length is fixed by making the stopwatch report a chosen time.
 */
package com.renrilin.time.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyLong;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.renrilin.time.assets.Assets;
import com.renrilin.time.sprites.SmallBox;
import com.renrilin.time.utils.GameConstants;
import com.renrilin.time.utils.GamePreferences;
import com.renrilin.time.world.GameScreenWorldController;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import org.apache.commons.lang3.time.StopWatch;
import org.junit.Before;
import org.junit.Test;
import org.mockito.MockedConstruction;

public class GameOverTest
{
    private HeadlessGame headless;

    @Before
    public void firstRun ()
    {
        HeadlessGame.clearSavedProgress();
        headless = new HeadlessGame();
    }

    /** Plays a round from the menu whose stopwatch reads the given time. */
    private GameScreenWorldController playRoundLasting (long millis)
    {
        // mockConstruction applies only inside this try block, so every StopWatch the round
        // creates returns millis, and later ones are real again. The first one built must have
        // been stopped when the game ended.
        try (MockedConstruction<StopWatch> watches = mockConstruction(StopWatch.class,
            (watch, context) -> when(watch.getTime()).thenReturn(millis))) {
            GameScreenWorldController round = headless.playRound();
            verify(watches.constructed().get(0)).stop();
            return round;
        }
    }

    @Test
    public void theBoxOnTheSpikesEndsTheRun ()
    {
        Music music = mock(Music.class);
        Sound gameOverSound = mock(Sound.class);
        // Swapped in before the round starts, so its plays and stops land on the mocks.
        Assets.instance.music.background_music = music;
        Assets.instance.sounds.game_over_sound = gameOverSound;

        GameScreenWorldController round = playRoundLasting(100_500);

        assertTrue(round.isGameOver());
        assertEquals(100_500, GamePreferences.instance.highscore);
        // 100_500 ms is reported as 100 whole seconds, while the stored best keeps the
        // milliseconds.
        verify(headless.handler).submitScore(100);
        verify(headless.handler).unlockAchievement(GameConstants.ACHIEVEMENT_AIR_TIME_VETERAN);
        verify(gameOverSound).play();
        verify(music).stop();
        assertNotNull(round.retryButton);
        assertNotNull(round.achievementButton);
        assertNotNull(round.leaderBoardButton);
        assertNotNull(round.ratingButton);

        // The box breaks into 64 small boxes. After two seconds of frames at 1/60 s, each rests at
        // a height near 1.1 m.
        assertEquals(64, round.smallBoxHashMap.size());
        headless.frames(120);
        for (SmallBox piece : round.smallBoxHashMap.values()) {
            assertEquals(1.1f, piece.getBody().getPosition().y, 0.1f);
        }
    }

    @Test
    public void theHighestTierReachedIsUnlockedOnce ()
    {
        long[] times = {9_999, 10_000, 20_000, 50_000, 120_000, 200_000};
        String[] tiers = {null, GameConstants.ACHIEVEMENT_AIR_TIME_BEGINNER, GameConstants.ACHIEVEMENT_AIR_TIME_NOVICE,
            GameConstants.ACHIEVEMENT_AIR_TIME_EXPERT, GameConstants.ACHIEVEMENT_AIR_TIME_VETERAN, GameConstants.ACHIEVEMENT_AIR_TIME_GOD};
        for (int i = 0; i < times.length; i++) {
            HeadlessGame.clearSavedProgress();
            headless = new HeadlessGame();
            playRoundLasting(times[i]);
            playRoundLasting(times[i]);

            // Two equal rounds are played for each time. Verify defaults to exactly one call, so a
            // second unlock of the same tier fails the test, and the 9_999 ms round must unlock
            // nothing.
            if (tiers[i] == null) verify(headless.handler, never()).unlockAchievement(anyString());
            else verify(headless.handler).unlockAchievement(anyString());
            if (tiers[i] != null) verify(headless.handler).unlockAchievement(tiers[i]);
        }
    }

    @Test
    public void aBestTimeNotBeatenInWholeSecondsIsKept ()
    {
        GamePreferences.instance.highscore = 30_000;
        GamePreferences.instance.save();

        // 30_900 and 30_000 ms are both 30 whole seconds, so the stored best stays and no score is
        // submitted.
        playRoundLasting(30_900);

        assertEquals(30_000, GamePreferences.instance.highscore);
        verify(headless.handler, never()).submitScore(anyLong());
    }

    @Test
    public void theButtonsCallThePhoneServicesAndRetryStartsAFreshRound ()
    {
        GameScreenWorldController round = headless.playRound();

        // The points are world units with y pointing up. HeadlessGame flips them into screen
        // coordinates.
        headless.touch(790, 360);
        verify(headless.handler).showAchievements();
        headless.touch(290, 360);
        verify(headless.handler).showScores();
        headless.touch(540, 360);
        verify(headless.handler).rateGame();

        // The retry touch shows an interstitial ad, empties the old round's physics world and puts
        // a new, running round on screen.
        headless.touch(540, 660);
        verify(headless.handler).showInterstitialAd();
        assertEquals(0, round.world.getBodyCount());
        assertNotSame(round, headless.round());
        assertFalse(headless.round().isGameOver());
    }

    @Test
    public void progressSurvivesARestart ()
    {
        playRoundLasting(20_000);

        // Reads the file straight from the test preferences folder, as a restarted game would.
        Preferences saved = new HeadlessPreferences(GameConstants.PREFERENCES_FILE, HeadlessGame.PREFERENCES_DIRECTORY);
        assertEquals(20_000, saved.getInteger("highscore"));
        assertTrue(saved.getBoolean("tutorialCompleted"));
        assertTrue(saved.getBoolean("achievement_air_time_novice_Unlocked"));
    }
}
