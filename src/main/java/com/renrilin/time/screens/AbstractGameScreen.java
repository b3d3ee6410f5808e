/*
 * Base for game screens: it keeps the Game so subclasses can switch screens, leaves rendering and
 * the other lifecycle hooks to subclasses, and ties resume and dispose to the shared
 * Assets.instance.
 */
package com.renrilin.time.screens;

import com.renrilin.time.assets.Assets;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;

public abstract class AbstractGameScreen implements Screen
{    
    protected Game game;
    public AbstractGameScreen (Game game) 
    {
        this.game = game;
    }
    @Override
    public abstract void render (float deltaTime);
    @Override
    public abstract void resize (int width, int height);
    @Override
    public abstract void show ();
    @Override
    public abstract void hide ();
    @Override
    public abstract void pause ();
    @Override
    public void resume ()
    {
        // Hands a newly created AssetManager to the shared Assets instance on every resume.
        Assets.instance.getAssetManager(new AssetManager());
    }
    @Override
    public void dispose ()
    {
        Assets.instance.dispose();
    }
}
