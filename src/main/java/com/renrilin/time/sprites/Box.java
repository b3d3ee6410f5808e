/*
 * A dynamic body whose box fixture matches the box region, centred on pos. Its filter lets it
 * collide with bullets and spikes and pass through the triangle and the small boxes.
 */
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
		// Bullets push the box, and the spikes end the run.
		createBody(Assets.instance.assetLevelDecoration.box,pos,world,BodyDef.BodyType.DynamicBody,
				GameConstants.CATEGORY_BOX,(short)(GameConstants.CATEGORY_BULLET|GameConstants.CATEGORY_SPIKES));
	}
}
