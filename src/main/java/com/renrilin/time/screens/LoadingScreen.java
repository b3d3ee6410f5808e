package com.renrilin.time.screens;

import com.renrilin.time.assets.Assets;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;

public class LoadingScreen extends AbstractGameScreen
{
    public LoadingScreen (Game game)
    {
        super(game);
    }
    @Override
    public void render (float deltaTime)
    {
        // Loads every asset in the first frame, then hands on to the menu.
        Assets.instance.getAssetManager(new AssetManager());
        game.setScreen(new MenuScreen(game));
    }
    @Override
    public void resize (int width, int height) {}
    @Override
    public void show () {}
    @Override
    public void hide () {}
    @Override
    public void pause () {}
}
