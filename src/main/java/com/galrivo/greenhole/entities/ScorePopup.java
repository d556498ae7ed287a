/*
 * A rising score or event label: it keeps its own position, velocity, bounds and elapsed time, and
 * overrides Actor's accessors so they return these fields instead of Actor's. Each popup moves
 * straight up at 2 per unit of time from the caller's vector.
 */
package com.galrivo.greenhole.entities;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.core.Actor;

public final class ScorePopup extends Actor {		
			
			public enum PopupEvent {
				EXPLOTIONLEVEL, 
				BULLETCOLISION, 
				BADCOLISIONBIDI, 
				GOODCOLISIONBIDI, 
				UPSCOLISIONBIDI,
				BIGCOLISION, 
				AUCH,
				UPS,
				GREAT,
				GOOD,
				P50,
				P150,
				P200,
				P500,
				P1000,
				P2000,
				P3000,
				P4000,
				P5000,
				P6000,
				P7000,
				P8000,
				P9000,
				P10000,
				P20000,
				P30000,
				P40000,
				P50000,
				P60000,
				P70000,
				P80000,
				P90000,
				P100000,
				M5, 
				COMBO1,
                COMBO2,
                COMBO3,
                COMBO4,
                COMBO5,
                COMBO6,
                COMBO7,
                COMBO8,
                COMBO9,
                COMBO10,
                COMBO11,
                COMBO12,
                COMBO13,
                COMBO14,
                COMBO15,
                COMBO16,
                COMBO17,
				COMBO18, 
				COMBO19,
                COMBO20,
                COMBO21,
                COMBO22,
                COMBO23,
                COMBO24,
                COMBO25
	 			}
	
			/**
			 * Chosen at construction and never changed; getEvent returns it.
			 */
			private PopupEvent event;
			private Vector2 position = new Vector2();
			private Vector2 velocity = new Vector2();
			/**
			 * Set once in the constructor to 1.5 by 0.5 at the start point; update does not move
			 * it.
			 */
			private Rectangle bounds = new Rectangle();
			private float elapsed = 0;

			@Override
			public final Vector2 getPosition() {
				return position;
			}
			
			@Override
			public final Vector2 getVelocity() {
				return velocity;
			}
			
			/**
			 * Replaces the vector, so the popup keeps whatever object the caller passes and update
			 * reads it each time.
			 */
			@Override
			public final void setVelocity(Vector2 velocity) {
				this.velocity = velocity;
			}
			
			@Override
			public final Rectangle getBounds() {
				return bounds;
			}
			
			/**
			 * Returns the popup's own elapsed time, which only its update advances.
			 */
			@Override
			public final float getStateTime() {
				return elapsed;
			}
			
			/**
			 * Replaces the vector reference, so later updates move the new vector and no longer
			 * the one given to the constructor.
			 */
			@Override
			public final void setPosition(Vector2 position) {
			    this.position = position;
			}
			
			public ScorePopup(PopupEvent event, Vector2 position) {	
				super(position);
				// Keeps the caller's vector, so update moves that vector too.
				this.position = position;

				bounds.width = 1.5f;
				bounds.height = .5f;
				bounds.x = position.x;
				bounds.y = position.y;
				velocity.y = 2f;
				this.event = event;	

			}
			
			
		
		   public final PopupEvent getEvent() {
					return event;
				}
				
				/**
				 * Moves by its own velocity only and never calls Actor.update. A delta of 0.5
				 * raises y by 1.
				 */
				@Override
				public final void update(float delta) {
					elapsed += delta;
					position.add(velocity.cpy().scl(delta));	
				}
		
}
