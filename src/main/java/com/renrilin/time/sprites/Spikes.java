package com.renrilin.time.sprites;

import com.renrilin.time.assets.Assets;
import com.renrilin.time.utils.GameConstants;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

public class Spikes extends AbstractGameObject
{
	/**
	 * top is 1 for the strip at the top of the screen, drawn pointing down, and 0 for the bottom.
	 */
	public Spikes(Vector2 pos,World world,int top)
	{
		super();
		// Static: meets the box and the small boxes.
		createBody(Assets.instance.assetLevelDecoration.spikes,pos,world,BodyDef.BodyType.StaticBody,
				GameConstants.CATEGORY_SPIKES,(short)(GameConstants.CATEGORY_BOX|GameConstants.CATEGORY_SMALL_BOX));
		sprite.flip(false,top==1);
	}
}
