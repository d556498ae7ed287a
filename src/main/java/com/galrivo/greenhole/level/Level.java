/*
 * Runs the per-frame state of a level where items fall toward a paddle. Items bounce between the
 * side walls, bullets hit them for score, and the popups those hits raise climb and then expire. A
 * hit writes numbers into the itemData and bidiData int arrays and sets int show flags to 1. Each
 * add*Effect method reads those numbers and, while its flag is 1, pushes a MovingObject. The
 * matching update*Effect method moves the popups and sets the flag back to 0 once a popup passes
 * its y limit. The constructor only allocates collections, so initLevel must run before anything
 * reads the player, platform or fog.
 */
package com.galrivo.greenhole.level;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.galrivo.greenhole.Assets;
import com.galrivo.greenhole.entities.Effect;
import com.galrivo.greenhole.entities.Fog;
import com.galrivo.greenhole.objects.Bullet;
import com.galrivo.greenhole.objects.FallingItem;
import com.galrivo.greenhole.objects.MovingObject;
import com.galrivo.greenhole.objects.Paddle;
import com.galrivo.greenhole.objects.Particle;
import com.galrivo.greenhole.objects.Pickup;
import com.galrivo.greenhole.objects.Platform;
import com.galrivo.greenhole.objects.Raindrop;
import com.galrivo.greenhole.objects.SpawnRequest;
import com.galrivo.greenhole.objects.Token;

import java.util.ArrayList;
import java.util.Random;

/**
 * Base for a playable level. It owns the paddle, the falling items, bullets, score popups and the
 * int flags that gate each popup. Subclasses decide what a caught item does through collideWithItem.
 */
public abstract class Level {
	
	//resources
    private Fog fog;
	/**
	 * Created by initLevel at (6.0, 1.6). Its position anchors the platform, the raindrops, the
	 * bidi popups and the paddle-side point popups.
	 */
	protected Paddle player;
    protected Platform platform;
	/**
	 * Filled by initLevel with drops spaced 0.1 apart across the platform width.
	 */
	private ArrayList<Raindrop> drops = new ArrayList<Raindrop>();
	/**
	 * Three particles that updateEyes keeps bobbing around y 8.825.
	 */
	private Array<Particle> eyes = new Array<Particle>();
	/**
	 * Counts on these tokens are read, raised up to 10 and lowered by type. Any RAYOREDUCTOR token
	 * here lets spawnItem roll big items.
	 */
	protected Array<Token> buttons = new Array<Token>();
	/**
	 * Holds the LEFT and RIGHT tokens that initLevel adds.
	 */
	private Array<Token> arrowButtons = new Array<Token>();
	/**
	 * Items still in play. updateItems removes an item once it drops below y 1.5, and bullet hits
	 * in handleBulletHits can also remove items.
	 */
	protected Array<FallingItem> items = new Array<FallingItem>();
	/**
	 * Ground effects queued by updateItems. updateCrashes lowers each one's duration by 1 per call
	 * and removes it at 0.
	 */
	private Array<Effect> pendingCrashes = new Array<Effect>();
	/**
	 * Nothing in this class adds to this list. updateCrashes counts it down and removes entries
	 * the same way as pendingCrashes.
	 */
	protected Array<Effect> crashes = new Array<Effect>();
	

