/*
 * Lifecycle of a world controller: setup, physics setup, resizing, then per-frame updates.
 */
package com.renrilin.time.world;

public interface WorldControllerInterface
{
	public void init();
	public void initPhysics();
	public void resize(int width,int height);
	public void update(float deltaTime);
}
