/*
 * Lets the player pick up to three powers before a game and shows a help panel for the power last
 * touched. The static slots array holds the picks as codes 1 to 5, with 0 for empty, and is read
 * through getSlots; show() clears it together with slotCount. touchDown toggles a power in or out
 * of slots, moves the green highlight tied to that slot onto the power's button, and raises one
 * help panel while lowering the rest. render draws the highlights, the raised panel and then the
 * buttons. The play button switches to the game screen and leaves slots filled.
 */
package com.galrivo.greenhole.screens;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.Assets;
import com.galrivo.greenhole.GreenholeGame;
import com.galrivo.greenhole.core.Actor;
import com.galrivo.greenhole.objects.Token;

public final class OptionsScreen extends BaseScreen {

	private GreenholeGame game;

	public OptionsScreen(GreenholeGame mainGame) {
		game = mainGame;
	}

	// Declaración de botones y posiciones
	private Token playButton;
	private Token helmetButton;
	private Token reducerButton;
	private Token velozButton;
	private Token ballButton;
	private Token clockButton;
	private Token instructionsButton;
	private int screenWidth;
	private int screenHeight;
	private Actor slot1Sprite;
	private Actor slot2Sprite;
	private Actor slot3Sprite;
	private Actor helmetHelp;
	private Actor ballHelp;
	private Actor reducerHelp;
	private Actor clockHelp;
	private Actor velozHelp;
	private Actor instructionsPanel;

	// declaración de booleanos de estado de botones.
	private boolean showHelmetHelp = false;
	private boolean showBallHelp = false;
	private boolean showReducerHelp = false;
	private boolean showClockHelp = false;
	private boolean showVelozHelp = false;
	private boolean showInstructions = true;

	// declaración de arreglo interno con los poderes. 0 - nada, 1 - casco, 2
	// - reductor, 3 - veloz, 4 - pelota, 5 - reloj

	public static int[] getSlots() {
		return slots;
	}

	/**
	 * Indexed by slot 0 to 2; slot i is highlighted by the sprite numbered i+1.
	 */
	private static int[] slots = new int[3];
	/**
	 * -1 means no slot; a removal that leaves exactly one empty slot stores the freed index here.
	 */
	private int selectedSlot = -1;
	/**
	 * Counts filled slots; render draws the highlight sprites only while it is above 0.
	 */
	private int slotCount = 0;

