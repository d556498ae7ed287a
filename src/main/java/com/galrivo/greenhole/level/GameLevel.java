/*
 * Runs one level's item logic on top of Level: the constructor turns the power-up codes in the
 * OptionsScreen slots into token buttons, and per-frame calls decide what happens when falling
 * items or pickups meet the paddle. collideWithItem turns a falling item into damage or points by
 * type, size and paddle costume. updateSpecialItems moves the pickups in inventory, applies caught
 * ones, and drives the ball, which collects items via collectBallItems and rebounds off the drops
 * via bounceOffMiniBadis and bounceBall. Score and animation state pass through the arrays from
 * getItemData and getBidiData, each read, edited and written back.
 */
package com.galrivo.greenhole.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.Assets;
import com.galrivo.greenhole.objects.Ball;
import com.galrivo.greenhole.objects.Clock;
import com.galrivo.greenhole.objects.Disintegrator;
import com.galrivo.greenhole.objects.FallingItem;
import com.galrivo.greenhole.objects.Gift;
import com.galrivo.greenhole.objects.Helmet;
import com.galrivo.greenhole.objects.MadClock;
import com.galrivo.greenhole.objects.Paddle;
import com.galrivo.greenhole.objects.Pickup;
import com.galrivo.greenhole.objects.Raindrop;
import com.galrivo.greenhole.objects.RedKiller;
import com.galrivo.greenhole.objects.SpawnRequest;
import com.galrivo.greenhole.objects.SpecialDrop;
import com.galrivo.greenhole.objects.SpeedRay;
import com.galrivo.greenhole.objects.Token;
import com.galrivo.greenhole.screens.OptionsScreen;

import java.util.ArrayList;

/** A level with power-up buttons, special items and the ball. */
public final class GameLevel extends Level {
	/**
	 * Static, so one value is shared by every GameLevel and survives between levels; setLevelSpeed
	 * below writes it.
	 */
	public static int levelSpeed=10;
	/**
	 * Raised by one for each small item caught by the paddle or the ball, and for each big item
	 * the paddle catches while in a protected costume.
	 */
	private int smallItemCount = 0;
	/**
	 * This class never changes these counters and times itself; callers change them only through
	 * the setters below.
	 */
	private int helmetCounter = 0;
	private int reductorCounter = 0;
	private int clockCounter = 0;
	private int rkCounter = 0;
	private int giftCounter = 0;
	private int gameOverTime = 0;
	private int ballCounter = 0;
	private int rayoVelozCounter = 0;
	/**
	 * Number of token buttons on screen. The constructor adds one per distinct code 1–5 found in
	 * slots 0–2, so it starts at 0–3. A caught pickup adds a button only while the count is under
	 * 3, and activateButton lowers it when a RAYOVELOZ button runs out.
	 */
	private int buttonCount = 0;
	private int bidiHeridoTime = 0;
	/**
	 * Static, so it changes the speed for every level, not just this one.
	 */
	public static void setLevelSpeed(int speed) {
		levelSpeed=speed;
	}
	
	

	/** Creates the level and places a button for every power-up selected in the slots. */
	public GameLevel(int lvl, ArrayList<SpawnRequest> items,
			ArrayList<SpecialDrop> sItems, int chance, Level.GameMode mode) {
		super(0, items, 1,mode);
		// Each slot holds a power-up code: 1 CASCO, 2 RAYOREDUCTOR, 3 RAYOVELOZ, 4 BALL, 5 RELOJ1.
		// updateSpecialItems treats 0 as an empty slot.
		int[] slots=OptionsScreen.getSlots();
		// Shared by all five blocks below; each block overwrites it when its slot index is 0, 1 or
		// 2.
		float position = 0;
		// The slot index sets the button's x: slot 0 gives 3.3, slot 1 gives 1.8 and slot 2 gives
		// 0.3. With slots {4,1,0}, BALL lands at 3.3, CASCO at 1.8, and buttonCount ends at 2. If
		// one code is in two slots, indexOfValue returns the later slot, so only one button is
		// placed.
		if(slots[0]==1||slots[1]==1||slots[2]==1){
			int slot= indexOfValue(slots,1);
			if(slot==0){ position=3.3f;}
			if(slot==1){position=1.8f;}
			if(slot==2){position=0.3f;}
			// Each selected power-up gets one token plus four upgradeButton calls. buttonCount counts
			// buttons, not uses.
			buttons.add(new Token(new Vector2(position, 0.2f), 1, 1,Token.TokenType.CASCO));
			upgradeButton(Token.TokenType.CASCO);
			upgradeButton(Token.TokenType.CASCO);
			upgradeButton(Token.TokenType.CASCO);
			upgradeButton(Token.TokenType.CASCO);
			buttonCount++;
		}
		if(slots[0]==2||slots[1]==2||slots[2]==2){
			int slot= indexOfValue(slots,2);
			if(slot==0){ position=3.3f;}
			if(slot==1){position=1.8f;}
			if(slot==2){position=0.3f;}
			buttons.add(new Token(new Vector2(position, 0.2f), 1, 1,Token.TokenType.RAYOREDUCTOR));
			upgradeButton(Token.TokenType.RAYOREDUCTOR);
			upgradeButton(Token.TokenType.RAYOREDUCTOR);
			upgradeButton(Token.TokenType.RAYOREDUCTOR);
			upgradeButton(Token.TokenType.RAYOREDUCTOR);
			buttonCount++;
		}
		if(slots[0]==3||slots[1]==3||slots[2]==3){
			int slot= indexOfValue(slots,3);
			if(slot==0){ position=3.3f;}
			if(slot==1){position=1.8f;}
			if(slot==2){position=0.3f;}
			buttons.add(new Token(new Vector2(position, 0.2f), 1, 1,Token.TokenType.RAYOVELOZ));
			upgradeButton(Token.TokenType.RAYOVELOZ);
			upgradeButton(Token.TokenType.RAYOVELOZ);
			upgradeButton(Token.TokenType.RAYOVELOZ);
			upgradeButton(Token.TokenType.RAYOVELOZ);
			buttonCount++;
		}
		if(slots[0]==4||slots[1]==4||slots[2]==4){
			int slot= indexOfValue(slots,4);
			if(slot==0){ position=3.3f;}
			if(slot==1){position=1.8f;}
			if(slot==2){position=0.3f;}
			buttons.add(new Token(new Vector2(position, 0.2f), 1, 1,Token.TokenType.BALL));
			upgradeButton(Token.TokenType.BALL);
			upgradeButton(Token.TokenType.BALL);
			upgradeButton(Token.TokenType.BALL);
			upgradeButton(Token.TokenType.BALL);
			buttonCount++;
		}
		if(slots[0]==5||slots[1]==5||slots[2]==5){
			int slot= indexOfValue(slots,5);
			if(slot==0){ position=3.3f;}
			if(slot==1){position=1.8f;}
			if(slot==2){position=0.3f;}
			buttons.add(new Token(new Vector2(position, 0.2f), 1, 1,Token.TokenType.RELOJ1));
			upgradeButton(Token.TokenType.RELOJ1);
			upgradeButton(Token.TokenType.RELOJ1);
			upgradeButton(Token.TokenType.RELOJ1);
			upgradeButton(Token.TokenType.RELOJ1);
			buttonCount++;
		}

		initLevel();
	}

	

	

