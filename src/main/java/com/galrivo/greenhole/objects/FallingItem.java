/*
 * Builds the items that fall through the play field, each sized, tinted, textured and given a
 * velocity by one constructor switch on its ItemType and ItemSize. A Fog is then created from the
 * item's final x, width and x velocity, and update advances it together with the item. Static
 * lookups map a type to points, bonus or damage, writing their results into two static fields
 * shared by all instances. randomType picks any type with equal chance.
 */
package com.galrivo.greenhole.objects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.core.Actor;
import com.galrivo.greenhole.entities.Fog;

import java.util.Random;

public final class FallingItem extends Actor {

	// posicion horizontal
	private ItemDirection direction = ItemDirection.BACK;
	// size
	private ItemSize size;
	// tint
	private Color tint = new Color();
	//type
	private ItemType type;
	/**
	 * Companion fog built at the end of the constructor and advanced by the same delta in update.
	 */
	private Fog fog;

	public enum ItemType {
		LUNAS, SOLES, ESTRELLAS, ASTEROIDES, METEORITOS, BOMBAS, HONGO,
		MANZANA, GUINDA, CHOCOLATE, LLAMA, UNICORNIO, RAYO, YUNQUE, ARANIA, POPO}
	public enum ItemDirection {LEFT, RIGHT, BACK}
	public enum ItemSize {BIG, SMALL}

	/**
	 * Number of ItemType constants and the exclusive bound for randomType; the 16 values give
	 * indices 0 to 15.
	 */
	private static int typeCount = ItemType.values().length;
	
	/**
	 * Numeric code set per type in the constructor; the values are not contiguous, running 1, 2,
	 * 4, 6, 7, 13 and on up to 29.
	 */
	private int itemCode;

	// shared results of the static lookups below
	private static int points;
	/**
	 * getDamage also writes into points, so a value left there by getPoints is replaced by the
	 * next getDamage call.
	 */
	private static int bonus;

