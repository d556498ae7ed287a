/*
 * A 1.5 by 1.0 actor with a speed, move state, suit, and facing and occupied flags set by callers,
 * whose update advances its state time and keeps its x within the 12-wide screen.
 */
package com.galrivo.greenhole.entities;

import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.core.Actor;

public final class Paddle extends Actor {
	public float speed = 11.0f;
	public enum MoveState {
		IDLE,
		MOVING;
	}
	public enum Suit {
		//CASCOS 9
		NORMAL,
		PROTEGIDO,
		ARMAREDUCTOR,
		CASCOREDUCTOR,
		VELOZ,
		VELOZPROTEGIDO,
		VELOZREDUCTOR,
		HNORMAL,
		HARMAREDUCTOR;
	}
	public boolean grounded = false;
	public boolean jumping = false;
	private MoveState state;
	private Suit suit;
	private boolean facingLeft;
	private boolean occupied; 
		
	/**
	 * Starts idle in the NORMAL suit, not grounded or jumping, at speed 11.
	 */
	public Paddle(Vector2 position) {
		super(position, 1.5f, 1.0f);
		this.speed = 11.0f;
		state = MoveState.IDLE;
		suit = Suit.NORMAL;
		grounded = false;
		jumping = false;	
	}

	public final boolean isFacingLeft() {
		return facingLeft;
	}

	public final void setFacingLeft(boolean toLeft) {
		this.facingLeft = toLeft;
	}

	public final MoveState getState() {
		return state;
	}

	public final Suit getSuit() {
		return suit;
	}
	public final void setState(MoveState newState) {
		this.state = newState;
	}

	public final void setSuit(Suit newTraje) {
		this.suit = newTraje;		
	}
	
	/**
	 * fullVelocity is not read; the call always clears grounded and restores speed to 11.
	 */
	public final void resetSpeed(boolean fullVelocity) {
   	   this.grounded = false; 
   	   this.speed = 11.0f;
   	}
	
	public final boolean isOccupied() {
		return occupied;
	}

	public final void setOccupied(boolean occuped) {
		this.occupied = occuped;
	}
	
	@Override
	public final void update(float delta) {
		float stateTime;
		// State time grows by delta before the bounds check.
		stateTime = this.getStateTime() + delta;
		this.setStateTime(stateTime);
		Vector2 endPoint;
		// the velocity is copied so that scaling it does not modify it
		endPoint = getPosition().add(getVelocity().cpy().scl(delta));		
		// Bound paddle to the screen
		if (endPoint.x < 0) {
			this.setPositionX(0.0f);
		}
		// The right check adds the 1.5 width: an end x of 10.6 gives 12.1, at least 12, so x is
		// set to 10.4.
		if (endPoint.x + 1.5f >= 12.0f) {
			this.setPositionX(10.4f);
		}
	}
	
		
	
}
