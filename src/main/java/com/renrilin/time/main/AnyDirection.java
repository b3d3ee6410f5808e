/*
 * Entry point of the game: the constructor stores the platform request handler in a static field
 * that other code can reach, and create opens a LoadingScreen as the first screen.
 */
package com.renrilin.time.main;

import com.renrilin.time.screens.LoadingScreen;
import com.renrilin.time.utils.IActivityRequestHandler;
import com.badlogic.gdx.Game;

public class AnyDirection extends Game
{
     private static final String TAG = AnyDirection.class.getName();
	public static IActivityRequestHandler myRequestHandler;

	public AnyDirection(IActivityRequestHandler handler) 
     {
		myRequestHandler = handler;
	}
	
	@Override
	public void create () 
    {
		setScreen(new LoadingScreen(this));  
               
    }

	
}
