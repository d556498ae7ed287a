/*
 * Holds a fixed ground area with position (0, 7.5) and a 12 by 2.5 rectangle whose x and y stay 0.
 */
package com.galrivo.greenhole.entities;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public final class Ground {
	private Rectangle bounds = new Rectangle();
	  private Vector2 position = new Vector2();
	
	public Ground() {
		
		 position.x = 0;
		 position.y = 7.5f;
		 bounds.width = 12.0f;
		 bounds.height = 2.5f;
		 
	}
 
}