	public final int getButtonCount() {
		return buttonCount;
	}

	/**
	 * Sets the count without adding or removing any button, so the value can drift from the
	 * buttons actually shown.
	 */
	public final void setButtonCount(int botonesDisponibles) {
		this.buttonCount = botonesDisponibles;
	}
	
	public final int getSmallItemCount() {
		return smallItemCount;
	}

	public final void setSmallItemCount(int value) {
		this.smallItemCount = value;
	}

	public final int getClockCounter() {
		return clockCounter;
	}

	public final void setClockCounter(int value) {
		this.clockCounter = value;
	}

	public final int getRkCounter() {
		return rkCounter;
	}

	public final void setRkCounter(int value) {
		this.rkCounter = value;
	}
	public final int getHelmetCounter() {
		return helmetCounter;
	}

	public final void setHelmetCounter(int value) {
		this.helmetCounter = value;
	}

	public final int getReductorCounter() {
		return reductorCounter;
	}

	public final void setReductorCounter(int value) {
		this.reductorCounter = value;
	}

	public final int getGiftCounter() {
		return giftCounter;
	}

	public final void setGiftCounter(int value) {
		this.giftCounter = value;
	}

	public final int getBidiHeridoTime() {
		return bidiHeridoTime;
	}

	public final void setBidiHeridoTime(int value) {
		this.bidiHeridoTime = value;
	}

	public final int getGameOverTime() {
		return gameOverTime;
	}

	public final void setGameOverTime(int value) {
		this.gameOverTime = value;
	}



	public final int getBallCounter() {
		return ballCounter;
	}

	public final void setBallCounter(int value) {
		this.ballCounter = value;
	}

	public final int getRayoVelozCounter() {
		return rayoVelozCounter;
	}

