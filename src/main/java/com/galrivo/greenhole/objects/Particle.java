/*
 * Models a 2 by 0.7 particle that starts sinking at 0.005 units per second; update adds delta to
 * its age and moves it by the velocity.
 */
package com.galrivo.greenhole.objects;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public final class Particle {

	private Vector2 position = new Vector2();
	private Rectangle bounds = new Rectangle();
	private float age = 0;
	private Vector2 velocity = new Vector2();
	
	public Particle(Vector2 position) {
		// Keeps the caller's vector, so update moves that object; the bounds copy only the
		// starting x and y.
		this.position = position;
		this.bounds.width = 2.0f;
		this.bounds.height = 0.7f;
		this.bounds.x = position.x;
		this.bounds.y = position.y;
		this.velocity.y = -0.005f;
	}

	public final Vector2 getPosition() {
		return position;
	}

	public final Vector2 getVelocity() {
		return velocity;
	}

	public final void setVelocity(Vector2 velocity) {
		this.velocity = velocity;
	}

	public final float getAge() {
		return age;
	}

	public final void update(float delta) {
		this.age += delta;
		// With the default velocity, a delta of 2 lowers y by 0.01.
		this.position.add(this.velocity.cpy().scl(delta));
	}
}
