/*
 * Falling hazards and pickups: the constructor looks up each type's size, horizontal and vertical
 * speed, tint, numeric code and texture name, then builds a Fog strip under the item that update
 * steps with it. Static helpers map a type to score value, time and weight, and pick a random
 * type. getValue and getWeight write the same static value field and getTime writes static time,
 * so these fields hold whatever the last call on any item left.
 */
package com.galrivo.greenhole.entities;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.core.Actor;

import java.util.Random;

public final class Item extends Actor {
	private ItemDirection direction = ItemDirection.BACK;
	private ItemSize size;
	/**
	 * Computed once when the class loads: nine types, so randomType draws 0 to 8.
	 */
	private static int typeCount = ItemType.values().length;
	private int itemCode;
	/**
	 * Shared by all items and by getValue and getWeight; it only carries the result out of each
	 * call.
	 */
	private static int value;
	private static int time;
	private Color tint = new Color();
	private ItemType itemType;
	private Fog fog;
	
	public enum ItemDirection {
		LEFT,
		RIGHT,
        BACK;
	}
	
	public enum ItemSize {
		BIG,
		SMALL;
	}
   
    public enum ItemType{
    	LUNAS,
    	SOLES, 
        ESTRELLAS,
        ASTEROIDES,
        METEORITOS,
        BOMBAS,
        PULPOS,
        NOTAS,
        POPO	
    };
	
	/**
	 * speed sets both the z-order and the downward velocity; speedX sets the horizontal velocity
	 * for all types but METEORITOS and BOMBAS. For example LUNAS, speed 3, speedX 1, SMALL gives a
	 * 0.7 square, z-order 3 and velocity (1, -3).
	 */
	public Item(ItemType objeto, Vector2 posicion, int speed, int speedX, ItemSize size) {	
		super(posicion);
		this.setZOrder(speed);
		switch (objeto) {
		case LUNAS:
			// Any size other than SMALL, including null, takes the big dimensions.
			if (size == ItemSize.SMALL){
				this.setWidth(0.7f); //radio
		        this.setHeight(0.7f); //alto
			}else{
				this.setWidth(2.0f); //radio
		        this.setHeight(2.0f); //alto
			}
			this.setVelocityX(speedX);
			this.setVelocityY(-speed);
			this.tint = tint.set(255, 0, 0, 1);
			itemCode = 1;
			this.setTextureName("item10");
			break;
		case SOLES:
			if (size == ItemSize.SMALL){
				this.setWidth(0.8f); //radio
				this.setHeight(0.8f); //alto
			}else{
				this.setWidth(2.0f); //radio
				this.setHeight(2.0f); //alto
			}
			this.setVelocityX(speedX);
			this.setVelocityY(-speed);
			this.tint = tint.set(0, 0, 255, 1);
			itemCode = 2;
			this.setTextureName("item20");
			break;
		case ESTRELLAS:
			if (size == ItemSize.SMALL){
				this.setWidth(0.7f); //radio
				this.setHeight(0.7f); //alto
			}else{
				this.setWidth(2.0f); //radio
				this.setHeight(2.0f); //alto
			}
			this.setVelocityX(speedX);
			this.setVelocityY(-speed);
			this.tint = tint.set(0, 255, 255, 1);
			itemCode = 4;
			this.setTextureName("item40");
			break;
		case ASTEROIDES:
			if (size == ItemSize.SMALL){
				this.setWidth(0.75f); //radio
				this.setHeight(1.0f); //alto
			}else{
				this.setWidth(2.0f); //radio
				this.setHeight(2.3f); //alto
			}
			this.setVelocityX(speedX);
			this.setVelocityY(-speed);
			 this.tint = tint.set(255, 127, 36, 1);
			 itemCode = 6;
			 this.setTextureName("item60");
		    break;
	   case METEORITOS:
			if (size == ItemSize.SMALL){
				this.setWidth(0.8f); //radio
				this.setHeight(0.8f); //alto
			}else{
				this.setWidth(2.0f); //radio
				this.setHeight(2.0f); //alto
			}
			// Falls straight down: speedX is not used here.
			this.setVelocityX(0);
			this.setVelocityY(-speed);
		
			this.tint = tint.set(255, 127, 36, 1);
			itemCode = 7;
			this.setTextureName("item70");
			break;
			
		case BOMBAS:
			if (size == ItemSize.SMALL){
				this.setWidth(1.25f); //radio
				this.setHeight(1.0f); //alto
			}else{
				this.setWidth(1.25f); //radio
				this.setHeight(1.5f); //alto
			}
			this.setVelocityX(0);
			this.setVelocityY(-speed);
			this.tint = tint.set(255, 127, 36, 1);
			itemCode = 10;
			this.setTextureName("item100");
			break;
			
		case PULPOS:
			if (size == ItemSize.SMALL){
				this.setWidth(0.8f); //radio
		        this.setHeight(1.3f); //alto
			}else{
				this.setWidth(2.0f); //radio
		        this.setHeight(2.3f); //alto
			}
		    this.setVelocityX(speedX);
			this.setVelocityY(-speed);	
			this.tint = tint.set(0, 255, 255, 1);
			itemCode = 5;
			this.setTextureName("item50");
			break;

		case NOTAS:
			if (size == ItemSize.SMALL){
				this.setWidth(0.7f); //radio
				this.setHeight(0.7f); //alto
			}else{
				this.setWidth(1.4f); //radio
				this.setHeight(1.4f); //alto
			}
			this.setVelocityX(speedX);
			this.setVelocityY(-speed);
			this.tint = tint.set(0, 255, 255, 1);
			itemCode = 8;
			this.setTextureName("item80");
			break;
			
		case POPO:
			if (size == ItemSize.SMALL){
				this.setWidth(1.3f); //radio
				this.setHeight(1.0f); //alto
			}else{
				this.setWidth(2.3f); //radio
				this.setHeight(2.0f); //alto
			}
			this.setVelocityX(speedX);
			this.setVelocityY(-speed);
			this.tint = tint.set(255, 127, 36, 1);
			itemCode = 9;
			this.setTextureName("item90");
			break;		
		default:
			break;
		}
		// Passes the chosen width and height to Actor's two-float setSize, not to the ItemSize
		// overload below, so nothing is halved here.
		this.setSize(getWidth(), getHeight());
		
		this.itemType = objeto;
		// Replaces the BACK default, so every new item starts facing RIGHT.
		this.direction = ItemDirection.RIGHT;
		this.size = size;
		
		
		
		// Built after velocity is set, so the fog takes the item's x speed, truncated to int, and
		// the item's width, at y 1.3.
		fog = new Fog(new Vector2(getPosition().x, 1.3f), getWidth(), .5f, getVelocity().x);
	}

