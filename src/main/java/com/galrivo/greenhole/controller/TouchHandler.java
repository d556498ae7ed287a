package com.galrivo.greenhole.controller;

import com.badlogic.gdx.utils.Array;

/**
 * Routes a touch to every token whose bounds contain it. Each type check is a separate if, so one
 * token runs only the branch for its own type.
 */
public final class TouchHandler {
	private Array<com.galrivo.greenhole.objects.Token> buttons;
	private com.galrivo.greenhole.level.GameLevel level;

    public TouchHandler(com.galrivo.greenhole.level.GameLevel level) {
        this.level = level;
        buttons = level.getButtons();
    }
    
    public final void handleTouch(int x, int y, int w, int h) {
        for (com.galrivo.greenhole.objects.Token button : buttons) {
            if (button.overlapsTouch(x, y, w, h)) {

				if (button.type.equals(com.galrivo.greenhole.objects.Token.TokenType.CASCO)) {
					int[] slots = com.galrivo.greenhole.screens.OptionsScreen.getSlots();
					// Slot codes are 1 helmet, 2 reducer, 4 ball and 5 clock. A result of -1 means
					// the code is not in the slots, and then the slots are left unchanged.
					int slot = com.galrivo.greenhole.level.GameLevel.indexOfValue(slots, 1);

					// A helmet is added only while no pickup is active; otherwise dontSound plays
					// and nothing changes.
					if (level.getPlayer().isOccupied() == false) {            
                        com.galrivo.greenhole.objects.Helmet helmet;
						(helmet = new com.galrivo.greenhole.objects.Helmet(new com.badlogic.gdx.math.Vector2())).setState(com.galrivo.greenhole.objects.Pickup.PickupState.ACTIVE);
						level.addCollectedItem(helmet);
                        level.getPlayer().setOccupied(true);
                        level.activateButton(com.galrivo.greenhole.objects.Token.TokenType.CASCO);
                        // After activateButton, a count of zero or below removes the token, and
                        // its slot is freed.
                        if (level.getButtonQuantity(com.galrivo.greenhole.objects.Token.TokenType.CASCO) <= 0) {
							level.removeButton(button);
							// Clearing the slot and lowering buttonCount together keeps the two in
							// step.
							if (slot != -1) { slots[slot] = 0; level.setButtonCount(level.getButtonCount() - 1);}
						}
                    }
                    else {com.galrivo.greenhole.Assets.dontSound.play(); }
                }

                if (button.type.equals(com.galrivo.greenhole.objects.Token.TokenType.BALL)) {
                    int[] slots = com.galrivo.greenhole.screens.OptionsScreen.getSlots();
                    int slot = com.galrivo.greenhole.level.GameLevel.indexOfValue(slots, 4);
					// The ball has no active-pickup check, and it always deactivates the current
					// pickup.
					level.spawnBall();
                    level.getPlayer().setOccupied(false);
                    level.activateButton(com.galrivo.greenhole.objects.Token.TokenType.BALL);
                    if (level.getButtonQuantity(com.galrivo.greenhole.objects.Token.TokenType.BALL) <= 0) {
						level.removeButton(button);
						if (slot != -1) { slots[slot] = 0; level.setButtonCount(level.getButtonCount() - 1);}
					}
                }
                if (button.type.equals(com.galrivo.greenhole.objects.Token.TokenType.RAYOREDUCTOR)) {
					int[] slots = com.galrivo.greenhole.screens.OptionsScreen.getSlots();
					int slot = com.galrivo.greenhole.level.GameLevel.indexOfValue(slots, 2);

					if (level.getPlayer().isOccupied() == false) {
						com.galrivo.greenhole.objects.Disintegrator disintegrator;
						(disintegrator = new com.galrivo.greenhole.objects.Disintegrator(new com.badlogic.gdx.math.Vector2())).setState(com.galrivo.greenhole.objects.Pickup.PickupState.ACTIVE);
                        level.addCollectedItem(disintegrator);
                        level.getPlayer().setOccupied(true);
                        level.activateButton(com.galrivo.greenhole.objects.Token.TokenType.RAYOREDUCTOR);
                        if (level.getButtonQuantity(com.galrivo.greenhole.objects.Token.TokenType.RAYOREDUCTOR) <= 0) {
							level.removeButton(button);
							if (slot != -1) { slots[slot] = 0; level.setButtonCount(level.getButtonCount() - 1);}
						}
                    }
                    else {com.galrivo.greenhole.Assets.dontSound.play(); }
                }

                if (button.type.equals(com.galrivo.greenhole.objects.Token.TokenType.RAYOVELOZ)) {
					// This speed token is handled entirely by the level, with no slot or count
					// change here.
					level.activateButton(button);
                }

				if (button.type.equals(com.galrivo.greenhole.objects.Token.TokenType.RELOJ1)) {
					int[] slots = com.galrivo.greenhole.screens.OptionsScreen.getSlots();
					int slot = com.galrivo.greenhole.level.GameLevel.indexOfValue(slots, 5);
					// The clock works like the ball: no active-pickup check, and the current
					// pickup is deactivated.
					level.spawnClock();
                    level.getPlayer().setOccupied(false);
                    level.activateButton(com.galrivo.greenhole.objects.Token.TokenType.RELOJ1);
                    if (level.getButtonQuantity(com.galrivo.greenhole.objects.Token.TokenType.RELOJ1) <= 0) {
						level.removeButton(button);
						if (slot != -1) { slots[slot] = 0; level.setButtonCount(level.getButtonCount() - 1);}
					}
                }

            }
        }
    }
}
