/*
 * Sized actor used as a counted, typed marker: count starts at 1 and is stepped by increment and
 * decrement, and status starts as UNUSED. type is set by the four-argument constructor or assigned
 * directly, since it is public, and stays null otherwise.
 */
package com.galrivo.greenhole.objects;

import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.core.Actor;

public final class Token extends Actor {
	private int count;
	
	private TokenStatus status = TokenStatus.UNUSED;
	public TokenType type;
	
	public enum TokenType {LEFT, RIGHT, BALL, GIFT, RELOJ1, RELOJ2, CASCO, RAYOVELOZ, RAYOREDUCTOR, 
			BABA_EATER, RED_KILLER, BLACK_HOLER, P_PLAY, OPTIONS, ARCADE, MISION, SURVIVOR, CLICK,
			START, SCORES, HELP}
	public enum TokenStatus {UNUSED, USED, ENABLED, DISABLED}
	
	public Token(Vector2 position, float width, float height) {
		super(position, width, height);
		this.count = 1;
	}
	
	public Token(Vector2 position, float width, float height, TokenType type) {
		super(position, width, height);
		this.type = type;
		this.count = 1;
	}
	
	public final TokenStatus getStatus() {
		return status;
	}

	public final void setStatus(TokenStatus state) {
		this.status = state;
	}
	
	public final void increment() {
		this.count++;
	}
	
	/**
	 * Has no lower bound, so decrementing from 1 gives 0 and then negative counts.
	 */
	public final void decrement() {
		this.count--;
	}
	
	public final int getCount() {
		return count;
	}
	
}