    // Checks every bullet against the items and updates the score data on hits
    public final void handleBulletHits(float delta) {
        // For each bullet, every item is checked against it, and then the bullet is moved by
        // update(delta). The collisions therefore use the position set by the previous frame's
        // update.
        for (Bullet b : bullets) {
            // itemData is the live array, so every write below changes level state at once, and
            // setItemData(itemData) stores that same array again. score starts from the running
            // total in slot 2. bidiData slot 0 picks the popup in addBulletEffect; 1 places a
            // BULLETCOLISION popup at the collided item.
            int score = itemData[2];


            // The type picks the rule. BULLET only destroys small items worth 0 points. Any other
            // type shrinks big items and destroys small items worth 0 points.
            Bullet.BulletType bulletType = b.getType();
            // Rebuilt for every bullet, because each bullet has its own position and size.
            Rectangle bullRect = new Rectangle(b.getPosition().x, b.getPosition().y, b.getWidth(), b.getHeight());
                for (FallingItem item : this.items) {
                    // A bullet removed by an earlier item this frame hits nothing more.
                    if (!this.bullets.contains(b, true)) break;
                    Rectangle itemRect = new Rectangle(item.getPosition().x, item.getPosition().y, item.getWidth(), item.getHeight());
                    FallingItem.ItemType tipo = item.getType();
                    // A result of 0 marks the items that a hit destroys for points. Items with a
                    // nonzero value are only affected when they are big.
                    int multiplicador = FallingItem.getPoints(tipo);
                    // Rectangle.overlaps uses strict comparisons, so boxes that only share an edge
                    // do not count as a hit.
                    if (!itemRect.overlaps(bullRect)) continue;
                    // A big item stops the bullet before any type check. With the bullet gone, the
                    // contains check ends this bullet's item loop on the next item.
                    if (item.getSize() == FallingItem.ItemSize.BIG) {
                        this.bullets.removeValue(b, true);
                        Assets.bulletOverlapSound.play();
                    }
                    // For BULLET type, only a small item worth 0 points reacts. Every other
                    // overlap, a big item included, just moves on to the next item.
                    if (bulletType.equals(Bullet.BulletType.BULLET)) {
                        if (item.getSize().equals(FallingItem.ItemSize.SMALL) && multiplicador == 0) {
                            Assets.bulletOverlapSound.play();
                            this.setCollidedItem(item);
                            // With the bonus on, slot 0 = 3 picks P200 at the item and slot 6 = 2
                            // picks GOOD. Without it, slot 0 = 4 picks P50 at the paddle. Example:
                            // slot 2 at 1000 with the bonus on becomes 1200, and slot 1 becomes
                            // 200.
                            if (this.bonusActive == 1) {
                                score += 200;
                                itemData[0] = 3;
                                itemData[1] = 200;
                                itemData[2] = score;
                                itemData[6] = 2;
                                itemData[7] = itemData[7] + 200;
                                // Slot 7 accumulates the points, and slot 10 goes up by 1 for each
                                // destroyed item.
                                itemData[10] = itemData[10] + 1;
                            } else {
                                score += 50;
                                itemData[0] = 4;
                                itemData[1] = 50;
                                itemData[2] = score;
                                itemData[6] = 2;
                                itemData[7] = itemData[7] + 50;
                                itemData[10] = itemData[10] + 1;
                            }
                            // Raising the point and good flags lets the next addPointEffect and
                            // addGoodEffect calls push popups. bidiData[0] = 1 plus the bullet
                            // flag lets addBulletEffect place a BULLETCOLISION popup at
                            // collidedItem.
                            this.setItemData(itemData);
                            this.setShowPoints(1);
                            this.setShowGoodEffect(1);
                            bidiData[0] = 1;
                            this.setBidiData(bidiData);
                            this.setBulletFlag(1);
                            this.bullets.removeValue(b, true);
                            this.items.removeValue(item, true);
                            // On the next item, the contains check now breaks the loop, because
                            // this bullet was just removed.
                            continue;
                        }

                        continue;
                    }
                    // For non-BULLET types, a big item is shrunk to SMALL instead of being
                    // removed. It scores 150 with the bonus (slot 0 = 1, P150 at the item) or 50
                    // without (slot 0 = 4, P50 at the paddle). Slot 6 = 1 picks GREAT, and slot 10
                    // is left alone because the item stays.
                    if (item.getSize().equals(FallingItem.ItemSize.BIG)) {
                        Assets.reducerOverlapSound.play();
                        // Recorded before the shrink so that addPointEffect can place the popup at
                        // this item.
                        this.setCollidedItem(item);
                        item.setSize(FallingItem.ItemSize.SMALL);
                        if (this.bonusActive == 1) {
                            score += 150;
                            itemData[0] = 1;
                            itemData[1] = 150;
                            itemData[2] = score;
                            itemData[6] = 1;
                            itemData[7] = itemData[7] + 150;
                        } else {
                            score += 50;
                            itemData[0] = 4;
                            itemData[1] = 50;
                            itemData[2] = score;
                            itemData[6] = 1;
                            itemData[7] = itemData[7] + 50;
                        }
                        this.setItemData(itemData);
                        this.setShowPoints(1);
                        this.setShowGoodEffect(1);
                        this.bullets.removeValue(b, true);
                        continue;
                    }

                    // A small item worth 0 points, hit by a non-BULLET type, is scored and removed
                    // exactly as in the BULLET branch. A small item with nonzero points is passed
                    // over, and the bullet goes on to the next item.
                    if (multiplicador == 0) {
                        Assets.bulletOverlapSound.play();
                        this.setCollidedItem(item);
                        if (this.bonusActive == 1) {
                            score += 200;
                            itemData[0] = 3;
                            itemData[1] = 200;
                            itemData[2] = score;
                            itemData[6] = 2;
                            itemData[7] = itemData[7] + 200;
                            itemData[10] = itemData[10] + 1;
                        } else {
                            score += 50;
                            itemData[0] = 4;
                            itemData[1] = 50;
                            itemData[2] = score;
                            itemData[6] = 2;
                            itemData[7] = itemData[7] + 50;
                            itemData[10] = itemData[10] + 1;
                        }
                        this.setItemData(itemData);
                        this.setShowPoints(1);
                        this.setShowGoodEffect(1);
                        bidiData[0] = 1;
                        this.setBidiData(bidiData);
                        this.setBulletFlag(1);
                        this.bullets.removeValue(b, true);
                        this.items.removeValue(item, true);
                    }
                }
            // Runs after all item checks, so any hit found this frame is judged against the
            // bullet's position before this move.
            b.update(delta);
        }
    }
	
	//getters
	public final Array<Token> getButtons() {
		return buttons;
	}
	
    public final Array<Token> getArrowButtons() {
		return arrowButtons;
	}
	
    public final ArrayList<Raindrop> getDrops() {
		return drops;
	}
	

	public final Array<Effect> getPendingCrashes() {
		return pendingCrashes;
	}

	
	public final Platform getPlatform() {
		return platform;
	}
	
	public final Array<Particle> getEyes() {
		return eyes;
	}

	
    /**
     * Returns the count of the last token of that type in buttons, or 0 when no token matches.
     */
    public final int getButtonQuantity(Token.TokenType btype) {
        int cont = 0;
        for (Token b : this.buttons) {
            if (!b.type.equals(btype)) continue;
            cont = b.getCount();
        }
        return cont;
    }

    /**
     * Adds 1 to each token of the type whose count is under 10, so counts stop at 10. For example,
     * 9 becomes 10 and 10 stays 10.
     */
    protected final void upgradeButton(Token.TokenType btype) {
        for (Token b : this.buttons) {
            if (!b.type.equals(btype) || b
                        .getCount() >= 10) continue;
            b.increment();
        }
    }

    /**
     * Calls decrement on every token of that type, with no count check in this method. Tokens are
     * only taken out by removeButton.
     */
    public final void activateButton(Token.TokenType btype) {
        for (Token b : this.buttons) {
            if (!b.type.equals(btype)) continue;
            b.decrement();
        }
    }

