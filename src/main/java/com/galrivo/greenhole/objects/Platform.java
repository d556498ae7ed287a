/*
 * Plain actor with a fixed 1.8 by 0.8 size at the given position.
 */
package com.galrivo.greenhole.objects;

import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.core.Actor;

public final class Platform extends Actor {
	
	public Platform(Vector2 position) {
		super(position, 1.8f, 0.8f);
	}
	
}
