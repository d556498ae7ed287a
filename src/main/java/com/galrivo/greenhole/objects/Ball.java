/*
 * Builds a 1 by 1 pickup of kind BALL that drifts diagonally, with both velocities set to minus
 * its z-order of 2, and life 0.
 */
package com.galrivo.greenhole.objects;

import com.badlogic.gdx.math.Vector2;

public final class Ball extends Pickup {
	
	public Ball(Vector2 position) {
		super(position);
		setWidth(1.0f);
		setHeight(1.0f);
		kind = PickupKind.BALL;
		setZOrder(2);
		setVelocityX(-getZOrder());
		setVelocityY(-getZOrder());
		setSize(getWidth(), getHeight());
		life = 0;
		
		setTextureName("ball");
	}
	
}