	/**
	 * size picks the small or big dimensions, speed becomes both the z-order and the downward
	 * velocity, and speedX becomes the sideways velocity. METEORITOS, LLAMA, RAYO and YUNQUE
	 * ignore speedX and fall straight down. A null type throws NullPointerException at the switch.
	 */
	public FallingItem(ItemType objeto, Vector2 posicion, int speed, int speedX, 
			ItemSize size) {
		super(posicion);
		
		// The fall speed doubles as the z-order, so items of equal speed share an order.
		setZOrder(speed);			
		
		switch (objeto) {
		case LUNAS:
			if (size == ItemSize.SMALL) {
				setWidth(1.0f);
				setHeight(1.0f);
			} else {
				setWidth(2.5f);
				setHeight(2.5f);
			}
			setVelocityX(speedX);
			setVelocityY(-speed);
			this.tint = this.tint.set(255.0f, 0.0f,   0.0f, 1.0f);
			this.itemCode = 1;
			setTextureName("item10");
			break;
		case SOLES:
			if (size == ItemSize.SMALL) {
				setWidth(1.5f);
				setHeight(1.5f);
			} else {
				setWidth(2.5f);
				setHeight(2.5f);
			}
			setVelocityX(speedX);
			setVelocityY(-speed);
			this.tint = this.tint.set(0.0f,   0.0f, 255.0f, 1.0f);
			this.itemCode = 2;
			setTextureName("item20");
			break;
		case ESTRELLAS:
			if (size == ItemSize.SMALL) {
				setWidth(1.0f);
				setHeight(1.0f);
			} else {
				setWidth(2.5f);
				setHeight(2.5f);
			}
			setVelocityX(speedX);
			setVelocityY(-speed);
			this.tint = this.tint.set(0.0f, 255.0f, 255.0f, 1.0f);
			this.itemCode = 4;
			setTextureName("item40");
			break;
		case ASTEROIDES:
			if (size == ItemSize.SMALL) {
				setWidth(1.5f);
				setHeight(2.0f);
			} else {
				setWidth(3.0f);
				setHeight(3.5f);
			}
			setVelocityX(speedX);
			setVelocityY(-speed);
			this.tint = this.tint.set(255.0f, 127.0f, 36.0f, 1.0f);
			this.itemCode = 6;
			setTextureName("item60");
			break;
		case METEORITOS:
			if (size == ItemSize.SMALL) {
				setWidth(1.5f);
				setHeight(1.5f);
			} else {
				setWidth(3.0f);
				setHeight(3.0f);
			}
			setVelocityX(0);
			setVelocityY(-speed);
			this.tint = this.tint.set(255.0f, 127.0f, 36.0f, 1.0f);
			this.itemCode = 7;
			setTextureName("item70");
			break;
		case BOMBAS:
			if (size == ItemSize.SMALL) {
				setWidth(1.0f);
				setHeight(1.5f);
			} else {
				setWidth(2.5f);
				setHeight(3.0f);
			}
			setVelocityX(speedX);
			setVelocityY(-speed);
			this.tint = this.tint.set(255.0f, 127.0f, 36.0f, 1.0f);
			this.itemCode = 13;
			setTextureName("item130");
			
			break;
		case HONGO:
			if (size == ItemSize.SMALL) {
				setWidth(1.0f);
				setHeight(1.5f);
			} else {
				setWidth(2.5f);
				setHeight(3.0f);
			}
			setVelocityX(speedX);
			setVelocityY(-speed);
			this.tint = this.tint.set(255.0f, 127.0f, 36.0f, 1.0f);
			this.itemCode = 17;
			setTextureName("item170");
			break;
		case GUINDA:
			if (size == ItemSize.SMALL) {
				setWidth(1.5f);
				setHeight(1.0f);
			} else {
				setWidth(3.0f);
				setHeight(2.5f);
			}
			setVelocityX(speedX);
			setVelocityY(-speed);
			this.tint = this.tint.set(255.0f, 127.0f, 36.0f, 1.0f);
			this.itemCode = 18;
			setTextureName("item180");
			break;
		case MANZANA:
			if (size == ItemSize.SMALL) {
				setWidth(1.0f);
				setHeight(1.0f);
			} else {
				setWidth(2.5f);
				setHeight(2.5f);
			}
			setVelocityX(speedX);
			setVelocityY(-speed);
			this.tint = this.tint.set(255.0f, 127.0f, 36.0f, 1.0f);
			this.itemCode = 19;
			setTextureName("item190");
			break;
		case CHOCOLATE:
			if (size == ItemSize.SMALL) {
				setWidth(1.0f);
				setHeight(1.5f);
			} else {
				setWidth(2.5f);
				setHeight(3.0f);
			}
			setVelocityX(speedX);
			setVelocityY(-speed);
			this.tint = this.tint.set(255.0f, 127.0f, 36.0f, 1.0f);
			this.itemCode = 20;
			setTextureName("item200");
			break;
		case LLAMA:
			if (size == ItemSize.SMALL) {
				setWidth(2.0f);
				setHeight(2.0f);
			} else {
				setWidth(3.5f);
				setHeight(3.5f);
			}
			setVelocityX(0);
			setVelocityY(-speed);
			this.tint = this.tint.set(255.0f, 127.0f, 36.0f, 1.0f);
			this.itemCode = 21;
			setTextureName("item210");
			break;
		case UNICORNIO:
			if (size == ItemSize.SMALL) {
				setWidth(2.0f);
				setHeight(2.0f);
			} else {
				setWidth(3.5f);
				setHeight(3.5f);
			}
			setVelocityX(speedX);
			setVelocityY(-speed);
			this.tint = this.tint.set(255.0f, 127.0f, 36.0f, 1.0f);
			this.itemCode = 22;
			setTextureName("item220");
			break;
		case RAYO:
			if (size == ItemSize.SMALL) {
				setWidth(1.0f);
				setHeight(2.0f);
			} else {
				setWidth(2.5f);
				setHeight(3.5f);
			}
			setVelocityX(0);
			// Falls five times the base speed with no drift; speed 3 gives a y velocity of -15.
			setVelocityY(5 * -speed);
			this.tint = this.tint.set(255.0f, 127.0f, 36.0f, 1.0f);
			this.itemCode = 23;
			setTextureName("item230");
			break;
		case YUNQUE:
			if (size == ItemSize.SMALL) {
				setWidth(1.5f);
				setHeight(1.0f);
			} else {
				setWidth(3.0f);
				setHeight(2.5f);
			}
			setVelocityX(0);
			// Falls four times the base speed; speed 3 gives a y velocity of -12.
			setVelocityY(4 * -speed);
			this.tint = this.tint.set(255.0f, 127.0f, 36.0f, 1.0f);
			this.itemCode = 26;
			setTextureName("item260");
			break;
		case ARANIA:
			if (size == ItemSize.SMALL) {
				setWidth(1.0f);
				setHeight(1.5f);
			} else {
				setWidth(2.5f);
				setHeight(3.0f);
			}
			setVelocityX(speedX);
			setVelocityY(-speed);
			this.tint = this.tint.set(255.0f, 127.0f, 36.0f, 1.0f);
			this.itemCode = 28;
			setTextureName("item280");
			break;
		case POPO:
			if (size == ItemSize.SMALL) {
				setWidth(1.0f);
				setHeight(1.5f);
			} else {
				setWidth(2.5f);
				setHeight(3.0f);
			}
			setVelocityX(speedX);
			setVelocityY(-speed);
			this.tint = this.tint.set(255.0f, 127.0f, 36.0f, 1.0f);
			this.itemCode = 29;
			setTextureName("item290");
			break;
		// All sixteen types have cases above, so this branch is not reached with the current enum.
		default:
			break;
		}

		// Calls the inherited two-float setSize with the dimensions chosen above, not this class's
		// ItemSize overload, which would halve them.
		setSize(getWidth(), getHeight());
		
		this.type = objeto;
		// Replaces the BACK field default, so every constructed item starts as RIGHT whatever the
		// sign of speedX.
		this.direction = ItemDirection.RIGHT;
		this.size = size;
		
		// The fog is built last so that it takes the final width and x velocity.
		fog = new Fog(new Vector2(getPosition().x, 1.3f), getWidth(), .5f, getVelocity().x);
	}

