/*
 * Defines a tiny fixed-size actor whose only setting is the position passed in.
 */
package com.galrivo.greenhole.entities;

import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.core.Actor;

public final class Particle extends Actor {		
		
		public Particle(Vector2 position) {
		// A fixed 0.1 by 0.099 actor.
		super(position, 0.1f, 0.099f);
	}
		

}
