package com.renrilin.time.sprites;

import com.renrilin.time.assets.Assets;
import com.renrilin.time.utils.GameConstants;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

public class Box extends AbstractGameObject
{
	public Box(Vector2 pos,World world)
	{
		super();
		// Category SPRITE_1: bullets (SPRITE_2) push it and the spikes (SPRITE_4) end the run.
		createBody(Assets.instance.assetLevelDecoration.box,pos,world,BodyDef.BodyType.DynamicBody,
				GameConstants.SPRITE_1,(short)(GameConstants.SPRITE_2|GameConstants.SPRITE_4));
	}
}