    /**
     * For each item every frame: bounce it off the side walls, drop it once it is low enough, pass
     * it to collideWithItem, move it, and grow its fog while it is falling.
     */
    public final void updateItems(float delta) {
        for (FallingItem item : this.items) {
            // The y before the move, compared after update to tell whether the item went down.
            float preY = item.getPosition().y;
            float posX = item.getPosition().x;
            float posY = item.getPosition().y;
            float velY = item.getVelocity().y;
            // The right wall sits at 12 minus the item width. For example, a width of 1.5 flips
            // the item at x 10.5 or more. The x speed becomes -2 with the y speed kept, and the
            // fog gets the same x speed cast to int.
            if (posX >= (12.0f - item.getWidth())) {
            	Vector2 newVelocity = new Vector2(-2.0f, velY);
            	item.setVelocity(newVelocity);
            	item.getFog().setVelocityX((int)newVelocity.x);
            }
            // Any leftward speed marks the item BACK, whether it came from this wall check or from
            // an earlier frame.
            if (item.getVelocity().x < 0.0f) {
                item.setDirection(FallingItem.ItemDirection.BACK);
            }
            // At x 0 or less, the x speed becomes +2 and the item is marked RIGHT.
            if (posX <= 0.0) {
            	Vector2 newVelocity = new Vector2(2.0f, velY);
            	item.setVelocity(newVelocity);
            	item.getFog().setVelocityX((int)newVelocity.x);
                if (item.getVelocity().x > 0.0f) {
                    item.setDirection(FallingItem.ItemDirection.RIGHT);
                }
            }

            // Below y 1.5 the item leaves the list, and a ground Effect with its position and type
            // is queued. The code then still goes on to call collideWithItem and update for this
            // item.
            if (posY < 1.5) {            		
                this.items.removeValue(item, true);
                this.pendingCrashes.add(new Effect(item.getPosition(), item.getType()));
                // POPO items have their own fall sound; every other type uses fallSound.
                if (item.getType() != FallingItem.ItemType.POPO) {
                    Assets.fallSound.play();
                } else {
                    Assets.popoFallSound.play();
                }
            }
            // The subclass hook, called for every item each frame before the item moves.
            this.collideWithItem(item);          

            item.update(delta);
            float updateY = item.getPosition().y;
            // The fog grows by 0.003 only on frames where the item moved down. For example, 100
            // falling frames add 0.3 to the scale.
            if (!(updateY < preY)) continue;
            item.getFog().setScale(item.getFog().getScale() + 0.003f);
        }
        
    }

    /**
     * An explosion popup is dropped once it reaches y 11.5, and the flag is cleared so that
     * addExplosionEffect stops adding more.
     */
    public final void updateExplosionEffects(float delta) {
        for (MovingObject effect : this.explosionEffects) {
            float posY = effect.getPosition().y;
            if (posY >= 11.5) {
                this.explosionEffects.removeValue(effect, true);
                this.setExplosionFlag(0);
            }
            effect.update(delta);
        }
    }

    /**
     * Bidi popups end at y 2.5 and clear showBidi. The x is clamped: 10.5 or more is set to 10.0,
     * and below 0 is set to 0.0, with y kept.
     */
    public final void updateBidiEffects(float delta) {
        for (MovingObject effect : this.bidiEffects) {
            float posYBidi = effect.getPosition().y;
            float posXBidi = effect.getPosition().x;
            if (posYBidi >= 2.5) {
                this.bidiEffects.removeValue(effect, true);
                this.setBidiFlag(0);
            }
            if (posXBidi >= 10.5) {
                effect.setPosition(new Vector2(10.0f, posYBidi));
            }
            if (posXBidi < 0.0) {
                effect.setPosition(new Vector2(0.0f, posYBidi));
            }
            effect.update(delta);
        }
    }

    /**
     * Bullet popups end 3 above the y they started at, which their bounds keep, and clear
     * showBullet. They are kept within x 0 to 10.
     */
    public final void updateBulletEffects(float delta) {
        for (MovingObject effect : this.bulletEffects) {
            float posY = effect.getPosition().y;
            float posX = effect.getPosition().x;
            if (posY >= effect.getBounds().y + 3.0f) {
                this.bulletEffects.removeValue(effect, true);
                this.setBulletFlag(0);
            }
            if (posX >= 10.5) {
                effect.setPosition(new Vector2(10.0f, posY));
            }
            if (posX < 0.0) {
                effect.setPosition(new Vector2(0.0f, posY));
            }
            effect.update(delta);
        }
    }

    /**
     * Point popups end at y 6.0 and clear showPoints. An x of 9.5 or more is set to 10.0, so a
     * popup at 9.6 jumps right to 10.0, and below 0 the x is set to 0.0.
     */
    public final void updatePointEffects(float delta) {
        for (MovingObject effect : this.pointEffects) {
            float posY = effect.getPosition().y;
            float posX = effect.getPosition().x;
            if (posY >= 6.0) {
                this.pointEffects.removeValue(effect, true);
                this.setShowPoints(0);
            }
            if (posX >= 9.5) {
                effect.setPosition(new Vector2(10.0f, posY));
            }
            if (posX < 0.0) {
                effect.setPosition(new Vector2(0.0f, posY));
            }
            effect.update(delta);
        }
    }

    /**
     * Message popups end at y 6.0 and clear showMessage. Their x is not clamped.
     */
    public final void updateMessageEffects(float delta) {
        for (MovingObject effect : this.messageEffects) {
            float posYmessage = effect.getPosition().y;
            if (posYmessage >= 6.0) {
                this.messageEffects.removeValue(effect, true);
                this.setShowMessage(0);
            }
            effect.update(delta);
        }
    }

    /**
     * Good/great popups end at y 5.0 and clear showGoodEffect.
     */
    public final void updateGoodEffects(float delta) {
        for (MovingObject effect : this.goodEffects) {
            float posY = effect.getPosition().y;
            if (posY >= 5.0) {
                this.goodEffects.removeValue(effect, true);
                this.setShowGoodEffect(0);
            }
            effect.update(delta);
        }
    }

    /**
     * Combo popups end at y 4.5 and clear showCombo.
     */
    public final void updateComboEffects(float delta) {
        for (MovingObject effect : this.comboEffects) {
            float posY = effect.getPosition().y;
            if (posY >= 4.5) {
                this.comboEffects.removeValue(effect, true);
                this.setShowCombo(0);
            }
            effect.update(delta);
        }
    }