	public final void setRayoVelozCounter(int value) {
		this.rayoVelozCounter = value;
	}
	
	
	/**
	 * Scans the whole array and keeps the last match, not the first. For {3,0,3} and value 3 it
	 * returns 2. It returns -1 when the value is absent or the array is empty.
	 */
	public static int indexOfValue(int arr[], int value) {
		int index = -1; // Initialize index to an invalid value, indicating not found
		for (int i = 0; i < arr.length; i++) {
			if (arr[i] == value) {
				index = i; // Update index to the current position
			}
		}
		return index;
	}
	/** Check for collisions between current item and basket */
	@Override
	public final void collideWithItem(FallingItem item) {

		// Only the item's left and bottom edges move in by 0.5, because the size shrinks by the
		// same 0.5. An item at (2,5) of size 1×1 becomes the box (2.5,5.5,0.5,0.5), and its right
		// and top edges stay at 3 and 6.
		Rectangle rectItem = new Rectangle(item.getPosition().x + (0.5f),
				item.getPosition().y + (0.5f), item.getWidth() - 0.5f,
				item.getHeight() - 0.5f);
		// The catch zone is 1.8 by 0.8, starting 0.1 right of and 1 above the paddle's position.
		// The pickup check in updateSpecialItems uses an offset of 0.2 instead.
		Rectangle rectBidi = new Rectangle(player.getPosition().x + (0.1f),
				player.getPosition().y + (1), 1.8f, 0.8f);

		if (rectItem.overlaps(rectBidi)) {
			// Index 2 holds the running total that puntPlus builds on, index 1 the points just
			// added, and index 7 a sum that only grows. Index 0 takes getDamage or a fixed 3 or 4,
			// index 5 the hurt-message kind, and index 6 the effect kind 1 or 2.
			int[] scorevalues = getItemData();
			int puntPlus = scorevalues[2];
			int[] animationValues = getBidiData();
			FallingItem.ItemType typeItem;

			typeItem = item.getType();
			// The costume tests below are separate ifs, so each one sees the costume the previous
			// one set. HNORMAL and HARMAREDUCTOR match none of the later tests, so at most one
			// block acts per hit. A paddle already in a hurt costume gets no effect, but the item
			// is still removed at the end.
			if (typeItem.equals(FallingItem.ItemType.ASTEROIDES)//ASTEROIDES
					|| typeItem.equals(FallingItem.ItemType.METEORITOS) //METEORITOS
					|| typeItem.equals(FallingItem.ItemType.BOMBAS)  //BOMBAS
					|| typeItem.equals(FallingItem.ItemType.RAYO)//RAYO
					|| typeItem.equals(FallingItem.ItemType.YUNQUE)//YUNQUE
					|| typeItem.equals(FallingItem.ItemType.ARANIA)//ARANIA
					) {
				
				// A plain or reductor paddle takes the hit: message kind 1, animation 2, a 500 ms
				// vibration, one more hurt, the paddle hidden, and a switch to the matching hurt
				// costume.
				if(player.getCostume().equals(Paddle.PaddleCostume.NORMAL)||player.getCostume().equals(Paddle.PaddleCostume.ARMAREDUCTOR)){
					setCollidedItem(item);
					scorevalues[5]=1;
					setItemData(scorevalues);
					setCollidedItem(item);
					setShowMessage(1);
					animationValues[1] = 2;
					setBidiData(animationValues);
					setBidiFlag(1);
					Gdx.input.vibrate(500);  
					hurts++;
					Assets.hurtSound.play();
					player.hidden=true;
					if(player.getCostume().equals(Paddle.PaddleCostume.NORMAL)){
						player.setCostume(Paddle.PaddleCostume.HNORMAL);
					}
					if(player.getCostume().equals(Paddle.PaddleCostume.ARMAREDUCTOR)){
						player.setCostume(Paddle.PaddleCostume.HARMAREDUCTOR);
					}
				}
				// A speed costume loses full velocity and drops to a hurt costume, but hurts is
				// not raised and no hurt sound plays.
				if(player.getCostume().equals(Paddle.PaddleCostume.VELOZ)||player.getCostume().equals(Paddle.PaddleCostume.VELOZREDUCTOR)){
					player.setFullVelocity(false);
					player.hidden=true;
					if(player.getCostume().equals(Paddle.PaddleCostume.VELOZ)){
						player.setCostume(Paddle.PaddleCostume.HNORMAL);
					}
					if(player.getCostume().equals(Paddle.PaddleCostume.VELOZREDUCTOR)){
						player.setCostume(Paddle.PaddleCostume.HARMAREDUCTOR);
					}
				}
				// A protected paddle turns the item into points, but only for SMALL or BIG sizes;
				// other sizes do nothing. With a running total of 1000 and the bonus active, index
				// 2 becomes 1200 and index 1 becomes 200. Otherwise getBonus for the type is
				// added, not getPoints.
				if(player.getCostume().equals(Paddle.PaddleCostume.PROTEGIDO)||player.getCostume().equals(Paddle.PaddleCostume.VELOZPROTEGIDO)){
				if (item.getSize().equals(FallingItem.ItemSize.SMALL)||item.getSize().equals(FallingItem.ItemSize.BIG)) {

					Assets.bulletOverlapSound.play();
					setCollidedItem(item);
					if (getBonusActive() == 1) {
						puntPlus += 200;
						scorevalues[0] = 3;
						scorevalues[1] = 200;
						scorevalues[2] = puntPlus;
						scorevalues[6] = 2;
						scorevalues[7] += 200;
					} else {
						int sum=FallingItem.getBonus(typeItem);
						puntPlus = puntPlus + sum;
						scorevalues[0] = FallingItem.getDamage(typeItem);
						scorevalues[1] = sum;
						scorevalues[2] = puntPlus;
						scorevalues[6] = 2;
						scorevalues[7] +=sum;
					}
					setItemData(scorevalues);
					setShowPoints(1);
					setShowGoodEffect(1);
					animationValues[0] = 1;
					setBidiData(animationValues);
					setBulletFlag(1);
				} }
			} else if (typeItem.equals(FallingItem.ItemType.POPO)) {
				if (player.getCostume().equals(Paddle.PaddleCostume.NORMAL) || player.getCostume().equals(Paddle.PaddleCostume.ARMAREDUCTOR)) {
					setCollidedItem(item);
					scorevalues[5] = 2;
					setItemData(scorevalues);
					setCollidedItem(item);
					setShowMessage(1);
					animationValues[1] = 3;
					setBidiData(animationValues);
					setBidiFlag(1);
					Gdx.input.vibrate(500);
					hurts++;
					Assets.fartSound.play();
					player.hidden = true;
					if (player.getCostume().equals(Paddle.PaddleCostume.NORMAL)) {
						player.setCostume(Paddle.PaddleCostume.HNORMAL);
					}
					if (player.getCostume().equals(Paddle.PaddleCostume.ARMAREDUCTOR)) {
						player.setCostume(Paddle.PaddleCostume.HARMAREDUCTOR);
					}
				}
				if (player.getCostume().equals(Paddle.PaddleCostume.VELOZ) || player.getCostume().equals(Paddle.PaddleCostume.VELOZREDUCTOR)) {
					player.setFullVelocity(false);
					player.hidden = true;
					if (player.getCostume().equals(Paddle.PaddleCostume.VELOZ)) {
						player.setCostume(Paddle.PaddleCostume.HNORMAL);
					}
					if (player.getCostume().equals(Paddle.PaddleCostume.VELOZREDUCTOR)) {
						player.setCostume(Paddle.PaddleCostume.HARMAREDUCTOR);
					}
				}
				// This is the protected case from above written as one condition; an item size
				// other than SMALL or BIG scores nothing.
				if ((player.getCostume().equals(Paddle.PaddleCostume.PROTEGIDO) || player.getCostume().equals(Paddle.PaddleCostume.VELOZPROTEGIDO)) 
						&& 
						(item.getSize().equals(FallingItem.ItemSize.SMALL) ||  item.getSize().equals(FallingItem.ItemSize.BIG ))) {

					Assets.bulletOverlapSound.play();
					setCollidedItem(item);
					if (getBonusActive() == 1) {
						puntPlus += 200;
						scorevalues[0] = 3;
						scorevalues[1] = 200;
						scorevalues[2] = puntPlus;
						scorevalues[6] = 2;
						scorevalues[7] += 200;
					} else {
						int sum=FallingItem.getBonus(typeItem);
						puntPlus = puntPlus + sum;
						scorevalues[0] = FallingItem.getDamage(typeItem);
						scorevalues[1] = sum;
						scorevalues[2] = puntPlus;
						scorevalues[6] = 2;
						scorevalues[7] +=sum;
					}
					setItemData(scorevalues);
					setShowPoints(1);
					setShowGoodEffect(1);
					animationValues[0] = 1;
					setBidiData(animationValues);
					setBulletFlag(1);
				}
			}  else {
				// Any other type can be collected. A SMALL item scores getPoints for its type, or
				// a flat 200 while the bonus is active, whatever the costume.
				if (item.getSize().equals(FallingItem.ItemSize.SMALL)) {
					if (getBonusActive() == 1) {
						puntPlus += 200;
						scorevalues[0] = 3;
						scorevalues[1] = 200;
						scorevalues[2] = puntPlus;
						scorevalues[7] += 200;
					} else {
						int sum=FallingItem.getPoints(typeItem);
						puntPlus = puntPlus + sum;
						scorevalues[0] = FallingItem.getDamage(typeItem);
						scorevalues[1] = sum;
						scorevalues[2] = puntPlus;
						scorevalues[7] +=sum;
					}
					setItemData(scorevalues);
					setCollidedItem(item);
					setShowPoints(1);
					animationValues[1] = 1;
					setBidiData(animationValues);
					setBidiFlag(1);
					Assets.goodOverlapSound.play();
					smallItemCount++;
				}
				// A BIG collectible hurts like a dangerous item unless the costume is protected;
				// then it scores like a small one and also counts in smallItemCount.
				if (item.getSize().equals(FallingItem.ItemSize.BIG)) {
					
						if(player.getCostume().equals(Paddle.PaddleCostume.NORMAL)||player.getCostume().equals(Paddle.PaddleCostume.ARMAREDUCTOR)){
						setCollidedItem(item);
						scorevalues[5]=1;
						setItemData(scorevalues);
						setCollidedItem(item);
						setShowMessage(1);
						animationValues[1] = 2;
						setBidiData(animationValues);
						setBidiFlag(1);
						Gdx.input.vibrate(500);  
						hurts++;
						Assets.hurtSound.play();
						player.hidden=true;
						if(player.getCostume().equals(Paddle.PaddleCostume.NORMAL)){
						player.setCostume(Paddle.PaddleCostume.HNORMAL);
						}
						if(player.getCostume().equals(Paddle.PaddleCostume.ARMAREDUCTOR)){
							player.setCostume(Paddle.PaddleCostume.HARMAREDUCTOR);
						}
					}
					if(player.getCostume().equals(Paddle.PaddleCostume.VELOZ)||player.getCostume().equals(Paddle.PaddleCostume.VELOZREDUCTOR)){
						player.setFullVelocity(false);
						player.hidden=true;
						if(player.getCostume().equals(Paddle.PaddleCostume.VELOZ)){
							player.setCostume(Paddle.PaddleCostume.HNORMAL);
						}
						if(player.getCostume().equals(Paddle.PaddleCostume.VELOZREDUCTOR)){
						player.setCostume(Paddle.PaddleCostume.HARMAREDUCTOR);
						}
					}
					if(player.getCostume().equals(Paddle.PaddleCostume.PROTEGIDO)||player.getCostume().equals(Paddle.PaddleCostume.VELOZPROTEGIDO)){
						Assets.bulletOverlapSound.play();
						if (getBonusActive() == 1) {
							puntPlus += 200;
							scorevalues[0] = 3;
							scorevalues[1] = 200;
							scorevalues[2] = puntPlus;
							scorevalues[7] += 200;
						} else {
							int sum=FallingItem.getPoints(typeItem);
							puntPlus = puntPlus + sum;
							scorevalues[0] = FallingItem.getDamage(typeItem);
							scorevalues[1] = sum;
							scorevalues[2] = puntPlus;
							scorevalues[7] +=sum;
						}
						setItemData(scorevalues);
						setCollidedItem(item);
						setShowPoints(1);
						animationValues[1] = 1;
						setBidiData(animationValues);
						setBidiFlag(1);
						Assets.goodOverlapSound.play();
						smallItemCount++;
					}
				}
			}
			// Runs on any overlap, even when no branch above acted. It uses identity removal, so
			// only this exact instance goes.
			items.removeValue(item, true);
		}
	}

