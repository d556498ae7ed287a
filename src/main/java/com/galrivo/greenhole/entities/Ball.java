package com.galrivo.greenhole.entities;

import com.badlogic.gdx.math.Vector2;

public final class Ball extends Collectible {
	
	public Ball(Vector2 position) {
		super(position);
		
		this.setWidth(0.7f); //radio
		this.setHeight(0.7f); //alto
		kind = CollectibleKind.BALL;
		this.setZOrder(2);
		// Starts moving diagonally down and to the left, at speed 2 on each axis.
		this.setVelocityX(-this.getZOrder());
		this.setVelocityY(-this.getZOrder());
		this.setSize(this.getWidth(), this.getHeight());
		life = 0;
		this.setTextureName("ball");
		// A ball has no trail, so Collectible.update skips the fog step.
		trail = null;
		
	}

	
	
}