    /**
     * The vertical speed always points toward y 8.825 at 0.005. At exactly 8.825 both tests pass
     * and the second one wins, so the particle moves up. Particles start at 8.8, so they rise
     * first.
     */
    public final void updateEyes(float delta) {
        for (Particle body : this.eyes) {
            float posY = body.getPosition().y;
            float velocidadX = body.getVelocity().x;
            if (posY >= 8.825f) {
                body.setVelocity(new Vector2(velocidadX, -0.005f));
            }
            if (posY <= 8.825f) {
                body.setVelocity(new Vector2(velocidadX, 0.005f));
            }
            body.update(delta);
        }
    }

    /**
     * Hovers the fog between y 5.0 and 5.25 at a speed of 0.05. The vertical speed flips only
     * outside that band, so inside it the fog keeps its last direction.
     */
    public final void updateFog(float delta) {
        float posY = fog.getPosition().y;
        float velocidadX = fog.getVelocity().x;
        if (posY >= 5.25) {
            fog.setVelocity(new Vector2(velocidadX, -0.05f));
        }
        if (posY <= 5.0) {
            fog.setVelocity(new Vector2(velocidadX, 0.05f));
        }
        this.fog.update(delta);
    }

    /**
     * Adds one item at a random column with the given speed and raises itemCount by 1.
     */
    public final void spawnItem(int speed) {
        Random r = new Random();
        // Gives 1 or 2. A 2 sends the item off with direction -1; otherwise the direction stays 1.
        int numeroRebote = r.nextInt(2) + 1;
        int direction = 1;
        int size = 1;
        Vector2 spawnPosition = Level.randomSpawnPosition();
        // The size stays 1 (SMALL) unless a RAYOREDUCTOR token is in buttons or a RAYOREDUCTOR
        // pickup is in collectedItems. In that case the size is rolled as 1 or 2, and when both
        // are present the second roll decides.
        for (Token boton : this.buttons) {
            if (!boton.type.equals(Token.TokenType.RAYOREDUCTOR)) continue;
            size = r.nextInt(2) + 1;
            break;
        }
        for (Pickup objeto : this.collectedItems) {
            if (!objeto.getKind().equals(Pickup.PickupKind.RAYOREDUCTOR)) continue;
            size = r.nextInt(2) + 1;
            break;
        }
        if (numeroRebote == 2) {
            direction = -1;
            r.nextInt(2);
        }
        // Size 2 gives a BIG item; the return skips the SMALL path below.
        if (size == 2) {
            FallingItem bigItem = new FallingItem(FallingItem.randomType(), spawnPosition, speed, direction, FallingItem.ItemSize.BIG);
            this.items.add(bigItem);
            ++this.itemCount;
            return;
        }
        FallingItem newItem = new FallingItem(FallingItem.randomType(), spawnPosition, speed, direction, FallingItem.ItemSize.SMALL);
        this.items.add(newItem);
        ++this.itemCount;
    }

    /**
     * While the flag is 1, each call adds another popup at (0.1, 0.1) until updateExplosionEffects
     * clears the flag.
     */
    public final void addExplosionEffect() {
        if (this.showExplosion == 1) {
            this.explosionEffects.add(new MovingObject(MovingObject.ScoreEvent.EXPLOTIONLEVEL, new Vector2(0.1f, 0.1f)));
        }
    }

    /**
     * bidiData[1] picks GOOD (1), BAD (2) or UPS (3), placed 0.5 above the paddle. Any other value
     * adds nothing. The player must exist, so initLevel has to have run.
     */
    public final void addBidiEffect() {
        int tipoRebote = bidiData[1];
        if (this.showBidi == 1) {
            float playerCoorX = player.getPosition().x;
            float playerCoorY = player.getPosition().y;
            if (tipoRebote == 1) {
                this.bidiEffects.add(new MovingObject(MovingObject.ScoreEvent.GOODCOLISIONBIDI, new Vector2(playerCoorX, playerCoorY + 0.5f)));
            }
            if (tipoRebote == 2) {
                this.bidiEffects.add(new MovingObject(MovingObject.ScoreEvent.BADCOLISIONBIDI, new Vector2(playerCoorX, playerCoorY + 0.5f)));
            }
            if (tipoRebote == 3) {
                this.bidiEffects.add(new MovingObject(MovingObject.ScoreEvent.UPSCOLISIONBIDI, new Vector2(playerCoorX, playerCoorY + 0.5f)));
            }
        }
    }

    /**
     * bidiData[0] picks the popup. Values 1 (BULLETCOLISION) and 3 (BIGCOLISION) are placed 0.3
     * right and 0.3 up from collidedItem, which setCollidedItem must have set beforehand.
     */
    public final void addBulletEffect() {
        float itemX;
        float itemY;
        int tipoColision = bidiData[0];
        if (this.showBullet == 1) {
            Pickup item = null;
            if (tipoColision == 1) {
                itemX = collidedItem.getPosition().x;
                itemY = collidedItem.getPosition().y;
                this.bulletEffects.add(new MovingObject(MovingObject.ScoreEvent.BULLETCOLISION, new Vector2(itemX + 0.3f, itemY + 0.3f)));
            }
            if (tipoColision == 2) {
                itemX = item.getPosition().x;
                itemY = item.getPosition().y;
                this.bulletEffects.add(new MovingObject(MovingObject.ScoreEvent.BULLETCOLISION, new Vector2(itemX + 0.3f, itemY + 0.3f)));
            }
            if (tipoColision == 3) {
                itemX = collidedItem.getPosition().x;
                itemY = collidedItem.getPosition().y;
                this.bulletEffects.add(new MovingObject(MovingObject.ScoreEvent.BIGCOLISION, new Vector2(itemX + 0.3f, itemY + 0.3f)));
            }
        }
    }