	public final Fog getFog() {
		return fog;
	}

	public static ItemType randomType(){
        // A new Random each call; nextInt(typeCount) picks each of the nine types with equal
        // chance.
        Random generador = new Random();
        int num = generador.nextInt(typeCount);
        ItemType[] values = ItemType.values();
        return values[num]; 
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
	 * Halves the current width and height on every call, whatever the new size: a 2.0 square
	 * becomes 1.0, and a second call makes it 0.5.
	 */
	public final void setSize(ItemSize newSize) {
		this.size = newSize;
		this.setWidth(this.getWidth()/2);
		this.setHeight(this.getHeight()/2);
	}
	
	public final ItemType getItemType() {
		return itemType;
	}

	
	/**
	 * Returns 50 for LUNAS, SOLES, ESTRELLAS and NOTAS and 0 for the other five; a null item
	 * throws NullPointerException at the switch.
	 */
	public static int getValue(ItemType item) {
		switch (item) {
		case LUNAS: value = 50;
		  break;
		case SOLES: value = 50;
		  break;	
		case ESTRELLAS: value = 50;
		   break;
		case ASTEROIDES: value = 0;
	      break;
		case METEORITOS: value = 0;
		   break;
		case BOMBAS: value = 0;
		   break;
		case PULPOS: value = 0;
		   break;
		case NOTAS: value = 50;
		   break;
		case POPO: value = 0;
	      break;

		default:
			break;
		}
		return value;
	}
	
    /**
     * 150 for ASTEROIDES and POPO, 100 for PULPOS, 50 for METEORITOS and BOMBAS, and 0 for the
     * rest.
     */
    public static int getTime(ItemType item) {
        switch (item) {
        case ASTEROIDES: time = 150;
          break;
        case METEORITOS: time = 50;
          break;
        case BOMBAS: time = 50;
          break;
        case PULPOS: time = 100;
          break;
        case POPO: time = 150;
          break;

        default: time = 0;
            break;
        }
    return time;
    }
	
	/**
	 * Returns 1 for ASTEROIDES and POPO and 4 for the other seven, writing into the same static
	 * value that getValue uses.
	 */
	public static int getWeight(ItemType item) {
		switch (item) {
		   case LUNAS:
			value= 4;
			  break;
   		   case SOLES:
			value= 4;
			  break;
		   case ESTRELLAS:
			value= 4;
       	      break;
		   case ASTEROIDES:
			value= 1;
		      break;
		   case METEORITOS:
			value= 4;
		      break;
		   case BOMBAS:
			value= 4;
	          break;
		   case PULPOS:
			value= 4;
		      break;
           case NOTAS:
			value= 4;
	          break;
		   case POPO:
			value= 1;
		      break;
		   default:
			  break;
		}	
		return value;
	}

	
	
	/**
	 * Advances the actor, then its fog by the same delta; the constructor always builds the fog,
	 * so it is not null here.
	 */
	@Override
	public final void update(float delta) {
			super.update(delta);
			fog.update(delta);
	}
	
	
}