	public final Fog getFog() {
		return fog;
	}

	/**
	 * Creates a new Random on each call and indexes the enum values; nextInt returning 12 picks
	 * RAYO.
	 */
	public static ItemType randomType() {
		Random random = new Random();
		int num = random.nextInt(typeCount);
		ItemType[] types = ItemType.values();
		return types[num];
	}

	public final ItemDirection getDirection() {
		return direction;
	}

	public final void setDirection(ItemDirection newDirection) {
		this.direction = newDirection;
	}

	public final ItemSize getSize() {
		return size;
	}
	
	/**
	 * Halves width and height whatever size is passed, so two calls leave a quarter: 2.5 becomes
	 * 1.25, then 0.625. The fog keeps the width it was built with.
	 */
	public final void setSize(ItemSize newSize) {
		this.size = newSize;
		this.setWidth(this.getWidth()/2);
		this.setHeight(this.getHeight()/2);
	}

	public final ItemType getType() {
		return type;
	}
	
	/**
	 * Gives 50 for most scoring types, 150 for CHOCOLATE and LLAMA, and 200 for UNICORNIO. The
	 * seven types that get 0 here are exactly the ones with a nonzero getBonus.
	 */
	public static int getPoints(ItemType item) {
		
		switch (item) {
		case LUNAS: points = 50; break;
		case SOLES: points = 50; break;
		case ESTRELLAS: points = 50; break;
		case ASTEROIDES: points = +0; break;
		case METEORITOS: points = +0; break;
		case BOMBAS: points = +0; break;
		case HONGO: points = 50; break;
		case GUINDA: points = 50; break;
		case MANZANA: points = 50; break;
		case CHOCOLATE: points = 150; break;
		case LLAMA: points = 150; break;
		case UNICORNIO: points = 200; break;
		case RAYO: points = +0; break;
		case YUNQUE: points = +0; break;
		case ARANIA: points = +0; break;
		case POPO: points = +0; break;
		}
		
		return points;
	}
	
	/**
	 * Bonus values are 50, 150 or 200; for example ASTEROIDES gives 150 and ARANIA gives 50.
	 */
	public static int getBonus(ItemType item) {
		
		// Prize types have no bonus, so they return 0 rather than the last lookup's value.
		bonus = 0;
		switch (item) {
		case LUNAS: break;
		case SOLES: break;
		case ESTRELLAS: break;
		case ASTEROIDES: bonus = +150; break;
		case METEORITOS: bonus = +50; break;
		case BOMBAS: bonus = +50; break;
		case HONGO: break;
		case GUINDA: break;
		case MANZANA: break;
		case CHOCOLATE: break;
		case LLAMA: break;
		case UNICORNIO: break;
		case RAYO: bonus = +200; break;
		case YUNQUE: bonus = +200; break;
		case ARANIA: bonus = +50; break;
		case POPO: bonus = +150; break;
		}
		
		return bonus;
	}
	
	/**
	 * Returns 1, 3 or 4 per type through the shared points field; for example UNICORNIO gives 3
	 * and POPO gives 1.
	 */
	public static int getDamage(ItemType item) {
		
		switch (item) {
		case LUNAS: points = 4; break;
		case SOLES: points = 4; break;
		case ESTRELLAS: points = 4; break;
		case ASTEROIDES: points = 1; break;
		case METEORITOS: points = 4; break;
		case BOMBAS: points = 4; break;
		case HONGO: points = 4; break;
		case GUINDA: points = 4; break;
		case MANZANA: points = 4; break;
		case CHOCOLATE: points = 1; break;
		case LLAMA: points = 1; break;
		case UNICORNIO: points = 3; break;
		case RAYO: points = 3; break;
		case YUNQUE: points = 3; break;
		case ARANIA: points = 4; break;
		case POPO: points = 1; break;
		}
		
		return points;
	}

	@Override
	public final void update(float delta) {
		super.update(delta);
		fog.update(delta);
	}

}
