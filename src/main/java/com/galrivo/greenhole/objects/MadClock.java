/*
 * Configures a 1.5 by 1 MAD_CLOCK pickup that falls straight down at its z-order speed, with life
 * 41 and value 40.
 */
package com.galrivo.greenhole.objects;

import com.badlogic.gdx.math.Vector2;

public final class MadClock extends Pickup {

	public MadClock(Vector2 position) {
		super(position);
		setWidth(1.5f);
		setHeight(1.0f);
		kind = PickupKind.MAD_CLOCK;
		setZOrder(2);
		setVelocityY(-getZOrder());
		setSize(getWidth(), getHeight());
		this.life = 41;
		this.value = 40;
		
		setTextureName("reloj02");
	}

}
