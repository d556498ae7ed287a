package com.galrivo.greenhole.entities;

import com.badlogic.gdx.math.Vector2;

public final class ReducerRay extends Collectible {
	
	public ReducerRay(Vector2 position) {
		super(position);
		
		this.setWidth(1.0f); //radio
		this.setHeight(0.4f); //alto
		kind = CollectibleKind.RAYOREDUCTOR;
		this.setZOrder(2);
		this.setVelocityY(-this.getZOrder());
		this.setSize(this.getWidth(), this.getHeight());
		// life starts one above value (11 against 10).
		life = 11;
		value = 10;
		// No trail is created, so getTrail returns null for this collectible.
		this.setTextureName("desintegrador");
	}
	
}
