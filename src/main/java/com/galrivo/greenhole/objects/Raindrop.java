/*
 * Plain actor sized 0.1 wide by 0.5 tall at the given position.
 */
package com.galrivo.greenhole.objects;

import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.core.Actor;

public final class Raindrop extends Actor {
	
	public Raindrop(Vector2 position) {
		super(position,0.1f,0.5f);
	}

}