	// Function to calculate the rebound angle
	private void bounceBall(Pickup ball, int indexMiniBadi) {
		player.getState();
		float bidiVelocidadX = player.getVelocity().x;
		float pelotaVelocidadY = ball.getVelocity().y;
		float pelotaVelocidadX = ball.getVelocity().x;

		float[] arregloVelocidad;
		// Builds one x-speed magnitude per drop. Values fall by 0.1 down to the middle index,
		// which is fixed at 0.1, then rise by 0.1. With a platform width of 2 and 5 drops the
		// start is 1.1 and the table is {1.0, 0.9, 0.1, 0.2, 0.3}.
		int miniBadiTamanio = getDrops().size();
		arregloVelocidad = new float[miniBadiTamanio];

		float velocidadInicialInverso = platform.getWidth() / 2f + 0.1f;

		for (int i = 0; i < miniBadiTamanio; i++) {
			if (i < miniBadiTamanio / 2) {
				velocidadInicialInverso = velocidadInicialInverso - 0.1f;
				arregloVelocidad[i] = velocidadInicialInverso;
			}
			if (i == miniBadiTamanio / 2) {
				velocidadInicialInverso = 0.1f;
				arregloVelocidad[i] = 0.1f;
			}
			if (i > miniBadiTamanio / 2) {
				velocidadInicialInverso = velocidadInicialInverso + 0.1f;
				arregloVelocidad[i] = velocidadInicialInverso;
			}
		}
		// Every outcome sets the y speed to 4, upward. A ball with x speed exactly 0 takes the
		// else branch as if it were moving left. The caller keeps indexMiniBadi below the drop
		// count, so the table lookup stays in range.
		if (pelotaVelocidadX > 0) {
			// Si la pelota se dirige a la derecha y el bidi se mueve a la
			// derecha
			if (bidiVelocidadX > 0) {
				// While the paddle moves, both index halves give the same result: the table value
				// times 3 when moving right, or times -3 when moving left. Drop 0 with value 1.0
				// and the paddle moving left gives x = -3.0.
				if (indexMiniBadi < miniBadiTamanio / 2) {
					float velocidadX = (arregloVelocidad[indexMiniBadi] * 3);
					ball.setVelocity(new Vector2(velocidadX, 4f));
				} else {
					float velocidadX = (arregloVelocidad[indexMiniBadi] * 3);
					ball.setVelocity(new Vector2(velocidadX, 4f));
				}
			}
			// Si la pelota se dirige a la derecha y el bidi se mueve a la
			// izquierda
			if (bidiVelocidadX < 0) {
				if (indexMiniBadi < miniBadiTamanio / 2) {
					float velocidadX = (arregloVelocidad[indexMiniBadi] * -3);
					ball.setVelocity(new Vector2(velocidadX, 4f));
				} else {
					float velocidadX = (arregloVelocidad[indexMiniBadi] * -3);
					ball.setVelocity(new Vector2(velocidadX, 4f));
				}
			}
			// si la pelota se dirige a la derecha y el bidi esta quieto
			if (bidiVelocidadX == 0) {
				// With the paddle still, the side of the middle sets the sign. A ball moving right
				// that hits index 3 of 5 gets 0.2 × -2 = -0.4.
				if (indexMiniBadi < miniBadiTamanio / 2) {
					float velocidadX = (arregloVelocidad[indexMiniBadi] * 2);
					ball.setVelocity(new Vector2(velocidadX, 4f));
				} else {
					float velocidadX = (arregloVelocidad[indexMiniBadi] * -2);
					ball.setVelocity(new Vector2(velocidadX, 4f));
				}
			}
		} else {
			// si la pelota apunta a la izquierda y el bidi se mueve a la
			// derecha
			if (bidiVelocidadX > 0) {
				if (indexMiniBadi < miniBadiTamanio / 2) {
					float velocidadX = (arregloVelocidad[indexMiniBadi] * 3);
					ball.setVelocity(new Vector2(velocidadX, 4f));
				} else {
					float velocidadX = (arregloVelocidad[indexMiniBadi] * 3);
					ball.setVelocity(new Vector2(velocidadX, 4f));
				}
			}
			// si la pelota apunta a la izquierda y el bidi se mueve a la
			// izquierda
			if (bidiVelocidadX < 0) {
				if (indexMiniBadi < miniBadiTamanio / 2) {
					float velocidadX = (arregloVelocidad[indexMiniBadi] * -3);
					ball.setVelocity(new Vector2(velocidadX, 4f));
				} else {
					float velocidadX = (arregloVelocidad[indexMiniBadi] * -3);
					ball.setVelocity(new Vector2(velocidadX, 4f));
				}
			}
			// si la pelota apunta a la izquierda y el bidi esta quieto
			if (bidiVelocidadX == 0) {
				if (indexMiniBadi < miniBadiTamanio / 2) {
					float velocidadX = (arregloVelocidad[indexMiniBadi] * -2);
					ball.setVelocity(new Vector2(velocidadX, 4f));
				} else {
					float velocidadX = (arregloVelocidad[indexMiniBadi] * 2);
					ball.setVelocity(new Vector2(velocidadX, 4f));
				}
			}
		}
	}

