/*
 * A solid 1.5 by 0.5 actor placed at the given position.
 */
package com.galrivo.greenhole.entities;

import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.core.Actor;

public final class Wall extends Actor {		
		
		public Wall(Vector2 position) {
		super(position, 1.5f, 0.5f);
	}
		

}
