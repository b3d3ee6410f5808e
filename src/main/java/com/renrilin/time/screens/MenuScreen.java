/*
 * Shows the start screen. On show it turns ads on, reloads the saved preferences and installs an
 * input processor that replaces this screen with a new GameScreen on any touch. Each frame it
 * draws a prompt and the best time in a fixed 1080 × 1920 world. Because the preferences are
 * reloaded each time the menu opens, the best time drawn comes from what is stored then.
 */
package com.renrilin.time.screens;

import com.renrilin.time.main.AnyDirection;
import com.renrilin.time.utils.GameConstants;
import com.renrilin.time.utils.GamePreferences;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class MenuScreen extends AbstractGameScreen
{
    private Viewport viewport;
    private SpriteBatch batch;
    private BitmapFont font;

    public MenuScreen (Game game)
    {
        super(game);
    }
    @Override
    public void show ()
    {
        AnyDirection.myRequestHandler.showAds(true);
        GamePreferences.instance.load();

        // FitViewport scales the world to the window while keeping its aspect ratio, so the text
        // positions below stay in world units.
        viewport = new FitViewport(GameConstants.APP_WIDTH, GameConstants.APP_HEIGHT, new OrthographicCamera());
        batch = new SpriteBatch();
        font = new BitmapFont();
        font.getData().setScale(5);

        // Any touch starts a round.
        Gdx.input.setInputProcessor(new InputAdapter() {
            @Override
            public boolean touchDown (int screenX, int screenY, int pointer, int button)
            {
                game.setScreen(new GameScreen(game));
                return true;
            }
        });
    }
    @Override
    public void render (float deltaTime)
    {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        viewport.apply();
        batch.setProjectionMatrix(viewport.getCamera().combined);
        batch.begin();
        font.draw(batch, "TAP TO START", 0, GameConstants.APP_HEIGHT / 2 + 100, GameConstants.APP_WIDTH, Align.center, false);
        // The high score is held in milliseconds and shown with the same two-decimal format as the
        // round timer.
        font.draw(batch, "BEST " + GameScreen.formatTime(GamePreferences.instance.highscore), 0, GameConstants.APP_HEIGHT / 2 - 100, GameConstants.APP_WIDTH, Align.center, false);
        batch.end();
    }
    @Override
    public void resize (int width, int height)
    {
        // Passing true centres the camera on the world, so the world's origin sits at the bottom
        // left of the view.
        viewport.update(width, height, true);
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
