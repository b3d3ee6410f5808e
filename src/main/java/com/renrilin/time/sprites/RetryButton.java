/*
 * A sprite from the retry button region, centred on pos, with no physics body.
 */
package com.renrilin.time.sprites;

import com.renrilin.time.assets.Assets;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

public class RetryButton extends AbstractGameObject
{
	public RetryButton(Vector2 pos,World world)
	{
		super(Assets.instance.assetLevelDecoration.retryButton,pos,world);
	}
}
