/*
 * Holds a game object's position, velocity, hit rectangle and either a texture region or a looping
 * animation, all in world units of a 12 by 10 field. update advances the animation clock and moves
 * the position by velocity times the frame time. The static draw helpers then scale position and
 * size by pixels-per-unit factors into a SpriteBatch. The bounds are moved to the position only
 * inside overlapsTouch, so touch tests see the current position while other reads of getBounds may
 * see an older one.
 */
package com.galrivo.greenhole.core;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class Actor {
    private float stateTime;
	private int zOrder;
	private float width = 0, height = 0;
	private float scale;
	
    private Vector2 position;
	private Vector2 velocity;
	private Rectangle bounds;
	private Animation animation;
	
	private TextureRegion region;
    /**
     * A single scratch region reused by every drawFlipped call; its contents only hold until the
     * next call.
     */
    private static TextureRegion flippedRegion = new TextureRegion();

	private String textureName;
	
	/*
	 * CONVIERTE LA POSICION DE PANTALLA A UNIDADES DEL MUNDO (12 x 10) Y LA COMPARA CON LOS LIMITES
	 */
    public final boolean overlapsTouch(int x, int y, int w, int h) {
    	// Example on a 1024 by 768 screen: ppuX is 85.33, so x = 512 gives worldX 6; ppuY is 76.8,
    	// and since screen y grows downward, y = 0 gives worldY 10 and y = 768 gives 0.
    	float ppuX = (float)w/12.0f, worldX = (float) x/ppuX;
		float ppuY = (float)h/10.0f, worldY = 10.0f - (float)y/ppuY;
		
		// Update and setPosition do not move the bounds, so they are put at the current position
		// first, where the actor is drawn.
		if (getBounds().setPosition(getPosition()).contains(worldX,worldY)) {
			return true;
		} else { return false; }
    }
	
	/**
	 * The caller's vector becomes the position itself, replacing the one made above, so changes
	 * made through either reference affect both. Width, height and bounds size stay 0 until they
	 * are set.
	 */
	public Actor(Vector2 position) {
		this.position = new Vector2();
		
		this.velocity = new Vector2();
		this.bounds = new Rectangle();
		this.region = new TextureRegion();
		this.position = position;
		this.bounds.x = position.x;
		this.bounds.y = position.y;
		this.setStateTime(0.0f);
	}
	
	/**
	 * The drawn size and the bounds size both start at w by h.
	 */
	public Actor(Vector2 position, float w, float h) {
		this.position = new Vector2();
		this.velocity = new Vector2();
		this.bounds = new Rectangle();		
		this.region = new TextureRegion();
		this.position = position;
		this.width = w;
		this.height = h;
		this.bounds.width = w;
		this.bounds.height = h;
		this.bounds.x = position.x;
		this.bounds.y = position.y;
		this.setStateTime(0.0f);
	}

	
	public Vector2 getPosition() {
		return position;
	}

	/**
	 * Replaces the stored reference; the bounds do not follow until the next overlapsTouch.
	 */
	public void setPosition(Vector2 position) {
		this.position = position;
	}

	public final void setPositionXY(float x, float y) {
		this.position.x = x;
		this.position.y = y;
	}
	
	public final void setPositionX(float x) {
		this.position.x = x;
	}

	public Vector2 getVelocity() {
		return velocity;
	}

	public void setVelocity(Vector2 velocity) {
		this.velocity = velocity;
	}

    /**
     * Takes only whole units per second; use setVelocity for fractional speeds.
     */
    public final void setVelocityX(int x) { this.velocity.x = x; }

    public final void setVelocityY(int y) { this.velocity.y = y; }

	public Rectangle getBounds() {
		return bounds;
	}

	/**
	 * Changes only the hit rectangle. The drawn size comes from width and height, which setWidth
	 * and setHeight change.
	 */
	protected final void setSize(float width, float height) {
		this.bounds.width = width;
		this.bounds.height = height;
	}

	public final float getWidth() {
		return width;
	}

	protected final void setWidth(float width) {
		this.width = width;
	}

	public final float getHeight() {
		return height;
	}

	protected final void setHeight(float height) {
		this.height = height;
	}

	public final int getZOrder() {
		return zOrder;
	}

	public final void setZOrder(int zOrder) {
		this.zOrder = zOrder;
	}

	public float getStateTime() {
		return stateTime;
	}

	public final void setStateTime(float stateTime) {
		this.stateTime = stateTime;
	}

	public final float getScale() {
		return scale;
	}

	public final void setScale(float scale) {
		this.scale = scale;
	}
	
	/**
	 * cpy() keeps the stored velocity from being scaled in place by dt.
	 */
	public void update(float dt) {
        this.setStateTime(this.getStateTime() + dt);
        this.position.add(this.velocity.cpy().scl(dt));
    }

	public final TextureRegion getRegion() {
		return region;
	}

	public final void setRegion(TextureRegion region) {
		this.region = region;
	}

	/**
	 * Needs setTextureName first; the region becomes null if the atlas has no region with that
	 * name.
	 */
	public final void setRegionFromAtlas(TextureAtlas atlas) {
		this.region = atlas.findRegion(textureName);
    }

	public final void setRegionByName(String textureRegion, TextureAtlas atlas) {
		this.region = atlas.findRegion(textureRegion);
    }
	
	/**
	 * Drawing uses width and height, not the bounds size, and ignores scale.
	 */
	public static void draw(Actor actor, float ppuX, float ppuY, SpriteBatch batch) {
        float itemX = actor.getPosition().x * ppuX;
        float itemY = actor.getPosition().y * ppuY;
        float itemW = actor.width * ppuX;
        float itemH = actor.height * ppuY;
        batch.draw(actor.region, itemX, itemY, itemW, itemH);
    }
	
	public static void drawFlipped(Actor actor, float ppuX, float ppuY, SpriteBatch batch) {
		// Copying into the scratch region lets it be mirrored without flipping the actor's own
		// region, which draw still uses.
		flippedRegion.setRegion(actor.region);
		flippedRegion.flip(true, false);
        
        float itemX = actor.getPosition().x * ppuX;
        float itemY = actor.getPosition().y * ppuY;
        float itemW = actor.width * ppuX;
        float itemH = actor.height * ppuY;
        batch.draw(flippedRegion, itemX, itemY, itemW, itemH);
    }
	
	public final String getTextureName() {
		return textureName;
	}

	public final void setTextureName(String textureName) {
		this.textureName = textureName;
	}

	/*
	 * CREA UNA ANIMACION DE DOS FRAMES CON LAS REGIONES textureName1 Y textureName2 DEL ACTOR DADO;
	 * CON animationIndex 1 USA LOS FRAMES VOLTEADOS
	 */
	public final void setAnimationFromAtlas(Actor actor, int maxAnimationIndex, TextureAtlas atlas, int animationIndex) {
		// The region names are the given actor's textureName followed by 1 and 2, but the
		// animation is stored on this actor. At 0.3 seconds per frame, a looping stateTime of 0.7
		// gives frame index 2, which wraps to the first frame.
		TextureRegion[] itemRigthFrame = new TextureRegion[2];
		TextureRegion[] itemLeftFrame = new TextureRegion[2];
		
		for(int x=0; x < 2; x++) { 
			itemRigthFrame[x] = atlas.findRegion(actor.textureName + (x+1)); }
		
        for (int a =0; a < 2; a++) {
            // Copies are flipped so the atlas regions used for the right-facing frames stay
            // unflipped.
            itemLeftFrame[a] = new TextureRegion(itemRigthFrame[a]);
            itemLeftFrame[a].flip(true, false);
        }

        if (animationIndex == 1) { animation = new Animation(0.3f, itemLeftFrame); }
		else { animation = new Animation(0.3f, itemRigthFrame); }
	}

	/*
	 * CREA LA ANIMACION CON LOS FRAMES DADOS; CON objectIndex 1 USA LOS FRAMES VOLTEADOS
	 */
	public final void setAnimationFrames(TextureRegion[] frames, int maxRegionIndex, int objectIndex) {
		// Copying the frames keeps later changes to the caller's array out of the animation.
		TextureRegion[] itemRigthFrame = new TextureRegion[frames.length];
		TextureRegion[] itemLeftFrame = new TextureRegion[frames.length];
		
		for(int x=0; x < frames.length; x++) { 
			itemRigthFrame[x] = frames[x]; }
		
        for (int a =0; a < frames.length; a++) {
            itemLeftFrame[a] = new TextureRegion(itemRigthFrame[a]);
            itemLeftFrame[a].flip(true, false);
        }

        if (objectIndex == 1) { animation = new Animation(0.3f, itemLeftFrame); }
		else { animation = new Animation(0.3f, itemRigthFrame); }

	}
	
    public static void drawAnimated(Actor actor, float ppuX, float ppuY, SpriteBatch batch) {
        // Needs an animation set by one of the two methods above first; the frame loops on
        // stateTime, which update advances.
        TextureRegion itemImg = actor.animation.getKeyFrame(actor.getStateTime(), true);
        float itemX = actor.getPosition().x * ppuX;
        float itemY = actor.getPosition().y * ppuY;
        float itemW = actor.width * ppuX;
        float itemH = actor.height * ppuY;
        batch.draw(itemImg, itemX, itemY, itemW, itemH);
    }

}
