/*
 * Configures a 2 by 0.8 pickup of kind RAYOREDUCTOR that falls straight down at its z-order speed,
 * with life 11 and value 10.
 */
package com.galrivo.greenhole.objects;

import com.badlogic.gdx.math.Vector2;

public final class Disintegrator extends Pickup {

	public Disintegrator(Vector2 position) {
		super(position);
		setWidth(2.0f);
		setHeight(0.8f);
		kind = PickupKind.RAYOREDUCTOR;
		setZOrder(2);
		setVelocityY(-getZOrder());
		setSize(getWidth(), getHeight());
		this.life = 11;
		this.value = 10;
		
		setTextureName("desintegrador");
	}

}
