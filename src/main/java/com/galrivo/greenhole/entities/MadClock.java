/*
 * A falling 0.9 square collectible of kind MAD_CLOCK worth 40, trailing fog at height 1.3.
 */
package com.galrivo.greenhole.entities;

import com.badlogic.gdx.math.Vector2;

public final class MadClock extends Collectible {
	
	public MadClock(Vector2 position) {
		super(position);
		
		this.setWidth(0.9f); //radio
		this.setHeight(0.9f); //alto
		kind = CollectibleKind.MAD_CLOCK;
		this.setZOrder(2);
		// Y velocity is the negated z-order: 2 gives -2.
		this.setVelocityY(-this.getZOrder());
		this.setSize(this.getWidth(), this.getHeight());
		// life starts one above value (41 against 40).
		life = 41;
		value = 40;
		this.setTextureName("reloj02");
		trail = new Fog(new Vector2(getPosition().x, 1.3f), getWidth(), .5f, getVelocity().x);
	}
	
}
