/*
 * Drifting mist in two forms: a 0.5-high strip following an item's horizontal speed, or a slowly
 * rising 14 by 5 animated bank.
 */
package com.galrivo.greenhole.entities;

import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.Assets;
import com.galrivo.greenhole.core.Actor;

public class Fog extends Actor {
	 
	 public Fog(Vector2 position, float width, float height, float speed) {	
			super(position, width, 0.5f);
			// The cast truncates: a speed of -1.8 gives x velocity -1.
			this.setVelocityX((int)speed);
			this.setVelocityY(0);
			this.setRegion(Assets.niebla);
			
	 }

	 public Fog(Vector2 position) {	
			super(position);
			this.setPosition(position);
			this.setVelocity(new Vector2(0 , 0.05f ));
			this.setTextureName("nieblas01");
			this.setAnimationFromAtlas(this, 2, Assets.effectsAtlas, 0);
			this.setWidth(14.0f);
			this.setHeight(5.0f);	
	 }	
		
}
