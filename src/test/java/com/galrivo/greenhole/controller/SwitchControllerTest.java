/*
 * Steers the paddle of a survivor level through SwitchController's static pressLeft, pressRight
 * and release calls. Each case calls update with a 0.1-second step and then reads the paddle's x
 * position, facing, state and velocity. The paddle starts at x 6, and one step moves it by 1.1,
 * which is 11 units a second.
 */
package com.galrivo.greenhole.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrivo.greenhole.NoWindow;
import com.galrivo.greenhole.level.GameLevel;
import com.galrivo.greenhole.objects.Paddle;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SwitchControllerTest {

	private GameLevel level;
	private Paddle paddle;
	private SwitchController controller;

	@BeforeEach
	void setUp() {
		NoWindow.install();
		level = NoWindow.survivorLevel(0, 0, 0);
		paddle = level.getPlayer();
		// The controller is given the level and moves that level's paddle.
		controller = new SwitchController(level);
	}

	@AfterEach
	void releaseBoth() {
		// The switches are static, so a switch a test leaves held would still be pressed in the
		// next test.
		SwitchController.releaseLeft();
		SwitchController.releaseRight();
	}

	@Test
	void steersThePaddleAndStopsItWhenReleased() {
		SwitchController.pressLeft();
		controller.update(0.1f);
		// Speed 11 × step 0.1 = 1.1, so x goes from 6 to 4.9 and the paddle turns left.
		assertEquals(6f - 1.1f, paddle.getPosition().x, 1e-4);
		assertTrue(paddle.isFacingLeft());
		assertEquals(Paddle.PaddleState.MOVING, paddle.getState());

		SwitchController.releaseLeft();
		SwitchController.pressRight();
		controller.update(0.1f);
		// One right step of the same 1.1 brings the paddle back to 6.
		assertEquals(6f, paddle.getPosition().x, 1e-4);

		SwitchController.releaseRight();
		controller.update(0.1f);
		assertEquals(6f, paddle.getPosition().x, 1e-4);
		assertEquals(Paddle.PaddleState.IDLE, paddle.getState());
	}

	@Test
	void bothSwitchesHeldStopThePaddle() {
		SwitchController.pressLeft();
		SwitchController.pressRight();
		controller.update(0.1f);
		// With both switches held the moves cancel: x stays at 6 and the x velocity is exactly
		// zero.
		assertEquals(6f, paddle.getPosition().x, 1e-4);
		assertEquals(0f, paddle.getVelocity().x);
	}

	@Test
	void keepsThePaddleInTheField() {
		SwitchController.pressLeft();
		// Twenty steps of 1.1 would carry the paddle 22 units left of 6. It is expected to stop at
		// exactly 0.
		for (int frame = 0; frame < 20; frame++) controller.update(0.1f);
		assertEquals(0f, paddle.getPosition().x);

		SwitchController.releaseLeft();
		SwitchController.pressRight();
		for (int frame = 0; frame < 20; frame++) controller.update(0.1f);
		// From 0, twenty steps right would reach 22, so 9.9 is where the right edge stops the
		// paddle.
		assertEquals(9.9f, paddle.getPosition().x, 1e-4);
	}
}
