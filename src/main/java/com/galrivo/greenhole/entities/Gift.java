package com.galrivo.greenhole.entities;

import com.badlogic.gdx.math.Vector2;

public final class Gift extends Collectible {
	
	public Gift(Vector2 position) {
		super(position);
		
		this.setWidth(1.0f); //radio
		this.setHeight(1.0f); //alto
		kind = CollectibleKind.GIFT;
		this.setZOrder(2);
		this.setVelocityY(-this.getZOrder());
		this.setSize(this.getWidth(), this.getHeight());
		// A gift starts with life 0, and its value is also 0.
		life = 0;
		value = 0;
		this.setTextureName("gift");
		// The trail sits at y 1.3 and shares this gift's x, width and current x speed.
		trail = new Fog(new Vector2(getPosition().x, 1.3f), getWidth(), .5f, getVelocity().x);
	}
	
}
