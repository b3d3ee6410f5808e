package com.renrilin.time.screens;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.renrilin.time.main.AnyDirection;
import com.renrilin.time.utils.GameConstants;
import com.renrilin.time.utils.GamePreferences;
import com.renrilin.time.utils.IActivityRequestHandler;
import com.renrilin.time.world.GameScreenWorldController;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import java.nio.IntBuffer;
import org.mockito.stubbing.Answer;

/**
 * The real game on a headless libGDX with GL mocked, a 1080 × 1920 screen and 60 frames a second,
 * driven the way the backend drives it: create, render, and touches and keys through the input
 * processor the game sets. The phone services are a Mockito mock.
 */
class HeadlessGame
{
    /** Under the home folder, beside the desktop game's own .prefs/, which the tests leave alone. */
    static final String PREFERENCES_DIRECTORY = ".prefs-tests/";

    static {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.updatesPerSecond = -1; // no loop of its own: the tests render
        config.preferencesDirectory = PREFERENCES_DIRECTORY;
        new HeadlessApplication(new ApplicationAdapter() {}, config);
        GL20 gl = mock(GL20.class);
        Answer<Void> statusOk = i -> {
            int pname = i.getArgument(1);
            if (pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS) i.<IntBuffer>getArgument(2).put(0, 1);
            return null;
        };
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(statusOk).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
        doAnswer(statusOk).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
        Gdx.gl = Gdx.gl20 = gl;
    }

    final IActivityRequestHandler handler = mock(IActivityRequestHandler.class);
    final AnyDirection game = new AnyDirection(handler);
    InputProcessor processor;
    float accelerometerX;

    /** Starts the game and renders its first frame, in which the loading screen hands on to the menu. */
    HeadlessGame ()
    {
        Input input = mock(Input.class);
        doAnswer(i -> processor = i.getArgument(0)).when(input).setInputProcessor(any());
        when(input.getAccelerometerX()).thenAnswer(i -> accelerometerX);
        Gdx.input = input;
        Graphics graphics = mock(Graphics.class);
        when(graphics.getWidth()).thenReturn(GameConstants.APP_WIDTH);
        when(graphics.getHeight()).thenReturn(GameConstants.APP_HEIGHT);
        when(graphics.getDeltaTime()).thenReturn(1 / 60f);
        Gdx.graphics = graphics;
        game.create();
        game.render();
    }

    /** A first run: no saved progress. */
    static void clearSavedProgress ()
    {
        Preferences prefs = Gdx.app.getPreferences(GameConstants.PREFERENCES_FILE);
        prefs.clear();
        prefs.flush();
        GamePreferences.instance.load();
    }

    /** A touch at a point of the 1080 × 1920 world, whose y axis points up. */
    void touch (float x, float y)
    {
        processor.touchDown((int)x, (int)(GameConstants.APP_HEIGHT - y), 0, 0);
    }

    void shoot ()
    {
        touch(540, 20);
    }

    void frames (int count)
    {
        for (int i = 0; i < count; i++) game.render();
    }

    GameScreenWorldController round ()
    {
        return ((GameScreen)game.getScreen()).worldController;
    }

    /**
     * From the menu or a game over: starts a round with a touch on the retry button's place, fires
     * one shot and lets the box fall onto the bottom spikes.
     */
    GameScreenWorldController playRound ()
    {
        touch(540, 660);
        shoot();
        for (int i = 0; i < 600 && !round().isGameOver(); i++) game.render();
        game.render();
        return round();
    }
}
