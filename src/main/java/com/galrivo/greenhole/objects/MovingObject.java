/*
 * An actor that carries one ScoreEvent and drifts along its velocity, which starts at 2 on y,
 * while counting the time it has lived. The caller's position vector is stored as is, so each
 * update moves that same Vector2. getPosition, getVelocity and getBounds hand out the live fields
 * rather than copies.
 */
package com.galrivo.greenhole.objects;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.core.Actor;

public final class MovingObject extends Actor {
	
	public enum ScoreEvent {
		EXPLOTIONLEVEL,
		BULLETCOLISION,
		BADCOLISIONBIDI,
		GOODCOLISIONBIDI,
		UPSCOLISIONBIDI,
		BIGCOLISION,
		AUCH,
		UPS,
		GREAT,
		GOOD,
		P50,
		P150,
		P200,
		P500,
		P1000,
		P2000,
		P3000,
		P4000,
		P5000,
		P6000,
		P7000,
		P8000,
		P9000,
		P10000,
		P20000,
		P30000,
		P40000,
		P50000,
		P60000,
		P70000,
		P80000,
		P90000,
		P100000,
		M5,
		
		COMBO1,
		COMBO2,
		COMBO3,
		COMBO4,
		COMBO5,
		COMBO6,
		COMBO7,
		COMBO8,
		COMBO9,
		COMBO10,
		COMBO11,
		COMBO12,
		COMBO13,
		COMBO14,
		COMBO15,
		COMBO16,
		COMBO17,
		COMBO18,
		COMBO19,
		COMBO20,
		COMBO21,
		COMBO22,
		COMBO23,
		COMBO24,
		COMBO25
    }
	
	private Vector2 position = new Vector2();
	private Vector2 velocity = new Vector2();
	private Rectangle bounds = new Rectangle();
	
	private float elapsed = 0;
	
	private ScoreEvent type;
	
	/**
	 * Bounds take a 1.5 by 0.5 box placed at the start position. Update moves only position, so
	 * bounds keep that start point.
	 */
	public MovingObject (ScoreEvent event, Vector2 position) {
		super(position);

		this.position = position;
		this.bounds.width = 1.5f;
		this.bounds.height = 0.5f;
		
		this.bounds.x = position.x;
		this.bounds.y = position.y;
		
		this.velocity.y = 2;
		
		type = event;
		
	}
	
	public ScoreEvent getType() {
		return type;
	}
	
	@Override
	public Vector2 getPosition() {
		return this.position;
	}
	
	@Override
	public Rectangle getBounds() {
		return this.bounds;
	}
	
	@Override
	public float getStateTime() {
		return elapsed;
	}
	
	@Override
	public void setPosition(Vector2 position) {
		this.position = position;
	}
	
	@Override
	public Vector2 getVelocity() {
		return this.velocity;
	}
	
	@Override
	public void setVelocity(Vector2 velocity) {
		this.velocity = velocity;
	}
	
	@Override
	public void update(float delta) {
		
		// With velocity (0, 2) and delta 0.25, position.y grows by 0.5 and elapsed, which
		// getStateTime returns, grows by 0.25.
		elapsed+=delta;
		
		// cpy() leaves velocity unscaled. Scaling it in place would shrink it on every frame.
		position.add(velocity.cpy().scl(delta));
		
		
	}
		
}
