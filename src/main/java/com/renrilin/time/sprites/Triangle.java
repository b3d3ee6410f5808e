package com.renrilin.time.sprites;

import com.renrilin.time.assets.Assets;
import com.renrilin.time.utils.GameConstants;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

public class Triangle extends AbstractGameObject
{
	public Triangle(Vector2 pos,World world)
	{
		super();
		// With an empty mask the triangle meets nothing and moves only by the
		// velocity the controller sets.
		createBody(Assets.instance.assetLevelDecoration.triangle,pos,world,BodyDef.BodyType.DynamicBody,GameConstants.CATEGORY_TRIANGLE,(short)0);
	}
}
