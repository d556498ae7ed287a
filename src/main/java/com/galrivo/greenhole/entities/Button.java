/*
 * A fixed-size actor for on-screen controls that carries a type, a usage state starting at UNUSED,
 * and a counter starting at 1.
 */
package com.galrivo.greenhole.entities;

import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.core.Actor;

public final class Button extends Actor {		
	private ButtonState buttonState = ButtonState.UNUSED;
	public ButtonType buttonType;
	private int count;
	
	public enum ButtonState {
		UNUSED,
		USED,
		ENABLED,
		DISABLED;
	 }
	public enum ButtonType {
		LEFT,
		RIGHT,
		BALL,
		GIFT,
		RELOJ1,
		RELOJ2,
		CASCO,
		RAYOVELOZ,
		RAYOREDUCTOR,
		BABA_EATER,
		RED_KILLER,
		BLACK_HOLER,
		P_PLAY,
		OPTIONS,
		ARCADE,
		MISION,
		SURVIVOR,
		CLICK,
		START,
		SCORES,
		HELP;
		}
		
	
	/**
	 * Leaves buttonType null; use the other constructor when the type matters.
	 */
	public Button(Vector2 position, float width, float height) {	
		super(position, width, height);
		count = 1;
	}
	
	public Button(Vector2 position, float width, float height, ButtonType type) {	
		super(position, width, height);
		buttonType = type;
		count = 1;
	}
	
	public final ButtonState getButtonState() {
		return buttonState;
	}

	public final void setButtonState(ButtonState state) {
		this.buttonState = state;
	}
	
	/**
	 * count has no bounds: increment and decrement just step it by one, so it can reach zero or go
	 * negative.
	 */
	public final void increment() {
     	 this.count++;
     }
     
	public final void decrement() {
     	 this.count--;
     }
     
    public final int getCount(){
     	return this.count;
     }
		
}