	// Check for collisions between special item and miniBadis
	private void bounceOffMiniBadis(Pickup item) {
		// Each drop gets a thin box 0.1 wide and 0.5 tall, at the paddle's x + 0.2 + index/10 and
		// 1 above it. Index 3 therefore sits at x + 0.5. If the ball overlaps several drops,
		// bounceBall runs for each, and the last call sets the velocity.
		Rectangle rectItem = new Rectangle(item.getPosition().x,
				item.getPosition().y, item.getWidth(), item.getHeight());

		for (Raindrop miniBadi : getDrops()) {
			int indexMiniBadi = getDrops().indexOf(miniBadi);
			Rectangle rectMiniBadi = new Rectangle(player.getPosition().x
					+ 0.2f + ((float) indexMiniBadi) / 10, player.getPosition().y + 1,
					0.1f, 0.5f);
			if (rectItem.overlaps(rectMiniBadi)) {
				bounceBall(item, indexMiniBadi);
			}
		}
	}

	// Handle the falling items caught by the ball
	private void collectBallItems(Pickup item) {
		// The arrays are read once before the loop, so puntajePlus keeps adding up when the ball
		// hits several items in one call.
		int[] scorevalues = getItemData();
		int puntajePlus = scorevalues[2];
		int[] animationValues = getBidiData();
		Rectangle rectBall = new Rectangle(item.getPosition().x,
				item.getPosition().y, item.getWidth(), item.getHeight());

		for (FallingItem entity : items) {
			Rectangle rectItem = new Rectangle(entity.getPosition().x,
					entity.getPosition().y, entity.getWidth(),
					entity.getHeight());

			FallingItem.ItemType typeItem;
			int sum = FallingItem.getPoints(typeItem=entity.getType());

			if (rectItem.overlaps(rectBall)) {
				// Dar 50 puntos si la pelota atrapa algo que no da puntos.
				if (sum == 0) {
					if (entity.getSize().equals(FallingItem.ItemSize.SMALL)) {
						Assets.bulletOverlapSound.play();
						setCollidedItem(entity);
						puntajePlus += 50;
						scorevalues[0] = 4;
						scorevalues[1] = 50;
						scorevalues[2] = puntajePlus;
						scorevalues[6] = 2;
						scorevalues[7] += 50;
						setItemData(scorevalues);
						setShowPoints(1);
						setShowGoodEffect(1);
						animationValues[0] = 1;
						setBidiData(animationValues);
						setBulletFlag(1);
						items.removeValue(entity, true);
					} else {
						Assets.reducerOverlapSound.play();
						setCollidedItem(entity);
						puntajePlus += 50;
						scorevalues[0] = 4;
						scorevalues[1] = 50;
						scorevalues[2] = puntajePlus;
						scorevalues[6] = 1;
						scorevalues[7] += 50;
						setItemData(scorevalues);
						setShowPoints(1);
						setShowGoodEffect(1);
						entity.setSize(FallingItem.ItemSize.SMALL);
					}

				} else {
					// A point item that is SMALL scores getPoints and is removed. A bigger one
					// scores 50 and is shrunk, so a second touch while it is SMALL collects it.
					if (entity.getSize().equals(FallingItem.ItemSize.SMALL)) {
						
						sum = FallingItem.getPoints(typeItem);
						puntajePlus = puntajePlus + sum;
						scorevalues[0] = FallingItem.getDamage(typeItem);
						scorevalues[1] = sum;
						scorevalues[2] = puntajePlus;
						scorevalues[7] += sum;
						setItemData(scorevalues);
						setCollidedItem(entity);
						setShowPoints(1);
						animationValues[0] = 3;
						setBidiData(animationValues);
						setBulletFlag(1);
						Assets.goodOverlapSound.play();
						smallItemCount++;
						items.removeValue(entity, true);
					} else {

						Assets.reducerOverlapSound.play();
						setCollidedItem(entity);
						puntajePlus += 50;
						scorevalues[0] = 4;
						scorevalues[1] = 50;
						scorevalues[2] = puntajePlus;
						scorevalues[6] = 1;
						scorevalues[7] += 50;
						setItemData(scorevalues);
						setShowPoints(1);
						setShowGoodEffect(1);
						entity.setSize(FallingItem.ItemSize.SMALL);
					}

				}
			}
		}

	}

