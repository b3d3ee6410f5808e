/*
 * Runs one round on screen: each frame first advances the world controller, then draws its objects
 * with one sprite batch under the controller's camera, and shows the elapsed time near the top.
 * show creates the controller, batch and font, and hide disposes the batch and font, so the screen
 * must be shown again before it renders after a hide. What is drawn follows the controller's
 * state: the small boxes instead of the box once they exist, the hints until the tutorial is done,
 * and the buttons once the game is over.
 */
package com.renrilin.time.screens;

import com.renrilin.time.sprites.Bullet;
import com.renrilin.time.sprites.SmallBox;
import com.renrilin.time.utils.GameConstants;
import com.renrilin.time.utils.GamePreferences;
import com.renrilin.time.world.GameScreenWorldController;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

public class GameScreen extends AbstractGameScreen
{
    GameScreenWorldController worldController;
    private SpriteBatch batch;
    private BitmapFont font;

    public GameScreen (Game game)
    {
        super(game);
    }
    /**
     * Milliseconds as seconds with two decimals.
     */
    static String formatTime (long millis)
    {
        // Example: 100500 ms becomes 100.5 seconds, printed as 100.50.
        return String.format("%.2f", millis / 1000f);
    }
    @Override
    public void show ()
    {
        worldController = new GameScreenWorldController(game);
        batch = new SpriteBatch();
        font = new BitmapFont();
        font.getData().setScale(5);
    }
    @Override
    public void render (float deltaTime)
    {
        // Updating before drawing means each frame shows the state after this frame's step.
        worldController.update(deltaTime);

        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        worldController.viewport.apply();
        batch.setProjectionMatrix(worldController.camera.combined);
        batch.begin();
        worldController.topSpikes.render(batch);
        worldController.bottomSpikes.render(batch);
        worldController.triangle.render(batch);
        if (worldController.isSmallBoxesExists()) {
            for (SmallBox smallBox : worldController.smallBoxHashMap.values()) smallBox.render(batch);
        } else {
            worldController.box.render(batch);
        }
        for (Bullet bullet : worldController.bulletHashMap.values()) bullet.render(batch);
        if (!GamePreferences.instance.tutorialCompleted) {
            worldController.tapToShootTutorial.render(batch);
            worldController.tiltToMoveTutorial.render(batch);
        }
        if (worldController.isGameOver()) {
            worldController.retryButton.render(batch);
            worldController.achievementButton.render(batch);
            worldController.leaderBoardButton.render(batch);
            worldController.ratingButton.render(batch);
        }
        // Centred across the full world width, 200 units below the top, in the default font scaled
        // five times.
        font.draw(batch, formatTime(worldController.getStopWatchTime()), 0, GameConstants.APP_HEIGHT - 200, GameConstants.APP_WIDTH, Align.center, false);
        batch.end();
    }
    @Override
    public void resize (int width, int height)
    {
        worldController.resize(width, height);
    }
    @Override
    public void hide ()
    {
        batch.dispose();
        font.dispose();
    }
    @Override
    public void pause () {}
}
