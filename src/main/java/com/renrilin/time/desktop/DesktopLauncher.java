package com.renrilin.time.desktop;

import com.renrilin.time.main.AnyDirection;
import com.renrilin.time.utils.GameConstants;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the game in a desktop window, half the phone's 1080 × 1920 screen; the mouse stands in
 * for touch.
 */
public class DesktopLauncher
{
	public static void main(String[] args)
	{
		Lwjgl3ApplicationConfiguration config=new Lwjgl3ApplicationConfiguration();
		config.setTitle("AnyDirection");
		config.setWindowedMode(GameConstants.APP_WIDTH/2,GameConstants.APP_HEIGHT/2);
		new Lwjgl3Application(new AnyDirection(new DesktopRequestHandler()),config);
	}
}