	/**
	 * A paddle that already has a speed costume gets only the refusal sound, and no use is spent.
	 */
	public final void activateButton(Token boton) {
		int[] slots=OptionsScreen.getSlots();
		// Always acts on the RAYOVELOZ power-up. The passed button is used only for removal, and
		// slot is the last slot holding 3.
		int slot= indexOfValue(slots,3);
		if(player.getCostume().equals(Paddle.PaddleCostume.VELOZ)|| player.getCostume().equals(Paddle.PaddleCostume.VELOZPROTEGIDO)|| player.getCostume().equals(Paddle.PaddleCostume.VELOZREDUCTOR)){
			Assets.dontSound.play();
		} else {
			// Adds an active SpeedRay to the collected items, gives full velocity and clears the
			// occupied flag before calling the TokenType overload of activateButton.
			Pickup speedRay = new SpeedRay(new Vector2());
			speedRay.setState(Pickup.PickupState.ACTIVE);
			addCollectedItem(speedRay);
			player.setFullVelocity(true);
			getPlayer().setOccupied(false);
			activateButton(Token.TokenType.RAYOVELOZ);
			// Once no uses remain, the button is removed. The slot and buttonCount are cleared
			// only when some slot still holds 3; otherwise the button is removed but the count
			// stays the same.
			if(getButtonQuantity(Token.TokenType.RAYOVELOZ)<=0){
				removeButton(boton);
				if(slot!=-1){
				slots[slot]=0;
				buttonCount=buttonCount-1;
				}}
		}
	}

