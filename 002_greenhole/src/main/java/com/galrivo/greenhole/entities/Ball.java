package com.galrivo.greenhole.entities;

import com.badlogic.gdx.math.Vector2;

public final class Ball extends Collectible {
	
	public Ball(Vector2 position) {
		super(position);
		
		this.setWidth(0.7f); //radio
		this.setHeight(0.7f); //alto
		kind = CollectibleKind.BALL;
		this.setSpeed(2);
		// Starts moving diagonally down and to the left, at speed 2 on each axis.
		this.setSpeedX(-this.getSpeed());
		this.setSpeedY(-this.getSpeed());
		this.setBoundsSize(this.getWidth(), this.getHeight());
		hitsLeft = 0;
		this.loadRegion("ball");
		// A ball has no trail, so Collectible.advance skips the fog step.
		trail = null;
		
	}

	
	
}