	@Override
	public void show() {
		loadBackground("p_options");
		super.show();
		// inicializar los botones y sprites
		playButton = new Token(new Vector2(10.2f, 0.9f), 1.8f, 1.3f);
		playButton.setRegionByName("play", buttonAtlas);
		instructionsButton = new Token(new Vector2(8f, 0.0f), 4.0f, 1.0f);
		instructionsButton.setRegionByName("b_instrucciones", buttonAtlas);
		// slots is static, so picks from an earlier visit would survive without this reset;
		// selectedSlot is not reset here.
		for (int x = 0; x < 3; x++) {
			slots[x] = 0;
		}
		slotCount = 0;
		// Power buttons stand in a column at x 0.5, from y 6.6 down to 0.6 in steps of 1.5; a
		// highlight moved to a button's row covers it exactly.
		helmetButton = new Token(new Vector2(0.5f, 6.6f), 3.0f, 1.4f);
		helmetButton.setRegionByName("casco_unselected", buttonAtlas);
		helmetButton.setStatus(Token.TokenStatus.ENABLED);
		reducerButton = new Token(new Vector2(0.5f, 5.1f), 3.0f, 1.4f);
		reducerButton.setRegionByName("reductor_unselected", buttonAtlas);
		reducerButton.setStatus(Token.TokenStatus.ENABLED);
		velozButton = new Token(new Vector2(0.5f, 3.6f), 3.0f, 1.4f);
		velozButton.setRegionByName("veloz_unselected", buttonAtlas);
		velozButton.setStatus(Token.TokenStatus.ENABLED);
		ballButton = new Token(new Vector2(0.5f, 2.1f), 3.0f, 1.4f);
		ballButton.setRegionByName("ball_unselected", buttonAtlas);
		ballButton.setStatus(Token.TokenStatus.ENABLED);
		clockButton = new Token(new Vector2(0.5f, 0.6f), 3.0f, 1.4f);
		clockButton.setRegionByName("reloj01_unselected", buttonAtlas);
		clockButton.setStatus(Token.TokenStatus.ENABLED);
		// All three highlights start at (-2, -2.5), the spot a slot's sprite returns to when it
		// empties, and share the power buttons' 3.0 by 1.4 size.
		slot1Sprite = new Actor(new Vector2(-2f, -2.5f), 3.0f, 1.4f);
		slot1Sprite.setRegionByName("cuadro_verde", buttonAtlas);
		slot2Sprite = new Actor(new Vector2(-2f, -2.5f), 3.0f, 1.4f);
		slot2Sprite.setRegionByName("cuadro_verde", buttonAtlas);
		slot3Sprite = new Actor(new Vector2(-2f, -2.5f), 3.0f, 1.4f);
		slot3Sprite.setRegionByName("cuadro_verde", buttonAtlas);
		// Help panels wait at (-10, -10) until a power touch moves one to (4, 2), where the
		// instructions panel sits.
		helmetHelp = new Actor(new Vector2(-10f, -10f), 7.5f, 6f);
		helmetHelp.setRegionByName("help_casco", buttonAtlas);
		ballHelp = new Actor(new Vector2(-10f, -10f), 7.5f, 6f);
		ballHelp.setRegionByName("help_pelota", buttonAtlas);
		reducerHelp = new Actor(new Vector2(-10f, -10f), 7.5f, 6f);
		reducerHelp.setRegionByName("help_reductor", buttonAtlas);
		clockHelp = new Actor(new Vector2(-10f, -10f), 7.5f, 6f);
		clockHelp.setRegionByName("help_reloj", buttonAtlas);
		velozHelp = new Actor(new Vector2(-10f, -10f), 7.5f, 6f);
		velozHelp.setRegionByName("help_veloz", buttonAtlas);
		instructionsPanel = new Actor(new Vector2(4.0f, 2f), 7.5f, 6f);
		instructionsPanel.setRegionByName("instrucciones", buttonAtlas);

		// Loops until hide() stops it.
		Assets.newBgMusic.setLooping(true);
		Assets.newBgMusic.play();
	}

	@Override
	public void render(float delta) {
		super.render(delta);

		batch.begin();

		// Highlights go first, so each power button is painted over the highlight that shares its
		// position and size.
		if (slotCount > 0) {
			Actor.draw(slot1Sprite, cellWidth, cellHeight, batch);
			Actor.draw(slot2Sprite, cellWidth, cellHeight, batch);
			Actor.draw(slot3Sprite, cellWidth, cellHeight, batch);
		}

		if (showHelmetHelp) {
			Actor.draw(helmetHelp, cellWidth, cellHeight, batch);
		}
		if (showReducerHelp) {
			Actor.draw(reducerHelp, cellWidth, cellHeight, batch);
		}
		if (showBallHelp) {
			Actor.draw(ballHelp, cellWidth, cellHeight, batch);
		}
		if (showClockHelp) {
			Actor.draw(clockHelp, cellWidth, cellHeight, batch);
		}
		if (showVelozHelp) {
			Actor.draw(velozHelp, cellWidth, cellHeight, batch);
		}
		if (showInstructions) {
			Actor.draw(instructionsPanel, cellWidth, cellHeight, batch);
		}
		Token.draw(helmetButton, cellWidth, cellHeight, batch);
		Token.draw(reducerButton, cellWidth, cellHeight, batch);
		Token.draw(velozButton, cellWidth, cellHeight, batch);
		Token.draw(ballButton, cellWidth, cellHeight, batch);
		Token.draw(clockButton, cellWidth, cellHeight, batch);
		Token.draw(playButton, cellWidth, cellHeight, batch);
		Token.draw(instructionsButton, cellWidth, cellHeight, batch);
		this.batch.end();
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
		screenWidth = width;
		screenHeight = height;
	}

	@Override
	public void hide() {
		Assets.newBgMusic.stop();

		super.hide();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		// Both the back key and dpad-left return to the menu screen. The key is always reported
		// as handled.
		if ((keycode == Keys.BACK) || (keycode == Keys.DPAD_LEFT)) {
			game.setScreen(game.menuScreen);
		}
		return true;
	}