	public final void spawnRandomItem() {

		// Math.random() is below 1, so this gives 1 or 2, each about half the time.
		int randomNumber = 1 + (int)(Math.random() * ((2 - 1) + 1));

		// A spawn position is drawn even on levels 1 and 2, where nothing is added.
		Vector2 position = randomSpawnPosition();
		// Spawns only from level number 3 on.
		if (getLevelNumber() > 2) {
			switch (randomNumber) {
			case 1:
				inventory.add(new Clock(position)); //RELOJ
				break;
			case 2:
				inventory.add(new MadClock(position)); //RELOJLOCO
				break;
			}
		}

	}

	/**
	 * Each spawn method adds one pickup of its kind to inventory at a random spawn position.
	 * Unlike spawnRandomItem, none of them checks the level number.
	 */
	public final void spawnClock() {
		Vector2 position = randomSpawnPosition();

		inventory.add(new Clock(position)); //RELOJ

	}

	public final void spawnRedKiller() {
		Vector2 position = randomSpawnPosition();

		inventory.add(new RedKiller(position)); //RAYO ROJO

	}

	public final void spawnHelmet() {
		Vector2 position = randomSpawnPosition();

		inventory.add(new Helmet(position)); //CASCO

	}

	public final void spawnDisintegrator() {
		Vector2 position = randomSpawnPosition();

		inventory.add(new Disintegrator(position)); //DESINTEGRADOR

	}

	public final void spawnGift() {
		Vector2 position = randomSpawnPosition();

		inventory.add(new Gift(position)); //REGALO

	}

	public final void spawnBall() {
		Vector2 position = randomSpawnPosition();

		inventory.add(new Ball(position)); //PELOTA

	}

	public final void spawnSpeedRay() {
		Vector2 position = randomSpawnPosition();

		inventory.add(new SpeedRay(position)); //RAYO VELOZ

	}

