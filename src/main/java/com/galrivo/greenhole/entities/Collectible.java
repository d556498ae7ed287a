/*
 * Base for falling pickups: a subclass constructor sets kind, life, value and size, and optionally
 * a Fog trail that update steps along with the actor each frame. Status starts as CREATED and
 * changes only through setStatus.
 */
package com.galrivo.greenhole.entities;

import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.core.Actor;

public class Collectible extends Actor {
	public enum CollectibleStatus {
		CREATED,
		CATCHED,
		ACTIVE,
		HOLD,
		INACTIVE,
		HIDDEN,
		VISIBLE;
	}
	public enum CollectibleKind {
		BALL,
		RED_KILLER,
		BABA_EATER,
		ZAPATOS,
		SEMILLAS,
		HATS,
		NOTAS,
		PULPOS,
		MAD_CLOCK,
		CLOCK,
		HEART,
		CASCO, 
		RAYOREDUCTOR,
		GIFT;
	}
	/**
	 * Both default to 5. Ball sets only life, so its value stays 5.
	 */
	int life = 5;
	int value = 5;
	/**
	 * Null when a subclass sets none; update checks for that.
	 */
	Fog trail;
	private CollectibleStatus status = CollectibleStatus.CREATED;
	/**
	 * Left null here; each subclass constructor assigns it.
	 */
	CollectibleKind kind;

	public Collectible(Vector2 position) {	
		super(position);
	}   
  
	public final Fog getTrail() {
		return trail;
	}
	
	public final CollectibleStatus getStatus() {
		return status;
	}
	
	public final CollectibleKind getKind() {
		return kind;
	}
	
	public final void setStatus(CollectibleStatus state) {
		status = state;
	}
	
	/**
	 * There is no lower bound, so life keeps falling below zero.
	 */
	public final void decrementLife() {
		--life;
	}
	
	public final int getLife() {
		return life;
	}
	
	public final int getValue() {
	    return value;
	}
	
	/**
	 * Advances the actor first, then its trail by the same delta.
	 */
	@Override
	public final void update(float delta) {
		super.update(delta);
		
		if(trail != null){
		 trail.update(delta);
		}
		
	}
	
}
