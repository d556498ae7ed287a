/*
 * Models a 0.3 by 0.3 projectile that moves straight up at a speed of 6, tagged with a BulletType.
 * Update accumulates elapsed time and moves the position by the velocity.
 */
package com.galrivo.greenhole.objects;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public final class Bullet {
	
	// posicion
	private Vector2 position = new Vector2();
	// velocidad
	private Vector2 velocity = new Vector2();
	// tamaño
	private float width = 0.3f, height = 0.3f;
	// bounds
	private Rectangle bounds = new Rectangle();
	// velocidad vertical
	private int speed = 6;
	// duración del ataque
	private float elapsed;
	
	//type
	private BulletType type;
	
	public enum BulletType {BULLET, REDUCTOR}
	
	public Bullet(Vector2 position) {
		// Keeps the caller's vector rather than a copy, so update moves that same object; the
		// bounds take only the starting x and y.
		this.position = position;
		// ancho y alto, tamaño del bounds
		this.bounds.x = position.x;
		this.bounds.y = position.y;
		this.bounds.width = width;
		this.bounds.height = height;
		
		this.velocity.y = speed;
	}

	public final BulletType getType() {
		return type;
	}

	public final void setType(BulletType type) {
		this.type = type;
	}

	public final Vector2 getPosition() {
		return position;
	}
	
	public final float getWidth() {
		return width;
	}
	
	public final float getHeight() {
		return height;
	}
	
	public final void update(float delta) {
		this.elapsed += delta;
		// cpy leaves the stored velocity unscaled; with delta 0.5 the position rises by 3.
		this.position.add(this.velocity.cpy().scl(delta));
	}
}
