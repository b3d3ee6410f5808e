/*
 * Creates a bullet from a half-size sprite centered on the given pixel position and a dynamic
 * Box2D body at the same center in meters. The body carries the caller's count as user data and
 * starts moving straight up at BULLET_SPEED. Its filter lets it touch only the box. render draws
 * the sprite with its own position, origin, scale and rotation, and getBody exposes the body to
 * the physics side.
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

public class Bullet extends AbstractGameObject
{
	Vector2 position =new Vector2();
	public Bullet(Vector2 pos,World world,int count)
	{
		super();
		init(pos,world,count);
	}
	private void init(Vector2 pos,World world,int count)
	{	
		this.world=world;
		this.position=pos;
		
		textureRegion=Assets.instance.assetLevelDecoration.bullet;
		sprite=new Sprite(textureRegion);
		sprite.setSize(sprite.getWidth()/2.0f,sprite.getHeight()/2.0f);		
		// Offsetting by half the size centers the sprite on pos. The body center below adds that
		// half back, so it equals pos divided by PIXELS_TO_METERS: pos (540, 200) gives a body at
		// (5.4, 2.0) meters.
		sprite.setPosition(-sprite.getWidth()/2.0f+pos.x, -sprite.getHeight()/2.0f+pos.y);	
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        bodyDef.position.set((sprite.getX()+sprite.getWidth()/ 2.0f)/GameConstants.PIXELS_TO_METERS,
		(sprite.getY()+sprite.getHeight()/2.0f)/GameConstants.PIXELS_TO_METERS);
	    body = world.createBody(bodyDef);
		body.setUserData(count);
		
		//define box shape
		boxShape.setAsBox(sprite.getWidth()/2.0f/GameConstants.PIXELS_TO_METERS,sprite.getHeight()/2.0f/GameConstants.PIXELS_TO_METERS);
		//create fixture 
		fixtureDef.shape=boxShape;
		fixtureDef.density=5.0f;
		// A bullet touches only the box, and only while the box's own mask also includes
		// CATEGORY_BULLET.
		fixtureDef.filter.categoryBits=GameConstants.CATEGORY_BULLET;
		fixtureDef.filter.maskBits=GameConstants.CATEGORY_BOX;
		body.createFixture(fixtureDef);
		
		boxShape.dispose();
		// Sets a y velocity of 15 meters per second with no x component.
		body.setLinearVelocity(new Vector2(0,GameConstants.BULLET_SPEED));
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