    /**
     * Only when itemData[4] is 1, an itemData[3] value of 5n gives COMBOn for n from 1 to 25. For
     * example, 35 gives COMBO7. Any other value adds nothing, and the position is fixed at (9, 3).
     */
    public final void addComboEffect() {
        int termometro = itemData[3];
        int aprovacionBonus = itemData[4];
        if (this.showCombo == 1) {
            if (termometro == 5 && aprovacionBonus == 1) {
                this.comboEffects.add(new MovingObject(MovingObject.ScoreEvent.COMBO1, new Vector2(9.0f, 3.0f)));
            }
            if (termometro == 10 && aprovacionBonus == 1) {
                this.comboEffects.add(new MovingObject(MovingObject.ScoreEvent.COMBO2, new Vector2(9.0f, 3.0f)));
            }
            if (termometro == 15 && aprovacionBonus == 1) {
                this.comboEffects.add(new MovingObject(MovingObject.ScoreEvent.COMBO3, new Vector2(9.0f, 3.0f)));
            }
            if (termometro == 20 && aprovacionBonus == 1) {
                this.comboEffects.add(new MovingObject(MovingObject.ScoreEvent.COMBO4, new Vector2(9.0f, 3.0f)));
            }
            if (termometro == 25 && aprovacionBonus == 1) {
                this.comboEffects.add(new MovingObject(MovingObject.ScoreEvent.COMBO5, new Vector2(9.0f, 3.0f)));
            }
            if (termometro == 30 && aprovacionBonus == 1) {
                this.comboEffects.add(new MovingObject(MovingObject.ScoreEvent.COMBO6, new Vector2(9.0f, 3.0f)));
            }
            if (termometro == 35 && aprovacionBonus == 1) {
                this.comboEffects.add(new MovingObject(MovingObject.ScoreEvent.COMBO7, new Vector2(9.0f, 3.0f)));
            }
            if (termometro == 40 && aprovacionBonus == 1) {
                this.comboEffects.add(new MovingObject(MovingObject.ScoreEvent.COMBO8, new Vector2(9.0f, 3.0f)));
            }
            if (termometro == 45 && aprovacionBonus == 1) {
                this.comboEffects.add(new MovingObject(MovingObject.ScoreEvent.COMBO9, new Vector2(9.0f, 3.0f)));
            }
            if (termometro == 50 && aprovacionBonus == 1) {
                this.comboEffects.add(new MovingObject(MovingObject.ScoreEvent.COMBO10, new Vector2(9.0f, 3.0f)));
            }
            if (termometro == 55 && aprovacionBonus == 1) {
                this.comboEffects.add(new MovingObject(MovingObject.ScoreEvent.COMBO11, new Vector2(9.0f, 3.0f)));
            }
            if (termometro == 60 && aprovacionBonus == 1) {
                this.comboEffects.add(new MovingObject(MovingObject.ScoreEvent.COMBO12, new Vector2(9.0f, 3.0f)));
            }
            if (termometro == 65 && aprovacionBonus == 1) {
                this.comboEffects.add(new MovingObject(MovingObject.ScoreEvent.COMBO13, new Vector2(9.0f, 3.0f)));
            }
            if (termometro == 70 && aprovacionBonus == 1) {
                this.comboEffects.add(new MovingObject(MovingObject.ScoreEvent.COMBO14, new Vector2(9.0f, 3.0f)));
            }
            if (termometro == 75 && aprovacionBonus == 1) {
                this.comboEffects.add(new MovingObject(MovingObject.ScoreEvent.COMBO15, new Vector2(9.0f, 3.0f)));
            }
            if (termometro == 80 && aprovacionBonus == 1) {
                this.comboEffects.add(new MovingObject(MovingObject.ScoreEvent.COMBO16, new Vector2(9.0f, 3.0f)));
            }
            if (termometro == 85 && aprovacionBonus == 1) {
                this.comboEffects.add(new MovingObject(MovingObject.ScoreEvent.COMBO17, new Vector2(9.0f, 3.0f)));
            }
            if (termometro == 90 && aprovacionBonus == 1) {
                this.comboEffects.add(new MovingObject(MovingObject.ScoreEvent.COMBO18, new Vector2(9.0f, 3.0f)));
            }
            if (termometro == 95 && aprovacionBonus == 1) {
                this.comboEffects.add(new MovingObject(MovingObject.ScoreEvent.COMBO19, new Vector2(9.0f, 3.0f)));
            }
            if (termometro == 100 && aprovacionBonus == 1) {
                this.comboEffects.add(new MovingObject(MovingObject.ScoreEvent.COMBO20, new Vector2(9.0f, 3.0f)));
            }
            if (termometro == 105 && aprovacionBonus == 1) {
                this.comboEffects.add(new MovingObject(MovingObject.ScoreEvent.COMBO21, new Vector2(9.0f, 3.0f)));
            }
            if (termometro == 110 && aprovacionBonus == 1) {
                this.comboEffects.add(new MovingObject(MovingObject.ScoreEvent.COMBO22, new Vector2(9.0f, 3.0f)));
            }
            if (termometro == 115 && aprovacionBonus == 1) {
                this.comboEffects.add(new MovingObject(MovingObject.ScoreEvent.COMBO23, new Vector2(9.0f, 3.0f)));
            }
            if (termometro == 120 && aprovacionBonus == 1) {
                this.comboEffects.add(new MovingObject(MovingObject.ScoreEvent.COMBO24, new Vector2(9.0f, 3.0f)));
            }
            if (termometro == 125 && aprovacionBonus == 1) {
                this.comboEffects.add(new MovingObject(MovingObject.ScoreEvent.COMBO25, new Vector2(9.0f, 3.0f)));
            }
        }
    }

    /**
     * itemData[5] picks the message: 1 is AUCH at (1.5, 5) and 2 is UPS at (2.5, 5). Other values
     * add nothing.
     */
    public final void addMessageEffect() {
        int tipoMensaje = itemData[5];
        if (this.showMessage == 1) {
            if (tipoMensaje == 1) {
                this.messageEffects.add(new MovingObject(MovingObject.ScoreEvent.AUCH, new Vector2(1.5f, 5.0f)));
            }
            if (tipoMensaje == 2) {
                this.messageEffects.add(new MovingObject(MovingObject.ScoreEvent.UPS, new Vector2(2.5f, 5.0f)));
            }
        }
    }

