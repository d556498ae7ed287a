/*
 * Configures a 1 by 1.8 RED_KILLER pickup that falls straight down at its z-order speed, with life
 * 11 and value 10.
 */
package com.galrivo.greenhole.objects;

import com.badlogic.gdx.math.Vector2;

public final class RedKiller extends Pickup {

	public RedKiller(Vector2 position) {
		super(position);
		setWidth(1.0f);
		setHeight(1.8f);
		kind = PickupKind.RED_KILLER;
		setZOrder(2);
		setVelocityY(-getZOrder());
		setSize(getWidth(), getHeight());
		this.life = 11;
		this.value = 10;
		
		setTextureName("red_killer01");
	}

}
