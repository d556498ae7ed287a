/*
 * A falling 1.0 by 0.5 helmet collectible of kind CASCO worth 15, with a fog trail at height 1.3.
 */
package com.galrivo.greenhole.entities;

import com.badlogic.gdx.math.Vector2;

public final class Helmet extends Collectible {
	
	public Helmet(Vector2 position) {
		super(position);
		
		this.setWidth(1.0f); //radio
		this.setHeight(0.5f); //alto
		kind = CollectibleKind.CASCO;
		this.setZOrder(2);
		// Y velocity is the negated z-order, here -2.
		this.setVelocityY(-this.getZOrder());
		this.setSize(this.getWidth(), this.getHeight());
		// life starts one above value (16 against 15).
		life = 16;
		value = 15;
		this.setTextureName("casquito");
		trail = new Fog(new Vector2(getPosition().x, 1.3f), getWidth(), .5f, getVelocity().x);
	}
	
}
