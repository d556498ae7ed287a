/*
 * Configures a 1 by 1.5 GIFT pickup that falls straight down at its z-order of 2, with life and
 * value both 0.
 */
package com.galrivo.greenhole.objects;

import com.badlogic.gdx.math.Vector2;

public final class Gift extends Pickup {

	public Gift(Vector2 position) {
		super(position);
		setWidth(1.0f);
		setHeight(1.5f);
		kind = PickupKind.GIFT;
		setZOrder(2);
		setVelocityY(-getZOrder());
		setSize(getWidth(), getHeight());
		this.life = 0;
		this.value = 0;
		
		setTextureName("gift");
	}

}
