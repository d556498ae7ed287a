/*
 * Configures a 1.5 by 1 CLOCK pickup that falls straight down at its z-order of 2, with life 11
 * and value 10.
 */
package com.galrivo.greenhole.objects;

import com.badlogic.gdx.math.Vector2;

public final class Clock extends Pickup {

	public Clock(Vector2 position) {
		super(position);
		setWidth(1.5f);
		setHeight(1.0f);
		kind = PickupKind.CLOCK;
		setZOrder(2);
		setVelocityY(-getZOrder());
		setSize(getWidth(), getHeight());
		this.life = 11;
		this.value = 10;
		
		setTextureName("reloj01");
	}

}
