/*
 * Touches the power buttons of survivor levels through TouchHandler.handleTouch and checks what
 * each power does. Helmet and reducer add active pickups and make the paddle busy. The speed ray
 * raises the paddle's speed, while the ball and the clock go into the inventory. spendAllUses then
 * touches the same slot until its count reaches zero and checks that the token leaves the buttons
 * and its slot code goes back to 0. Slot codes come from NoWindow.survivorLevel, so each case puts
 * its power in a known slot.
 */
package com.galrivo.greenhole.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.galrivo.greenhole.Assets;
import com.galrivo.greenhole.NoWindow;
import com.galrivo.greenhole.level.GameLevel;
import com.galrivo.greenhole.objects.Paddle;
import com.galrivo.greenhole.objects.Pickup;
import com.galrivo.greenhole.objects.Token;
import com.galrivo.greenhole.screens.OptionsScreen;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Touches on a 1200 by 1000 screen, at the power buttons' places: slot 0 at x 3.3, 1 at 1.8, 2 at 0.3. */
class TouchHandlerTest {

	/**
	 * Indexed by slot number, so slot 0 is the button farthest right.
	 */
	private static final float[] SLOT_X = {3.3f, 1.8f, 0.3f};

	@BeforeEach
	void setUp() {
		NoWindow.install();
	}

	private static void touchSlot(TouchHandler touches, int slot) {
		// For slot 1, (1.8 + 0.5) × 100 gives pixel x 230. The y of 930 is the same for every
		// slot.
		touches.handleTouch((int) ((SLOT_X[slot] + 0.5f) * 100), 930, 1200, 1000);
	}

	private static Token token(GameLevel level, Token.TokenType type) {
		// Returns the first token of the type, or null when none is shown.
		for (Token token : level.getButtons()) if (token.type == type) return token;
		return null;
	}

	private static boolean holds(Iterable<Pickup> pickups, Pickup.PickupKind kind) {
		for (Pickup pickup : pickups) if (pickup.getKind() == kind) return true;
		return false;
	}

	/** Touches the slot until its uses are spent; the token then leaves and frees its slot. */
	private static void spendAllUses(GameLevel level, int slot, Token.TokenType type) {
		TouchHandler touches = new TouchHandler(level);
		Token token = token(level, type);
		// uses counts the expected remaining count down to 0, so each touch must spend exactly one
		// use.
		for (int uses = token.getCount() - 1; uses >= 0; uses--) {
			// A busy paddle refuses helmet, reducer and speed ray, as the last case shows, so the
			// paddle is freed before each touch.
			level.getPlayer().setOccupied(false);
			touchSlot(touches, slot);
			assertEquals(uses, token.getCount());
		}
		// Passing true makes libGDX's Array.contains compare by identity, so only this exact token
		// object has to be gone.
		assertFalse(level.getButtons().contains(token, true));
		assertEquals(0, OptionsScreen.getSlots()[slot]);
		// Each level in this file starts with three buttons, so two remain after one token leaves.
		assertEquals(2, level.getButtonCount());
	}

	@Test
	void helmetProtectsThePaddleUntilItsUsesAreSpent() {
		GameLevel level = NoWindow.survivorLevel(1, 4, 5);
		touchSlot(new TouchHandler(level), 0);
		Pickup helmet = level.getCollectedItems().first();
		assertEquals(Pickup.PickupKind.CASCO, helmet.getKind());
		assertEquals(Pickup.PickupState.ACTIVE, helmet.getState());
		assertTrue(level.getPlayer().isOccupied());
		spendAllUses(level, 0, Token.TokenType.CASCO);
	}

	@Test
	void reducerArmsThePaddleUntilItsUsesAreSpent() {
		GameLevel level = NoWindow.survivorLevel(4, 2, 5);
		touchSlot(new TouchHandler(level), 1);
		assertTrue(holds(level.getCollectedItems(), Pickup.PickupKind.RAYOREDUCTOR));
		assertTrue(level.getPlayer().isOccupied());
		spendAllUses(level, 1, Token.TokenType.RAYOREDUCTOR);
	}

	@Test
	void ballIsThrownUntilItsUsesAreSpent() {
		GameLevel level = NoWindow.survivorLevel(1, 5, 4);
		// The ball works even on a busy paddle, and throwing it leaves the paddle no longer busy.
		level.getPlayer().setOccupied(true);
		touchSlot(new TouchHandler(level), 2);
		assertEquals(Pickup.PickupKind.BALL, level.getInventory().first().getKind());
		assertFalse(level.getPlayer().isOccupied());
		spendAllUses(level, 2, Token.TokenType.BALL);
	}

	@Test
	void clockIsDroppedUntilItsUsesAreSpent() {
		GameLevel level = NoWindow.survivorLevel(5, 1, 4);
		touchSlot(new TouchHandler(level), 0);
		assertEquals(Pickup.PickupKind.CLOCK, level.getInventory().first().getKind());
		spendAllUses(level, 0, Token.TokenType.RELOJ1);
	}

	@Test
	void speedRaySpeedsThePaddleUntilItsUsesAreSpent() {
		GameLevel level = NoWindow.survivorLevel(1, 3, 4);
		touchSlot(new TouchHandler(level), 1);
		Paddle paddle = level.getPlayer();
		assertTrue(paddle.fullVelocity);
		// The speed ray sets full velocity and a speed of 30, against the 11 a paddle has after
		// losing it.
		assertEquals(30f, paddle.speed);
		assertTrue(holds(level.getCollectedItems(), Pickup.PickupKind.RAYOVELOZ));
		spendAllUses(level, 1, Token.TokenType.RAYOVELOZ);
	}

	@Test
	void aBusyPaddleRefusesHelmetReducerAndSpeedRayAndSpendsNothing() {
		GameLevel level = NoWindow.survivorLevel(1, 2, 3);
		TouchHandler touches = new TouchHandler(level);
		level.getPlayer().setOccupied(true);
		touchSlot(touches, 0);
		touchSlot(touches, 1);
		// Slot 2 holds the speed ray, and it is touched with the paddle both busy and wearing the
		// VELOZ costume.
		level.getPlayer().setCostume(Paddle.PaddleCostume.VELOZ);
		touchSlot(touches, 2);
		// All three tokens keep their starting 5 uses, so no refused touch spends anything.
		for (Token token : level.getButtons()) assertEquals(5, token.getCount());
		assertEquals(0, level.getCollectedItems().size);
		// One dontSound per refused touch, three in all.
		verify(Assets.dontSound, times(3)).play();
	}
}