    /**
     * itemData[6] picks the popup: 1 is GREAT at (3, 4) and 2 is GOOD at (2, 4). handleBulletHits
     * writes 1 for a shrink and 2 for a destroy.
     */
    public final void addGoodEffect() {
        int tipoMensaje = itemData[6];
        if (this.showGoodEffect == 1) {
            if (tipoMensaje == 1) {
                this.goodEffects.add(new MovingObject(MovingObject.ScoreEvent.GREAT, new Vector2(3.0f, 4.0f)));
            }
            if (tipoMensaje == 2) {
                this.goodEffects.add(new MovingObject(MovingObject.ScoreEvent.GOOD, new Vector2(2.0f, 4.0f)));
            }
        }
    }
    
    /**
     * itemData[0] picks the popup. Values 1 to 3 sit 0.5 right and 1.0 up from collidedItem.
     * Values 4 to 25 sit 1.5 right and 2.0 up from the paddle, since the paddle point already adds
     * 1. With the paddle at (6, 1.6), that is (7.5, 3.6). Other values add nothing.
     */
    public final void addPointEffect() {
        int pointType = itemData[0];
        if (this.showPoints == 1) {
            // Read whenever showPoints is 1, even for the paddle-placed cases, so collidedItem
            // must be set before any point popup is requested.
            float itemX = collidedItem.getPosition().x;
            float itemY = collidedItem.getPosition().y;
            float paddleX = this.player.getPosition().x + 1.0f;
            float paddleY = this.player.getPosition().y + 1.0f;
            switch (pointType) {
                case 1: {
                    this.pointEffects.add(new MovingObject(MovingObject.ScoreEvent.P150, new Vector2(itemX + 0.5f, itemY + 1.0f)));
                    break;
                }
                case 2: {
                    this.pointEffects.add(new MovingObject(MovingObject.ScoreEvent.P50, new Vector2(itemX + 0.5f, itemY + 1.0f)));
                    break;
                }
                case 3: {
                    this.pointEffects.add(new MovingObject(MovingObject.ScoreEvent.P200, new Vector2(itemX + 0.5f, itemY + 1.0f)));
                    break;
                }
                case 4: {
                    this.pointEffects.add(new MovingObject(MovingObject.ScoreEvent.P50, new Vector2(paddleX + 0.5f, paddleY + 1.0f)));
                    break;
                }
                case 5: {
                    this.pointEffects.add(new MovingObject(MovingObject.ScoreEvent.P500, new Vector2(paddleX + 0.5f, paddleY + 1.0f)));
                    break;
                }
                case 6: {
                    this.pointEffects.add(new MovingObject(MovingObject.ScoreEvent.P1000, new Vector2(paddleX + 0.5f, paddleY + 1.0f)));
                    break;
                }
                case 7: {
                    this.pointEffects.add(new MovingObject(MovingObject.ScoreEvent.P2000, new Vector2(paddleX + 0.5f, paddleY + 1.0f)));
                    break;
                }
                case 8: {
                    this.pointEffects.add(new MovingObject(MovingObject.ScoreEvent.P3000, new Vector2(paddleX + 0.5f, paddleY + 1.0f)));
                    break;
                }
                case 9: {
                    this.pointEffects.add(new MovingObject(MovingObject.ScoreEvent.P4000, new Vector2(paddleX + 0.5f, paddleY + 1.0f)));
                    break;
                }
                case 10: {
                    this.pointEffects.add(new MovingObject(MovingObject.ScoreEvent.P5000, new Vector2(paddleX + 0.5f, paddleY + 1.0f)));
                    break;
                }
                case 11: {
                    this.pointEffects.add(new MovingObject(MovingObject.ScoreEvent.P6000, new Vector2(paddleX + 0.5f, paddleY + 1.0f)));
                    break;
                }
                case 12: {
                    this.pointEffects.add(new MovingObject(MovingObject.ScoreEvent.P7000, new Vector2(paddleX + 0.5f, paddleY + 1.0f)));
                    break;
                }
                case 13: {
                    this.pointEffects.add(new MovingObject(MovingObject.ScoreEvent.P8000, new Vector2(paddleX + 0.5f, paddleY + 1.0f)));
                    break;
                }
                case 14: {
                    this.pointEffects.add(new MovingObject(MovingObject.ScoreEvent.P9000, new Vector2(paddleX + 0.5f, paddleY + 1.0f)));
                    break;
                }
                case 15: {
                    this.pointEffects.add(new MovingObject(MovingObject.ScoreEvent.P10000, new Vector2(paddleX + 0.5f, paddleY + 1.0f)));
                    break;
                }
                case 16: {
                    this.pointEffects.add(new MovingObject(MovingObject.ScoreEvent.P20000, new Vector2(paddleX + 0.5f, paddleY + 1.0f)));
                    break;
                }
                case 17: {
                    this.pointEffects.add(new MovingObject(MovingObject.ScoreEvent.P30000, new Vector2(paddleX + 0.5f, paddleY + 1.0f)));
                    break;
                }
                case 18: {
                    this.pointEffects.add(new MovingObject(MovingObject.ScoreEvent.P40000, new Vector2(paddleX + 0.5f, paddleY + 1.0f)));
                    break;
                }
                case 19: {
                    this.pointEffects.add(new MovingObject(MovingObject.ScoreEvent.P50000, new Vector2(paddleX + 0.5f, paddleY + 1.0f)));
                    break;
                }
                case 20: {
                    this.pointEffects.add(new MovingObject(MovingObject.ScoreEvent.P60000, new Vector2(paddleX + 0.5f, paddleY + 1.0f)));
                    break;
                }
                case 21: {
                    this.pointEffects.add(new MovingObject(MovingObject.ScoreEvent.P70000, new Vector2(paddleX + 0.5f, paddleY + 1.0f)));
                    break;
                }
                case 22: {
                    this.pointEffects.add(new MovingObject(MovingObject.ScoreEvent.P80000, new Vector2(paddleX + 0.5f, paddleY + 1.0f)));
                    break;
                }
                case 23: {
                    this.pointEffects.add(new MovingObject(MovingObject.ScoreEvent.P90000, new Vector2(paddleX + 0.5f, paddleY + 1.0f)));
                    break;
                }
                case 24: {
                    this.pointEffects.add(new MovingObject(MovingObject.ScoreEvent.P100000, new Vector2(paddleX + 0.5f, paddleY + 1.0f)));
                    break;
                }
                case 25: {
                    // The last case gives M5 rather than a P amount.
                    this.pointEffects.add(new MovingObject(MovingObject.ScoreEvent.M5, new Vector2(paddleX + 0.5f, paddleY + 1.0f)));
                }
            }
        }
    }

