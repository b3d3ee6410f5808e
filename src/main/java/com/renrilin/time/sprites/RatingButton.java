/*
 * A sprite from the rating button region, centred on pos, with no physics body.
 */
package com.renrilin.time.sprites;

import com.renrilin.time.assets.Assets;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

public class RatingButton extends AbstractGameObject
{
	public RatingButton(Vector2 pos,World world)
	{
		super(Assets.instance.assetLevelDecoration.ratingButton,pos,world);
	}
}
