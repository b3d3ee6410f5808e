/*
 * Creates a small box from an eighth-size sprite centered on the given pixel position and a
 * dynamic Box2D body at that center in meters, turned by the given angle. The body stores the
 * count as user data and starts with a random velocity. Its filter lets it collide only with
 * spikes. render draws the sprite and getBody exposes the body.
 */
package com.renrilin.time.sprites;

import com.renrilin.time.assets.Assets;
import com.renrilin.time.utils.GameConstants;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;

import org.apache.commons.lang3.RandomUtils;

public class SmallBox extends AbstractGameObject
{
	Vector2 position =new Vector2();
	public SmallBox(Vector2 pos,float angle,int count,World world)
	{
		super();
		init(pos,angle,count,world);
	}
	private void init(Vector2 pos,float angle, int count,World world)
	{		
		this.world=world;
		this.position=pos;
		
		textureRegion=Assets.instance.assetLevelDecoration.box;

		sprite=new Sprite(textureRegion);
		// Dividing by 8 shrinks the region's size. The physics box below is built from this
		// reduced size, so the body and the sprite match.
		sprite.setSize(sprite.getWidth()/8.0f,sprite.getHeight()/8.0f);
		sprite.setPosition(-sprite.getWidth()/2.0f+pos.x, -sprite.getHeight()/2.0f+pos.y);	
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        bodyDef.position.set((sprite.getX()+sprite.getWidth()/ 2.0f)/GameConstants.PIXELS_TO_METERS,
		(sprite.getY()+sprite.getHeight()/2.0f)/GameConstants.PIXELS_TO_METERS);
		// Box2D reads this angle in radians.
		bodyDef.angle=angle;
	    body = world.createBody(bodyDef);
		body.setUserData(count);
		
		//define box shape
		boxShape.setAsBox(sprite.getWidth()/2.0f/GameConstants.PIXELS_TO_METERS,sprite.getHeight()/2.0f/GameConstants.PIXELS_TO_METERS);
		//create fixture 
		fixtureDef.shape=boxShape;
		// A small box collides only with the spikes, and only while their mask includes
		// CATEGORY_SMALL_BOX.
		fixtureDef.filter.categoryBits=GameConstants.CATEGORY_SMALL_BOX;
		fixtureDef.filter.maskBits=GameConstants.CATEGORY_SPIKES;
		body.createFixture(fixtureDef);
		
		boxShape.dispose();
		// Each velocity component maps a random r between 0 and 1 to 2*(2r-1), which gives a range
		// of -2 to 2. For example, r = 0.75 gives 1 and r = 0.25 gives -1.
		body.setLinearVelocity(2*(RandomUtils.nextFloat(0,1)*2-1),2*(RandomUtils.nextFloat(0,1)*2-1));
	}
	public Sprite getSprite()
	{
		return sprite;
	}
	public void setSprite(Sprite sprite)
	{
		this.sprite=sprite;
	}
	public Body getBody()
	{
		return body;
	}
	@Override
	public void render(SpriteBatch batch)
	{
		batch.draw (sprite,sprite.getX(),sprite.getY(),
		sprite.getOriginX(),sprite.getOriginY(),
		sprite.getWidth(),sprite.getHeight(),
		sprite.getScaleX(),sprite.getScaleY(),
		sprite.getRotation());
	}
}
