package com.renrilin.time.utils;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class OverlapTester
{
	/**
	 * True when the point lies inside the rectangle or on its edge.
	 */
	public static boolean pointInRectangle(Rectangle rectangle,Vector2 point)
	{
		return rectangle.contains(point);
	}
}
