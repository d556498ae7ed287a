/*
 * A body that sinks slowly at 0.005 per unit of time from a start vector it shares with the
 * caller; advance moves that vector and adds to elapsed time.
 */
package com.galrivo.greenhole.entities;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public final class MovingBody {
	  private Rectangle bounds = new Rectangle();
	  private Vector2 position = new Vector2();
	  private float elapsed = 0;
	  private Vector2 velocity = new Vector2();

	  public Vector2 getPosition() {
	    return position;
	  }

	  public Vector2 getVelocity() {
	    return velocity;
	  }
	  
	  public void setVelocity(Vector2 velocity) {
		    this.velocity = velocity;
		  }

	  public float getElapsed() {
	    return elapsed;
	  }

	  public MovingBody(Vector2 position) {
	    this.position = position;
	    // Bounds take a 1.8 by 0.5 size and the start point once; advance does not move them.
	    bounds.width = 1.8f;
	    bounds.height = 0.5f;
	    bounds.x = position.x;
	    bounds.y = position.y;
	    velocity.y = -0.005f;
	  }

	  public void advance(float delta) {
	    elapsed += delta;
	    position.add(velocity.cpy().scl(delta));
	  }

}
