/*
 * Base for collectable actors: subclasses set kind, size, velocity, life and value in their
 * constructors through package access. The state starts at CREATED and changes only through
 * setState.
 */
package com.galrivo.greenhole.objects;

import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.core.Actor;

public class Pickup extends Actor {
	
	public enum PickupState {CREATED, CATCHED, ACTIVE, HOLD, INACTIVE, HIDDEN, VISIBLE}
	public enum PickupKind {BALL, RED_KILLER, BABA_EATER, ZAPATOS, SEMILLAS,
			HATS, NOTAS, PULPOS, MAD_CLOCK, CLOCK, HEART, RAYOVELOZ, CASCO,
			RAYOREDUCTOR, GIFT}

	private PickupState state = PickupState.CREATED;
	PickupKind kind;
	
	/**
	 * Defaults of 5 hold for any subclass that does not overwrite life or value.
	 */
	int life = 5;
	int value = 5;

	public Pickup(Vector2 position) {
		super(position);
	}
	
	public final PickupState getState() {
		return state;
	}

	public final PickupKind getKind() {
		return kind;
	}

	public final void setState(PickupState state) {
		this.state = state;
	}
	
	/**
	 * Lowers life by one with no floor, so repeated calls go below zero.
	 */
	public final void decrementLife() {
		this.life--;
	}
	
	public final int getLife() {
		return life;
	}

	public final int getValue() {
		return value;
	}
}