    /**
     * Called by updateItems once for every item each frame, before the item moves. The subclass
     * decides what touching the paddle does.
     */
    public abstract void collideWithItem(FallingItem item);

    /**
     * Resets all popup lists, show flags, counters and data arrays. itemData has 11 slots (0 to
     * 10) and bidiData has 3. Player, platform and fog stay null until initLevel runs.
     */
    public Level(int level, ArrayList<SpawnRequest> playItems, int levelSpeed, GameMode mode) {
        this.inventory = new Array();
        this.collectedItems = new Array();
        this.bullets = new Array();
        this.hurts = 0;
        this.pointEffects = new Array();
        this.goodEffects = new Array();
        this.messageEffects = new Array();
        this.comboEffects = new Array();
        this.showPoints = 0;
        this.showGoodEffect = 0;
        this.showMessage = 0;
        this.showCombo = 0;

        this.bulletEffects = new Array();
        this.bidiEffects = new Array();
        this.explosionEffects = new Array();
        this.showBidi = 0;
        this.showBullet = 0;
        this.showExplosion = 0;
        this.bidiData = new int[3];
        this.itemData = new int[11];
        this.bonusActive = 0;
        this.itemCount = 0;

        // Of the constructor's parameters, only the level number is stored.
        this.levelNumber = level;

    }

    protected final void initLevel() {
        // The player, platform, raindrops, arrows, fog and eyes all come into being here, not in
        // the constructor.
        this.player = new Paddle(new Vector2(6.0f, 1.6f));
        // The platform sits 0.4 right of and 0.2 above the paddle.
        this.platform = new Platform(new Vector2(this.player.getPosition().x + 0.4f, this.player.getPosition().y + 0.2f));
        // Drops start 0.1 right of the paddle and step by 0.1 until j reaches the platform width.
        // For a paddle at x 6.0 they go 6.1, 6.2 and so on, at y 2.3.
        float i = this.player.getPosition().x + 0.1f;
        float j = 0.0f;
        while (j < this.platform.getWidth()) {
            // Rounds x to two decimals on every step, so the float error from adding 0.1
            // repeatedly does not build up in drop positions.
            i = (float)Math.rint(i * 100.0f) / 100.0f;
            this.drops.add(new Raindrop(new Vector2(i, this.player.getPosition().y + 0.7f)));
            j += 0.1f;
            i += 0.1f;
        }
        // The left arrow sits at x 0 and the right arrow at x 8, both at y 1.
        this.arrowButtons.add(new Token(new Vector2(0.0f, 1.0f), 6.0f, 7.0f, Token.TokenType.LEFT));
        this.arrowButtons.add(new Token(new Vector2(8.0f, 1.0f), 6.0f, 7.0f, Token.TokenType.RIGHT));

        // Starts at y 5.0, the bottom of the band that updateFog keeps it in.
        this.fog = new Fog(new Vector2(0.0f, 5.0f));

        // Places three eyes at x 1, 5 and 9, all at y 8.8. The k == 2 pass falls through to the
        // last add.
        for (int k = 0; k <= 2; ++k) {
            if (k == 0) {
                eyes.add(new Particle(new Vector2(1.0f, 8.8f)));
                continue;
            }
            if (k == 1) {
                eyes.add(new Particle(new Vector2(5.0f, 8.8f)));
                continue;
            }
            eyes.add(new Particle(new Vector2(9.0f, 8.8f)));
        }
    }

    protected static Vector2 randomSpawnPosition() {
        float[] allowed_x_coords = new float[]{1.3f, 5.3f, 9.3f};
        // Math.random is in [0, 1), so times 3 and truncated gives an index from 0 to 2. Each of
        // the three columns at y 7.0 is equally likely.
        int random = 0 + (int)(allowed_x_coords.length * Math.random());
        float x = allowed_x_coords[random];
        return new Vector2(x, 7.0f);
    }

    /**
     * Only the x of the paddle's velocity is written; the y is kept. The speed field's sign gives
     * the direction.
     */
    public final void moveLeft() {
        player.setFacingLeft(true);
        player.setState(Paddle.PaddleState.MOVING);
        Vector2 velocity = player.getVelocity();
        velocity.x = -player.speed;
    }

    public final void moveRight() {
        player.setFacingLeft(false);
        player.setState(Paddle.PaddleState.MOVING);
        Vector2 velocity = player.getVelocity();
        velocity.x = player.speed;
    }

    /**
     * Sets IDLE and zeroes the x speed. The facing from the last move is kept.
     */
    public final void stopPlayer() {
    	player.setState(Paddle.PaddleState.IDLE);
        Vector2 velocity = player.getVelocity();
        velocity.x = 0.0f;
    }

    public final void updatePlayer(float delta) {
        player.update(delta);
    }

    
    //getters
    protected int hurts;
    public final int getHurts() {
        return this.hurts;
    }

    public final void setHurts(int hurts) {
        this.hurts = hurts;
    }

    public final Array<FallingItem> getItems() {
        return this.items;
    }

    public final Fog getFog() {
        return this.fog;
    }

    public final Paddle getPlayer() {
        return this.player;
    }

    private int levelNumber;

    public final int getLevelNumber() {
        return this.levelNumber;
    }

