/*
 * Tests play within one round: firing, the start of the run, tilt, wrapping at the screen edges,
 * removing bullets, the box's fall and the first-run hints. Before each test the preferences are
 * cleared, and a touch in the middle of the menu starts a round. That round is kept as the round
 * under test.
 */
package com.renrilin.time.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renrilin.time.sprites.Bullet;
import com.renrilin.time.utils.GamePreferences;
import com.renrilin.time.world.GameScreenWorldController;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import org.junit.Before;
import org.junit.Test;

public class RoundTest
{
    private HeadlessGame headless;
    private GameScreenWorldController round;

    @Before
    public void startRound ()
    {
        HeadlessGame.clearSavedProgress();
        headless = new HeadlessGame();
        headless.touch(540, 960);
        round = headless.round();
    }

    @Test
    public void aTouchOnTheBottomSpikesFiresFromTheTipAndStartsTheRun () throws InterruptedException
    {
        // A touch above the bottom spikes fires nothing and does not start the run.
        headless.touch(540, 600);
        assertTrue(round.bulletHashMap.isEmpty());
        assertFalse(round.isGameStarted());

        headless.shoot();
        // Lets the stopwatch move past zero before it is read.
        Thread.sleep(5);

        Bullet bullet = round.bulletHashMap.get("0");
        assertEquals(new Vector2(5.4f, 3.52f).toString(), bullet.getBody().getPosition().toString());
        assertTrue(bullet.getBody().getLinearVelocity().y > 0);
        assertTrue(round.isGameStarted());
        assertTrue(round.getStopWatchTime() > 0);
        assertTrue(GamePreferences.instance.tutorialCompleted);
    }

    @Test
    public void tiltMovesTheTriangle ()
    {
        headless.shoot();
        headless.accelerometerX = -1;
        headless.frames(30);

        assertTrue(round.triangle.getBody().getPosition().x > 7.2f);
        // The sprite follows the body: its left edge plus half of its 120-unit width equals the
        // body's x times 100.
        assertEquals(round.triangle.getBody().getPosition().x * 100, round.triangle.getSprite().getX() + 60, 0.5f);
    }

    @Test
    public void theTriangleAndTheBoxWrapAcrossBothEdges ()
    {
        headless.shoot();
        for (Body body : new Body[] {round.triangle.getBody(), round.box.getBody()}) {
            float y = body.getPosition().y;
            // A body pushed past either edge appears at the opposite edge on the next frame: -0.7
            // m becomes 10.8 m, the 1080-unit width, and 11.5 m becomes 0.
            body.setTransform(-0.7f, y, 0);
            headless.frames(1);
            assertEquals(10.8f, body.getPosition().x, 1e-4f);

            body.setTransform(11.5f, y, 0);
            headless.frames(1);
            assertEquals(0f, body.getPosition().x, 1e-4f);
        }
    }

    @Test
    public void bulletsPushTheBoxUpAndAreRemovedOnceTheyLeaveIt ()
    {
        boolean pushedUp = false;
        for (int i = 0; i < 60; i++) {
            if (i % 5 == 0) headless.shoot();
            headless.frames(1);
            pushedUp |= round.box.getBody().getLinearVelocity().y > 0;
        }
        assertTrue(pushedUp);
        // the first bullet struck the box and left it, well below the top of the screen
        assertFalse(round.bulletHashMap.containsKey("0"));
        // Four bodies remain besides the bullets still in the map, so a removed bullet's body is
        // gone from the world as well.
        assertEquals(4 + round.bulletHashMap.size(), round.world.getBodyCount());
    }

    @Test
    public void aBulletThatMissesIsRemovedPastTheTop ()
    {
        round.box.getBody().setTransform(2, 15, 0);
        headless.shoot();
        headless.frames(80);

        assertFalse(round.isGameOver());
        assertTrue(round.bulletHashMap.isEmpty());
        assertEquals(4, round.world.getBodyCount());
    }

    @Test
    public void theBoxHangsUntilTheRunStartsThenFallsWithoutTurning ()
    {
        headless.frames(30);
        // Until the first shot the box stays at its start height, 9.6 m, the centre of its 908 +
        // 52 rectangle.
        assertEquals(9.6f, round.box.getBody().getPosition().y, 1e-4f);

        round.box.getBody().setTransform(2, 9.6f, 0.5f);
        headless.shoot();
        headless.accelerometerX = -1;
        headless.frames(30);

        Body box = round.box.getBody();
        assertTrue(box.getPosition().y < 8.5f);
        // The angle set by hand is kept while the box falls, and the sprite's rotation shows it in
        // degrees.
        assertEquals(0.5f, box.getAngle(), 1e-4f);
        assertEquals(box.getAngle() * MathUtils.radiansToDegrees, round.box.getSprite().getRotation(), 1e-2f);
    }

    @Test
    public void theHintsShowOnAFirstRunOnly ()
    {
        assertNotNull(round.tapToShootTutorial);
        assertNotNull(round.tiltToMoveTutorial);
        headless.shoot();
        headless.frames(1);
        assertTrue(GamePreferences.instance.tutorialCompleted);

        for (int i = 0; i < 600 && !round.isGameOver(); i++) headless.frames(1);
        headless.touch(540, 660);

        // Neither the retry round nor a round in a new game that reads the same saved preferences
        // has the hints.
        assertNull(headless.round().tapToShootTutorial);
        assertNull(new HeadlessGame().playRound().tiltToMoveTutorial);
    }
}
