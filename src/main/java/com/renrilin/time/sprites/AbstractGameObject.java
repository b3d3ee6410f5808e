package com.renrilin.time.sprites;

import com.renrilin.time.utils.GameConstants;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public abstract class AbstractGameObject
{
	protected World world;
	protected TextureRegion textureRegion;
	protected Sprite sprite;
	protected BodyDef bodyDef;
	protected Body body;
	protected PolygonShape boxShape;
	protected FixtureDef fixtureDef;

	/**
	 * For objects with a body: the shape is native and must be disposed once the fixture exists.
	 */
	public AbstractGameObject()
	{
		bodyDef=new BodyDef();
		boxShape=new PolygonShape();
		fixtureDef=new FixtureDef();
	}
	/**
	 * For objects without a body: a sprite of the region's size centred on pos.
	 */
	protected AbstractGameObject(TextureRegion region,Vector2 pos,World world)
	{
		this.world=world;
		textureRegion=region;
		sprite=new Sprite(region);
		sprite.setCenter(pos.x,pos.y);
	}
	/**
	 * A sprite of the region's size centred on pos, and a body with a box of the same size.
	 */
	protected void createBody(TextureRegion region,Vector2 pos,World world,BodyDef.BodyType type,short categoryBits,short maskBits)
	{
		this.world=world;
		textureRegion=region;
		sprite=new Sprite(region);
		sprite.setCenter(pos.x,pos.y);
		bodyDef.type=type;
		bodyDef.position.set(pos.x/GameConstants.PIXELS_TO_METERS,pos.y/GameConstants.PIXELS_TO_METERS);
		body=world.createBody(bodyDef);

		boxShape.setAsBox(sprite.getWidth()/2.0f/GameConstants.PIXELS_TO_METERS,sprite.getHeight()/2.0f/GameConstants.PIXELS_TO_METERS);
		fixtureDef.shape=boxShape;
		fixtureDef.density=1.0f;
		fixtureDef.filter.categoryBits=categoryBits;
		fixtureDef.filter.maskBits=maskBits;
		body.createFixture(fixtureDef);
		boxShape.dispose();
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
	public void render(SpriteBatch batch)
	{
		sprite.draw(batch);
	}
}
