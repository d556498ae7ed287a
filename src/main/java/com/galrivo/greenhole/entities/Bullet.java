/*
 * Holds a projectile of a given kind that rises at a constant 6 units per unit of time from its
 * start vector, stepped by advance.
 */
package com.galrivo.greenhole.entities;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public final class Bullet {
	  public enum BulletKind {
			 BULLET, REDUCTOR;
			}
	  private Vector2 position = new Vector2();
	  private Vector2 velocity = new Vector2();
	  private BulletKind kind;
	  
	  public BulletKind getKind() {
			return kind;
		}
	  public void setKind(BulletKind type) {
			this.kind = type;	
		}

	  public Vector2 getPosition() {
	    return position;
	  }
	  
	  private Rectangle bounds = new Rectangle();
	  private float elapsed = 0;

	  private float width = 0.1f;
	  private float height = 0.2f;
	  private int speed = 6;
	  
      public float getWidth() {
	    return width;
	  }

	  public float getHeight() {
	    return height;
	  }

	/**
	 * Keeps the caller's vector as position, so advance moves that same vector; bounds take the
	 * start point once.
	 */
	public Bullet(Vector2 position) {
	    this.position = position;	    	
	    bounds.x = position.x;
	    bounds.y = position.y;
	    bounds.width = width;
	    bounds.height = height;
	    velocity.y = speed;
	  }

	  public void advance(float delta) {
	    elapsed += delta;
	    // A delta of 0.5 adds 3 to y; cpy keeps velocity unscaled.
	    position.add(velocity.cpy().scl(delta));
	  }

}
