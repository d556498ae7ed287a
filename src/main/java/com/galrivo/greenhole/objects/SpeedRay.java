/*
 * Configures a 1 by 1 RAYOVELOZ pickup that drifts diagonally, with both velocities minus its
 * z-order of 2, and life and value 0.
 */
package com.galrivo.greenhole.objects;

import com.badlogic.gdx.math.Vector2;

public final class SpeedRay extends Pickup {

	public SpeedRay(Vector2 position) {
		super(position);
		setWidth(1.0f);
		setHeight(1.0f);
		kind = PickupKind.RAYOVELOZ;
		setZOrder(2);
		setVelocityX(-getZOrder());
		setVelocityY(-getZOrder());
		setSize(getWidth(), getHeight());
		this.life = 0;
		this.value = 0;
		
		setTextureName("veloz");
	}

}