	public final void updateSpecialItems(float delta) {

		for (Pickup item : inventory) {

			if (!(item.getKind().equals(Pickup.PickupKind.BALL))) {

				float posX = item.getPosition().x;
				float posY = item.getPosition().y;
				float velY = item.getVelocity().y;

				// Non-ball pickups reverse at the walls with an x speed of 2, keeping their y
				// speed. Below y 1.5 they are removed from inventory, though the checks further
				// down still run this pass.
				if (posX >= 12 - item.getWidth())
					item.setVelocity(new Vector2(-2, velY));
				if (posX <= 0)
					item.setVelocity(new Vector2(2, velY));

				if (posY < 1.5) {
					inventory.removeValue(item, true);
				}

				Rectangle rectBounds = new Rectangle(item.getPosition().x,
						item.getPosition().y, item.getWidth(), item.getHeight());

				Rectangle rectBidi = new Rectangle(player.getPosition().x + 0.2f,
						player.getPosition().y + 1, 1.8f, 0.8f);

				if (rectBounds.overlaps(rectBidi)) {
					int[] scorevalues = getItemData();
					int[] slots= OptionsScreen.getSlots();
					float positionX=-1;
					
					// Because indexOfValue keeps the last match, a new button goes in the last
					// empty slot. With slots {1,0,0}, pos is 2 and x is 0.3. With no empty slot,
					// pos is -1 and positionX stays -1, and the pos test below stops any button
					// from being made.
					int pos= indexOfValue(slots,0);
					if(pos==0){ positionX=3.3f;}
					if(pos==1){positionX=1.8f;}
					if(pos==2){positionX=0.3f;}
					// Plays for every caught kind, including BALL and the kinds whose case does
					// nothing.
					Assets.specialItemSound.play();
					switch (item.getKind()) {
					case BALL:
						break;
					case RED_KILLER:
						//Red Killer
						scorevalues[6] = 2;
						setItemData(scorevalues);
						setShowGoodEffect(1);
						// Only one RedKiller is placed at a time. Catching another while occupied
						// gives just the effect, until activateButton clears the flag.
						if (!getPlayer().isOccupied()) {
							float paddleX = getPlatform().getPosition().x + 0.5f;
							float paddleY = getPlatform().getPosition().y + 0.5f;
							Pickup redKiller = new RedKiller(new Vector2(paddleX,paddleY));
							redKiller.setState(Pickup.PickupState.ACTIVE);
							addCollectedItem(redKiller);
							getPlayer().setOccupied(true);
						}
						break;
					// These kinds only play the sound above and are then removed from inventory.
					case BABA_EATER:
						break;
					case ZAPATOS:
						break;
					case SEMILLAS:
						break;
					case HATS:
						break;
					case NOTAS:
						break;
					case PULPOS:
						break;
					case MAD_CLOCK://Mad Clock
						Assets.specialUsedSound.play();
						// Calls activateBonus(1). While getBonusActive() returns 1,
						// collideWithItem gives a flat 200 for each catch that scores.
						activateBonus(1);
						Pickup madClock = new MadClock(new Vector2(0,0));
						madClock.setState(Pickup.PickupState.ACTIVE);
						addCollectedItem(madClock);
						break;
					case CLOCK://Regular Clock
						Pickup clock = new Clock(new Vector2(0,0));
						clock.setState(Pickup.PickupState.ACTIVE);
						addCollectedItem(clock);
						break;
					case HEART://Heart
						scorevalues[6] = 1;
						setItemData(scorevalues);
						setShowGoodEffect(1);
						// A heart takes back one hit but never lowers hurts below 0.
						if(hurts>0) hurts--;
						break;
					case RAYOVELOZ://Rayo veloz
						scorevalues[6] = 1;
						setItemData(scorevalues);
						setShowGoodEffect(1);
						// A new button appears only when no token of this type exists, fewer
						// than three buttons are shown and a slot is empty; otherwise the pickup
						// adds one use. The slot is written with this power-up's code, 3.
						if(getButtonQuantity(Token.TokenType.RAYOVELOZ)==0 &&  buttonCount<3 && pos!=-1){
						buttons.add(new Token(new Vector2(positionX, 0.2f), 1, 1,Token.TokenType.RAYOVELOZ));
						slots[pos]=3;
						buttonCount++;
						} else {
							upgradeButton(Token.TokenType.RAYOVELOZ);
						}
						break;
					case CASCO://Casco
						scorevalues[6] = 1;
						setItemData(scorevalues);
						setShowGoodEffect(1);
						if(getButtonQuantity(Token.TokenType.CASCO)==0 &&  buttonCount<3 && pos!=-1){
					    buttons.add(new Token(new Vector2(positionX, 0.2f), 1, 1,Token.TokenType.CASCO));
						slots[pos]=1;
						buttonCount++;
						} else {
							upgradeButton(Token.TokenType.CASCO);
						}
						break;
					case RAYOREDUCTOR://Rayo reductor
						scorevalues[6] = 1;
						setItemData(scorevalues);
						setShowGoodEffect(1);
						if(getButtonQuantity(Token.TokenType.RAYOREDUCTOR)==0 &&  buttonCount<3 && pos!=-1){
							buttons.add(new Token(new Vector2(positionX, 0.2f), 1, 1,Token.TokenType.RAYOREDUCTOR));
							slots[pos]=2;
							buttonCount++;
							} else {
								upgradeButton(Token.TokenType.RAYOREDUCTOR);
							}
						break;
					case GIFT:
						//Gift
						scorevalues[6] = 1;
						setItemData(scorevalues);
						setShowGoodEffect(1);
						// The array is fetched again after the setItemData above, so the index 6
						// change and these edits end up in the same data.
						int[] giftScoreValues = getItemData();
						int puntajePlus = giftScoreValues[2];
						int puntos=0;
						int comboLevel=0;
						// Rolls 1 to 20. 1–6 (30%) give 500 points and comboLevel 105, 7–10 give 1000
						// and 110, 11–14 give 2000 and 115, 15–16 (10%) give 3000 and 120, and
						// 17–20 give 500 and 125 and can also take back a hit.
						int random = 1 + (int)(Math.random() * ((20 - 1) + 1));
					    switch (random) {
				            case 1:
				            case 2:
				            case 3:
				            case 4:
				            case 5:
				            case 6:{
				            	comboLevel=105;
								puntos=500;
								break;
				    		    }
				            case 7:	    		    
				    		case 8:
				    		case 9:
				    		case 10:{
				    			comboLevel=110;
								puntos=1000;
								break;
				    		    }	
				            case 11:	    		    
				    		case 12:
				    		case 13:
				    		case 14:{
				    			comboLevel=115;
								puntos=2000;	
								break;
				    		    }
				            case 15:
				            case 16:	    		    
				    		{
				    			comboLevel=120;
								puntos=3000;
								
								break;
				    		    }
				            case 17:	    		    
				    		case 18:
				    		case 19:
				    		case 20:{
				    			comboLevel=125;
								puntos=500;
								// hurts holds the hits taken. One is taken back only while it is 1
								// to 4, so 3 becomes 2, while 0 or 5 and above are left as they are.
								if (getHurts() < 5 && getHurts() > 0) {
									setHurts((getHurts() - 1));
								}	
								break;
				    		    }
				    		
					    }
					    // With a running total of 500 and a roll of 12, index 2 becomes 2500,
					    // index 1 becomes 2000 and index 3 becomes 115. Index 4 is set to 1 for
					    // the combo display.
					    puntajePlus = puntajePlus + puntos;
						giftScoreValues[1] = puntos;
						giftScoreValues[2] = puntajePlus;
						giftScoreValues[3] = comboLevel;
						giftScoreValues[4] = 1;
						giftScoreValues[7] += puntos;
						setItemData(giftScoreValues);
						setShowCombo(1);
						Assets.giftOpenSound.play();
						break;

					}

					// Every caught pickup is removed, including the kinds that had no effect.
					inventory.removeValue(item, true);
				}

			} else {

				// The ball reverses at the walls with an x speed of 1, keeping its y speed.
				float posX = item.getPosition().x;
				float posY = item.getPosition().y;
				float velX = item.getVelocity().x;
				float velY = item.getVelocity().y;

				if (posX >= 12 - item.getWidth())
					item.setVelocity(new Vector2(-1, velY));
				if (posX <= 0)
					item.setVelocity(new Vector2(1, velY));

				// The ball turns back down at the top, keeping its original horizontal direction
				if (posY > 7.5f) {
					if (velX > 0)
						item.setVelocity(new Vector2(1, -4));
					else
						item.setVelocity(new Vector2(-1, -4));

				}
				if (posY < 1.5) {
					inventory.removeValue(item, true);
				}

				// The ball collects items before it bounces off the drops, and both steps run even
				// when the ball was removed just above.
				collectBallItems(item);
				bounceOffMiniBadis(item);
			}
			// Runs for every item in the pass, including one removed from inventory just above.
			item.update(delta);
		}

	}

}
