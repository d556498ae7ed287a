/*
 * Configures a 2 by 1 pickup of kind CASCO that falls straight down at its z-order speed, with
 * life 16 and value 15.
 */
package com.galrivo.greenhole.objects;

import com.badlogic.gdx.math.Vector2;

public final class Helmet extends Pickup {

	public Helmet(Vector2 position) {
		super(position);
		setWidth(2.0f);
		setHeight(1.0f);
		kind = PickupKind.CASCO;
		setZOrder(2);
		setVelocityY(-getZOrder());
		setSize(getWidth(), getHeight());
		this.life = 16;
		this.value = 15;
		
		setTextureName("casquito");
	}

}