	/**
	 * Returns the last index holding value, or -1; the scan does not stop at the first match, so
	 * searching {0,0,5} for 0 gives 1.
	 */
	private static int indexOf(final int[] array, final int value) {
		int lastIndex = -1;
		for (int i = 0; i < array.length; i++) {
			if (array[i] == value) {
				lastIndex = i;
			}
		}
		return lastIndex;
	}

	/**
	 * For slots this is 0 to 3; 3 means nothing is picked and 0 means every slot is full.
	 */
	private static int countEmpty(final int[] array) {
		int cont = 0;
		for (int i = 0; i < array.length; i++) {
			if (array[i] == 0) {
				cont++;
			}
		}
		return cont;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// slotCount and selectedSlot are cleared but slots keeps the picks for the game; the other
		// button checks still run for this same touch.
		if (playButton.overlapsTouch(screenX, screenY, screenWidth, screenHeight)) {
			Assets.buttonSound.play();
			game.setScreen(game.gameScreen);
			slotCount = 0;
			// reinicia slots.
			selectedSlot = -1;
		}
		// Raises the instructions panel and lowers every power help panel, without touching the
		// slots.
		if (instructionsButton.overlapsTouch(screenX, screenY, screenWidth, screenHeight)) {
			Assets.buttonSound.play();
			showInstructions = true;
			showVelozHelp = false;
			showReducerHelp = false;
			showBallHelp = false;
			showClockHelp = false;
			showHelmetHelp = false;
		}
		if (helmetButton.overlapsTouch(screenX, screenY, screenWidth, screenHeight)) {
			// index shows whether the helmet (code 1) is already picked; index0 is the highest
			// empty slot, the one an add fills.
			final int index = indexOf(slots, 1);
			final int index0 = indexOf(slots, 0);
			if (index == -1) {
				helmetHelp.setPositionXY(4.0f, 2f);
				showHelmetHelp = true;
				showVelozHelp = false;
				showReducerHelp = false;
				showBallHelp = false;
				showClockHelp = false;
				showInstructions = false;
				// With no empty slot the add is refused with dontSound, though the helmet panel
				// has already been raised.
				if (countEmpty(slots) > 0) {
					Assets.buttonSound.play();
					// aquí debe estar algún mecanismo para que el primero en sellecionar el slot2 sea el 1
					// y no sea reemplazado por el 2 en el primer slot.

					if (slotCount < 3) {
						// Capped at 3, the number of slots, so it keeps matching the filled count.
						slotCount++;
					}
					if ((countEmpty(slots) >= 2) || (countEmpty(slots) <= 3)) {
						selectedSlot = -1;
					}
					if (selectedSlot != -1) {
						slots[selectedSlot] = 1;
						if (selectedSlot == 0) {
							slot1Sprite.setPositionXY(0.5f, 6.6f);
						}
						if (selectedSlot == 1) {
							slot2Sprite.setPositionXY(0.5f, 6.6f);
						}
						if (selectedSlot == 2) {
							slot3Sprite.setPositionXY(0.5f, 6.6f);
						}
					} else {
						// index0 is the highest empty index, so from {0,0,0} the helmet lands in
						// slots[2] and slot3Sprite moves onto the helmet button at (0.5, 6.6).
						if (index0 == 0) {
							slot1Sprite.setPositionXY(0.5f, 6.6f);
							slots[0] = 1;
						}
						if (index0 == 1) {
							slots[1] = 1;
							slot2Sprite.setPositionXY(0.5f, 6.6f);
						}
						if (index0 == 2) {
							slot3Sprite.setPositionXY(0.5f, 6.6f);
							slots[2] = 1;
						}
					}
				} else {
					Assets.dontSound.play();
				}
			} else {
				// Touching a picked power removes it: its slot is set to 0, slotCount drops by one
				// and that slot's highlight returns to (-2, -2.5).
				helmetHelp.setPositionXY(4.0f, 2f);
				showHelmetHelp = true;
				showVelozHelp = false;
				showReducerHelp = false;
				showBallHelp = false;
				showClockHelp = false;
				showInstructions = false;
				Assets.buttonSound.play();
				// freedSlot equals index here and is never -1, because this branch runs only when
				// the power is in a slot.
				final int freedSlot = indexOf(slots, 1);
				slots[freedSlot] = 0;
				slotCount--;
				if ((countEmpty(slots) >= 2) || (countEmpty(slots) <= 3)) {
					selectedSlot = -1;
				}
				// From {3,2,1}, removing the helmet gives {3,2,0}, countEmpty 1, and selectedSlot
				// 2.
				if (countEmpty(slots) == 1) {
					selectedSlot = freedSlot;
				}
				if (freedSlot == 0) {
					slot1Sprite.setPositionXY(-2f, -2.5f);
				}
				if (freedSlot == 1) {
					slot2Sprite.setPositionXY(-2f, -2.5f);
				}
				if (freedSlot == 2) {
					slot3Sprite.setPositionXY(-2f, -2.5f);
				}
			}
		}
		// The same add and remove steps as the helmet, with code 2 and the highlight row at y 5.1.
		if (reducerButton.overlapsTouch(screenX, screenY, screenWidth, screenHeight)) {
			final int index = indexOf(slots, 2);
			final int index0 = indexOf(slots, 0);
			if (index == -1) {
				reducerHelp.setPositionXY(4.0f, 2f);
				showReducerHelp = true;
				showHelmetHelp = false;
				showVelozHelp = false;
				showBallHelp = false;
				showClockHelp = false;
				showInstructions = false;
				if (countEmpty(slots) > 0) {
					Assets.buttonSound.play();
					// aquí debe estar algún mecanismo para que el primero en sellecionar el slot2 sea el 1
					// y no sea reemplazado por el 2 en el primer slot.

					if (slotCount < 3) {
						slotCount++;
					}
					if ((countEmpty(slots) >= 2) || (countEmpty(slots) <= 3)) {
						selectedSlot = -1;
					}
					if (selectedSlot != -1) {
						slots[selectedSlot] = 2;
						if (selectedSlot == 0) {
							slot1Sprite.setPositionXY(0.5f, 5.1f);
						}
						if (selectedSlot == 1) {
							slot2Sprite.setPositionXY(0.5f, 5.1f);
						}
						if (selectedSlot == 2) {
							slot3Sprite.setPositionXY(0.5f, 5.1f);
						}
					} else {
						// From {0,0,1}, the reducer goes into slots[1] and slot2Sprite moves to
						// (0.5, 5.1).
						if (index0 == 0) {
							slot1Sprite.setPositionXY(0.5f, 5.1f);
							slots[0] = 2;
						}
						if (index0 == 1) {
							slots[1] = 2;
							slot2Sprite.setPositionXY(0.5f, 5.1f);
						}
						if (index0 == 2) {
							slot3Sprite.setPositionXY(0.5f, 5.1f);
							slots[2] = 2;
						}
					}
				} else {
					Assets.dontSound.play();
				}
			} else {
				showReducerHelp = true;
				showHelmetHelp = false;
				showVelozHelp = false;
				showBallHelp = false;
				showClockHelp = false;
				showInstructions = false;
				Assets.buttonSound.play();
				final int freedSlot = indexOf(slots, 2);
				slots[freedSlot] = 0;
				slotCount--;
				if ((countEmpty(slots) >= 2) || (countEmpty(slots) <= 3)) {
					selectedSlot = -1;
				}
				if (countEmpty(slots) == 1) {
					selectedSlot = freedSlot;
				}
				if (freedSlot == 0) {
					slot1Sprite.setPositionXY(-2f, -2.5f);
				}
				if (freedSlot == 1) {
					slot2Sprite.setPositionXY(-2f, -2.5f);
				}
				if (freedSlot == 2) {
					slot3Sprite.setPositionXY(-2f, -2.5f);
				}
			}
		}
		// The same steps with code 3 and the highlight row at y 3.6.
		if (velozButton.overlapsTouch(screenX, screenY, screenWidth, screenHeight)) {
			final int index = indexOf(slots, 3);
			final int index0 = indexOf(slots, 0);
			if (index == -1) {
				velozHelp.setPositionXY(4.0f, 2f);
				showVelozHelp = true;
				showHelmetHelp = false;
				showReducerHelp = false;
				showBallHelp = false;
				showClockHelp = false;
				showInstructions = false;
				if (countEmpty(slots) > 0) {
					Assets.buttonSound.play();
					// aquí debe estar algún mecanismo para que el primero en sellecionar el slot2 sea el 1
					// y no sea reemplazado por el 2 en el primer slot.

					if (slotCount < 3) {
						slotCount++;
					}
					if ((countEmpty(slots) >= 2) || (countEmpty(slots) <= 3)) {
						selectedSlot = -1;
					}
					if (selectedSlot != -1) {
						slots[selectedSlot] = 3;
						if (selectedSlot == 0) {
							slot1Sprite.setPositionXY(0.5f, 3.6f);
						}
						if (selectedSlot == 1) {
							slot2Sprite.setPositionXY(0.5f, 3.6f);
						}
						if (selectedSlot == 2) {
							slot3Sprite.setPositionXY(0.5f, 3.6f);
						}
					} else {
						if (index0 == 0) {
							slot1Sprite.setPositionXY(0.5f, 3.6f);
							slots[0] = 3;
						}
						if (index0 == 1) {
							slots[1] = 3;
							slot2Sprite.setPositionXY(0.5f, 3.6f);
						}
						if (index0 == 2) {
							slot3Sprite.setPositionXY(0.5f, 3.6f);
							slots[2] = 3;
						}
					}
				} else {
					Assets.dontSound.play();
				}
			} else {
				velozHelp.setPositionXY(4.0f, 2f);
				showVelozHelp = true;
				showHelmetHelp = false;
				showReducerHelp = false;
				showBallHelp = false;
				showClockHelp = false;
				showInstructions = false;
				Assets.buttonSound.play();
				final int freedSlot = indexOf(slots, 3);
				slots[freedSlot] = 0;
				slotCount--;
				if ((countEmpty(slots) >= 2) || (countEmpty(slots) <= 3)) {
					selectedSlot = -1;
				}
				if (countEmpty(slots) == 1) {
					selectedSlot = freedSlot;
				}
				if (freedSlot == 0) {
					slot1Sprite.setPositionXY(-2f, -2.5f);
				}
				if (freedSlot == 1) {
					slot2Sprite.setPositionXY(-2f, -2.5f);
				}
				if (freedSlot == 2) {
					slot3Sprite.setPositionXY(-2f, -2.5f);
				}
			}
		}
		// The same steps with code 4 and the highlight row at y 2.1.
		if (ballButton.overlapsTouch(screenX, screenY, screenWidth, screenHeight)) {
			final int index = indexOf(slots, 4);
			final int index0 = indexOf(slots, 0);
			if (index == -1) {
				ballHelp.setPositionXY(4.0f, 2f);
				showBallHelp = true;
				showHelmetHelp = false;
				showReducerHelp = false;
				showVelozHelp = false;
				showClockHelp = false;
				showInstructions = false;
				if (countEmpty(slots) > 0) {
					Assets.buttonSound.play();
					// aquí debe estar algún mecanismo para que el primero en sellecionar el slot2 sea el 1
					// y no sea reemplazado por el 2 en el primer slot.

					if (slotCount < 3) {
						slotCount++;
					}
					if ((countEmpty(slots) >= 2) || (countEmpty(slots) <= 3)) {
						selectedSlot = -1;
					}
					if (selectedSlot != -1) {
						slots[selectedSlot] = 4;
						if (selectedSlot == 0) {
							slot1Sprite.setPositionXY(0.5f, 2.1f);
						}
						if (selectedSlot == 1) {
							slot2Sprite.setPositionXY(0.5f, 2.1f);
						}
						if (selectedSlot == 2) {
							slot3Sprite.setPositionXY(0.5f, 2.1f);
						}
					} else {
						if (index0 == 0) {
							slot1Sprite.setPositionXY(0.5f, 2.1f);
							slots[0] = 4;
						}
						if (index0 == 1) {
							slots[1] = 4;
							slot2Sprite.setPositionXY(0.5f, 2.1f);
						}
						if (index0 == 2) {
							slot3Sprite.setPositionXY(0.5f, 2.1f);
							slots[2] = 4;
						}
					}
				} else {
					Assets.dontSound.play();
				}
			} else {
				ballHelp.setPositionXY(4.0f, 2f);
				showBallHelp = true;
				showHelmetHelp = false;
				showReducerHelp = false;
				showVelozHelp = false;
				showClockHelp = false;
				showInstructions = false;
				Assets.buttonSound.play();
				final int freedSlot = indexOf(slots, 4);
				slots[freedSlot] = 0;
				slotCount--;
				if ((countEmpty(slots) >= 2) || (countEmpty(slots) <= 3)) {
					selectedSlot = -1;
				}
				if (countEmpty(slots) == 1) {
					selectedSlot = freedSlot;
				}
				if (freedSlot == 0) {
					slot1Sprite.setPositionXY(-2f, -2.5f);
				}
				if (freedSlot == 1) {
					slot2Sprite.setPositionXY(-2f, -2.5f);
				}
				if (freedSlot == 2) {
					slot3Sprite.setPositionXY(-2f, -2.5f);
				}
			}
		}
		// The same steps with code 5 and the highlight row at y 0.6.
		if (clockButton.overlapsTouch(screenX, screenY, screenWidth, screenHeight)) {
			final int index = indexOf(slots, 5);
			final int index0 = indexOf(slots, 0);
			if (index == -1) {
				clockHelp.setPositionXY(4.0f, 2f);
				showClockHelp = true;
				showHelmetHelp = false;
				showReducerHelp = false;
				showVelozHelp = false;
				showBallHelp = false;
				showInstructions = false;
				if (countEmpty(slots) > 0) {
					Assets.buttonSound.play();
					// aquí debe estar algún mecanismo para que el primero en sellecionar el slot2 sea el 1
					// y no sea reemplazado por el 2 en el primer slot.

					if (slotCount < 3) {
						slotCount++;
					}
					if ((countEmpty(slots) >= 2) || (countEmpty(slots) <= 3)) {
						selectedSlot = -1;
					}
					if (selectedSlot != -1) {
						slots[selectedSlot] = 5;
						if (selectedSlot == 0) {
							slot1Sprite.setPositionXY(0.5f, 0.6f);
						}
						if (selectedSlot == 1) {
							slot2Sprite.setPositionXY(0.5f, 0.6f);
						}
						if (selectedSlot == 2) {
							slot3Sprite.setPositionXY(0.5f, 0.6f);
						}
					} else {
						// From {0,2,1}, the clock fills slots[0]; a fourth pick after that finds
						// countEmpty 0 and plays dontSound.
						if (index0 == 0) {
							slot1Sprite.setPositionXY(0.5f, 0.6f);
							slots[0] = 5;
						}
						if (index0 == 1) {
							slot2Sprite.setPositionXY(0.5f, 0.6f);
							slots[1] = 5;
						}
						if (index0 == 2) {
							slot3Sprite.setPositionXY(0.5f, 0.6f);
							slots[2] = 5;
						}
					}
				} else {
					Assets.dontSound.play();
				}
			} else {
				clockHelp.setPositionXY(4.0f, 2f);
				showClockHelp = true;
				showHelmetHelp = false;
				showReducerHelp = false;
				showVelozHelp = false;
				showBallHelp = false;
				showInstructions = false;
				Assets.buttonSound.play();
				final int freedSlot = indexOf(slots, 5);
				slots[freedSlot] = 0;
				slotCount--;
				if ((countEmpty(slots) >= 2) || (countEmpty(slots) <= 3)) {
					selectedSlot = -1;
				}
				if (countEmpty(slots) == 1) {
					selectedSlot = freedSlot;
				}
				if (freedSlot == 0) {
					slot1Sprite.setPositionXY(-2f, -2.5f);
				}
				if (freedSlot == 1) {
					slot2Sprite.setPositionXY(-2f, -2.5f);
				}
				if (freedSlot == 2) {
					slot3Sprite.setPositionXY(-2f, -2.5f);
				}
			}
		}
		// Touches are never reported as handled, even when a button acted.
		return false;
	}

	/**
	 * Release, drag, move and scroll are ignored and passed on by returning false.
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {

		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {

		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {

		return false;

	}

	@Override
	public boolean scrolled(int amount) {

		return false;

	}

}
