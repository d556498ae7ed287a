/*
 * Turns a touch on the game screen into use of the level's item buttons, acting on each button
 * whose bounds contain the touch, according to its token type. Most types follow the same path:
 * find the type's code in the slot array shared through OptionsScreen, spawn or add the item,
 * count one use with activateButton, and once the remaining quantity is zero, remove the button
 * and free its slot. Helmet and disintegrator items are refused with a sound while the player
 * already has an active pickup.
 */
package com.galrivo.greenhole.controller;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.galrivo.greenhole.Assets;
import com.galrivo.greenhole.level.GameLevel;
import com.galrivo.greenhole.objects.Disintegrator;
import com.galrivo.greenhole.objects.Helmet;
import com.galrivo.greenhole.objects.Pickup;
import com.galrivo.greenhole.objects.Token;
import com.galrivo.greenhole.screens.OptionsScreen;

public final class TouchHandler {
	/**
	 * Fetched from the level once, in the constructor.
	 */
	private Array<Token> buttons;
	private GameLevel level;

    public TouchHandler(GameLevel level) {
        this.level = level;
        buttons = level.getButtons();
    }
    
    /**
     * x and y are the touch in screen pixels, and w and h are the screen size, which overlapsTouch
     * needs to convert the touch into world units. Every overlapping button is handled, not only
     * the first.
     */
    public final void handleTouch(int x, int y, int w, int h) {
        for (Token button : buttons) {
            if (button.overlapsTouch(x, y, w, h)) {

				if (button.type.equals(Token.TokenType.CASCO)) {
					int[] slots = OptionsScreen.getSlots();
					// The helmet's code in the slot array is 1; the slot != -1 checks below treat
					// -1 as the code not being placed in any slot.
					int slot = GameLevel.indexOfValue(slots, 1);

					// A helmet is added only while no pickup is active; otherwise dontSound plays
					// and nothing changes.
					if (level.getPlayer().isOccupied() == false) {            
                        // Placed at the origin with its state set to ACTIVE, so it takes effect at
                        // once instead of waiting to be collected.
                        Helmet helmet = new Helmet(new Vector2());
						helmet.setState(Pickup.PickupState.ACTIVE);
						level.addCollectedItem(helmet);
                        level.getPlayer().setOccupied(true);
                        level.activateButton(Token.TokenType.CASCO);
                        // After activateButton, a count of zero or below removes the token, and
                        // its slot is freed.
                        if (level.getButtonQuantity(Token.TokenType.CASCO) <= 0) {
							level.removeButton(button);
							// Zeroing the slot changes the array shared through OptionsScreen, and
							// the level's button count drops by one to match.
							if (slot != -1) { slots[slot] = 0; level.setButtonCount(level.getButtonCount() - 1);}
						}
                    }
                    else {Assets.dontSound.play(); }
                }

                // Unlike the helmet, the ball (code 4) has no occupied check, and it clears the
                // player's occupied flag, so an item can be taken again afterwards.
                if (button.type.equals(Token.TokenType.BALL)) {
                    int[] slots = OptionsScreen.getSlots();
                    int slot = GameLevel.indexOfValue(slots, 4);
					level.spawnBall();
                    level.getPlayer().setOccupied(false);
                    level.activateButton(Token.TokenType.BALL);
                    if (level.getButtonQuantity(Token.TokenType.BALL) <= 0) {
						level.removeButton(button);
						if (slot != -1) { slots[slot] = 0; level.setButtonCount(level.getButtonCount() - 1);}
					}
                }
                if (button.type.equals(Token.TokenType.RAYOREDUCTOR)) {
					int[] slots = OptionsScreen.getSlots();
					int slot = GameLevel.indexOfValue(slots, 2);

					if (level.getPlayer().isOccupied() == false) {
						Disintegrator disintegrator = new Disintegrator(new Vector2());
						disintegrator.setState(Pickup.PickupState.ACTIVE);
                        level.addCollectedItem(disintegrator);
                        level.getPlayer().setOccupied(true);
                        level.activateButton(Token.TokenType.RAYOREDUCTOR);
                        if (level.getButtonQuantity(Token.TokenType.RAYOREDUCTOR) <= 0) {
							level.removeButton(button);
							if (slot != -1) { slots[slot] = 0; level.setButtonCount(level.getButtonCount() - 1);}
						}
                    }
                    else {Assets.dontSound.play(); }
                }

                // Uses the overload that takes the token itself, and does no slot or quantity
                // bookkeeping here.
                if (button.type.equals(Token.TokenType.RAYOVELOZ)) {
					level.activateButton(button);
                }

				// Handled like the ball, with slot code 5: it spawns a clock and clears the
				// occupied flag.
				if (button.type.equals(Token.TokenType.RELOJ1)) {
					int[] slots = OptionsScreen.getSlots();
					int slot = GameLevel.indexOfValue(slots, 5);
					level.spawnClock();
                    level.getPlayer().setOccupied(false);
                    level.activateButton(Token.TokenType.RELOJ1);
                    if (level.getButtonQuantity(Token.TokenType.RELOJ1) <= 0) {
						level.removeButton(button);
						if (slot != -1) { slots[slot] = 0; level.setButtonCount(level.getButtonCount() - 1);}
					}
                }

            }
        }
    }
}
