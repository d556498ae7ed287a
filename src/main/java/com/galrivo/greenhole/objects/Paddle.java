package com.galrivo.greenhole.objects;

import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.core.Actor;

/**
 * Player-driven actor, 2 wide and 1.5 tall, kept inside a 12-unit-wide field by update.
 */
public final class Paddle extends Actor {
	
	public boolean fullVelocity;
	public boolean hidden;
	
	/**
	 * The constructor overwrites this with initialSpeed, so the starting speed is always 11.
	 */
	public float speed = initialSpeed;
	
	private PaddleState state = PaddleState.IDLE;
	private PaddleCostume costume = PaddleCostume.NORMAL;
	
	private boolean facingLeft = false;
	private boolean occuped = false;
	
	public enum PaddleState {IDLE, MOVING}
	public enum PaddleCostume {
		NORMAL, PROTEGIDO, ARMAREDUCTOR, CASCOREDUCTOR, VELOZ, 
		VELOZPROTEGIDO,VELOZREDUCTOR, HNORMAL, HARMAREDUCTOR} 

	
	public Paddle(Vector2 position) {
		super(position, 2, 1.5f);
		
		fullVelocity = false;
		hidden = false;
		speed = initialSpeed;
		state = PaddleState.IDLE;
		costume = PaddleCostume.NORMAL;
	}
	
	public final void setFacingLeft(boolean toLeft) {
		this.facingLeft = toLeft;
	}
	
	public final boolean isOccupied() {
		return occuped;
	}
	
	public final void setOccupied(boolean occuped) {
		this.occuped = occuped;
	}	
	
	/**
	 * Speed depends only on the flag: true gives topSpeed 30, false gives initialSpeed 11. Any
	 * speed set directly is overwritten.
	 */
	public final void setFullVelocity(boolean fullVelocity) {
		this.fullVelocity = fullVelocity;

		if (fullVelocity)
			this.speed = topSpeed;

		if (!fullVelocity)
			this.speed = initialSpeed;
	}

	public final boolean isFacingLeft() {
		return facingLeft;
	}

	public final boolean isFacingRight() {
		return !facingLeft;
	}
	
	public final PaddleState getState() {
		return state;
	}

	public final PaddleCostume getCostume() {
		return costume;
	}

	public final void setState(PaddleState newState) {
		this.state = newState;
	}

	public final void setCostume(PaddleCostume newTraje) {
		this.costume = newTraje;
	}

	/**
	 * Advances the state timer by delta, moves the position by velocity * delta (add changes it
	 * in place), then checks it against the field edges.
	 */
	@Override
	public final void update(float delta) {
		setStateTime(getStateTime() + delta);
		
		Vector2 posicion = this.getPosition().add(this.getVelocity().cpy().scl(delta));
		
		// check terrain collisions
		if (posicion.x < 0.0f)
			this.setPositionX(0.0f);
		
		// The right test uses the paddle width of 2 against a field width of 12. An x of
		// 10.5 fails 12.5 < 12 and snaps back to 9.9, just under the last valid x of 10.
		if (posicion.x + 2.0f >= 12.0f)
			this.setPositionX(9.9f);
	}

	/**
	 * The two speeds selected by setFullVelocity.
	 */
	private static final float initialSpeed = 11;
	private static final float topSpeed = 30;
}
