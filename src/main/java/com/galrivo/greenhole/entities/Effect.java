/*
 * Creates a 1.5 by 1.0 effect actor: each constructor sets a sprite name first, then animates it
 * from Assets.effectsAtlas with the same arguments. The one-argument form always shows the
 * special-item fall, and the two-argument form picks a splat or an explosion by falling item type.
 */
package com.galrivo.greenhole.entities;

import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.Assets;
import com.galrivo.greenhole.core.Actor;
import com.galrivo.greenhole.objects.FallingItem;

public final class Effect extends Actor {
	/**
	 * Defaults to 20 and changes only through setDuration.
	 */
	private int duration = 20;
	public Effect(Vector2 position) {
		super(position);
		this.setWidth(1.5f);
		this.setHeight(1.0f);
		this.setTextureName("caida_especial_item");
		this.setAnimationFromAtlas(this, 2, Assets.effectsAtlas, 0);
	}
	
	public Effect(Vector2 position, FallingItem.ItemType objeto) {
		super(position);
		this.setWidth(1.5f);
		this.setHeight(1.0f);
		// POPO gets the splat animation; every other type, null included, gets the explosion.
		if (objeto == FallingItem.ItemType.POPO){
		  this.setTextureName("plasta_caca");
		  this.setAnimationFromAtlas(this, 2, Assets.effectsAtlas, 0);	
		}else{
		  this.setTextureName("explosion");
		  this.setAnimationFromAtlas(this, 2, Assets.effectsAtlas, 0);	
		}
		
	}
	public final int getDuration() {
		return duration;
	}

	/**
	 * There is no range check, so zero or negative durations are stored as given.
	 */
	public final void setDuration(int duration) {
		this.duration = duration;
	}
}
