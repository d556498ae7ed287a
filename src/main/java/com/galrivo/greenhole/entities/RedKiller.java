package com.galrivo.greenhole.entities;

import com.badlogic.gdx.math.Vector2;

public final class RedKiller extends Collectible {
	
	public RedKiller(Vector2 position) {
		super(position);
		
		this.setWidth(0.7f); //radio
		this.setHeight(0.7f); //alto
		kind = CollectibleKind.RED_KILLER;
		this.setZOrder(2);
		this.setVelocityY(-this.getZOrder());
		this.setSize(this.getWidth(), this.getHeight());
		// life starts one above value (11 against 10).
		life = 11;
		value = 10;
		this.setTextureName("red_killer01");
		// The trail sits at y 1.3 and shares this item's x, width and current x speed.
		trail = new Fog(new Vector2(getPosition().x, 1.3f), getWidth(), .5f, getVelocity().x);
	}
	
}