    public final void setLevelNumber(int level) {
        this.levelNumber = level;
    }

    protected Array<Pickup> inventory = new Array();
    private Array<Pickup> collectedItems = new Array();
    private Array<Bullet> bullets = new Array();
    /**
     * The bullet starts at the given position and is first checked the next time handleBulletHits
     * runs.
     */
    public final void fireBullet(Vector2 position, Bullet.BulletType kind) {
        Bullet newBullet = new Bullet(position);
        newBullet.setType(kind);
        this.bullets.add(newBullet);
    }

    /**
     * Each call lowers each duration by 1 and removes an effect once it reads 0. An effect with
     * duration 3 goes 2, 1, 0 and is removed on the fourth call.
     */
    public final void updateCrashes() {
        for (Effect crash : this.pendingCrashes) {
            if (crash.getDuration() == 0) {
                this.pendingCrashes.removeValue(crash, true);
                continue;
            }
            crash.setDuration(crash.getDuration() - 1);
        }
        for (Effect sCrash : this.crashes) {
            if (sCrash.getDuration() == 0) {
                this.crashes.removeValue(sCrash, true);
                continue;
            }
            sCrash.setDuration(sCrash.getDuration() - 1);
        }
    }

    /**
     * Raised by 1 for each spawnItem call. Nothing in this class lowers it.
     */
    private int itemCount;

    public final int getItemCount() {
        return this.itemCount;
    }

    /**
     * Mode values taken by the constructor.
     */
    public enum GameMode {
        MISION, ARCADE, SURVIVOR
    }

    public final Array<Bullet> getBullets() {
        return this.bullets;
    }

    private Array<MovingObject> pointEffects = new Array();
    private Array<MovingObject> goodEffects = new Array();
    private Array<MovingObject> messageEffects = new Array();
    private Array<MovingObject> comboEffects = new Array();

    /**
     * Each flag is 0 or 1. A hit sets it to 1, the matching add method only pushes a popup while
     * it is 1, and the matching update method sets it back to 0 when the popup expires.
     */
    private int showPoints = 0;
    private int showGoodEffect = 0;
    private int showMessage = 0;
    private int showCombo = 0;

    /**
     * The last item hit, used to place the item-side point popups and the bullet popups.
     */
    private FallingItem collidedItem;

    private Array<MovingObject> bulletEffects = new Array();
    private Array<MovingObject> bidiEffects = new Array();
    private Array<MovingObject> explosionEffects = new Array();

    private int showBidi = 0;
    private int showBullet = 0;
    private int showExplosion = 0;
    /**
     * Slot 0 picks the bullet popup in addBulletEffect, and slot 1 picks the bidi popup in
     * addBidiEffect.
     */
    private int[] bidiData = new int[3];
    /**
     * Slots read or written here: 0 point popup kind, 1 last points, 2 running score, 3 combo
     * value, 4 combo permit, 5 message kind, 6 good kind, 7 accumulated points, 10 destroyed
     * count.
     */
    private int[] itemData = new int[11];

    /**
     * Either 0 or 1. While it is 1, bullet hits score 200 or 150 instead of 50.
     */
    private int bonusActive = 0;

    /**
     * Raises bullet scores for the rest of the level; nothing in this class sets bonusActive back
     * to 0.
     */
    public final void activateBonus(int newPuntuation) {
        this.bonusActive = 1;
    }

    public final int getBonusActive() {
        return this.bonusActive;
    }

    public final Array<Effect> getCrashes() {
        return this.crashes;
    }

    /**
     * Removes by identity, so only this exact token instance is taken out of buttons.
     */
    public final void removeButton(Token btn) {
        this.buttons.removeValue(btn, true);
    }

    /**
     * Identity removal, the same as removeButton.
     */
    public final void removeCollectedItem(Pickup utilizado) {
        this.collectedItems.removeValue(utilizado, true);
    }

    public final void setCollidedItem(FallingItem itemEnColision) {
        this.collidedItem = itemEnColision;
    }

    public final int[] getItemData() {
        return this.itemData;
    }

    /**
     * Swaps in the given array. A caller that still holds the old array keeps writing to an array
     * the level no longer reads.
     */
    public final void setItemData(int[] valores) {
        this.itemData = valores;
    }

    public final Array<Pickup> getInventory() {
        return this.inventory;
    }

    public final Array<Pickup> getCollectedItems() {
        return this.collectedItems;
    }

    public final void addCollectedItem(Pickup itemUtilizado) {
        this.collectedItems.add(itemUtilizado);
    }

    public final int[] getBidiData() {
        return this.bidiData;
    }

    /**
     * Stores the given array itself, so later writes through that reference change the level's
     * bullet and bidi popup choices.
     */
    public final void setBidiData(int[] bidiData) {
        this.bidiData = bidiData;
    }

    public final void setExplosionFlag(int permiso) {
        this.showExplosion = permiso;
    }

    public final void setBidiFlag(int permiso) {
        this.showBidi = permiso;
    }

    public final void setBulletFlag(int permiso) {
        this.showBullet = permiso;
    }

    public final void setShowPoints(int permiso) {
        this.showPoints = permiso;
    }

    public final void setShowGoodEffect(int permiso) {
        this.showGoodEffect = permiso;
    }

    public final void setShowMessage(int permiso) {
        this.showMessage = permiso;
    }

    public final void setShowCombo(int permiso) {
        this.showCombo = permiso;
    }
    
    //getters
    public final Array<MovingObject> getBidiEffects() {
        return this.bidiEffects;
    }

    public final Array<MovingObject> getBulletEffects() {
        return this.bulletEffects;
    }

    public final Array<MovingObject> getPointEffects() {
        return this.pointEffects;
    }

    public final Array<MovingObject> getGoodEffects() {
        return this.goodEffects;
    }

    public final Array<MovingObject> getMessageEffects() {
        return this.messageEffects;
    }

    public final Array<MovingObject> getComboEffects() {
        return this.comboEffects;
    }

}
