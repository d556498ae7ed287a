/*
 * Describes a 12 by 2.5 band whose position is x 0 and y 7.5, kept separately from the rectangle,
 * which holds only the size.
 */
package com.galrivo.greenhole.objects;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public final class Boundary {
	private Vector2 position = new Vector2();
	private Rectangle bounds = new Rectangle();
	
	public Boundary() {
		this.position.x = 0.0f;
		this.position.y = 7.5f;
		this.bounds.width = 12.0f;
		this.bounds.height = 2.5f;
	}
}
