/*
 * Tests the play screen on a 1200 by 1000 window while every sprite batch and level renderer built
 * between setUp and tearDown is a construction mock. The game is a mock linked back to the screen,
 * set to survivor mode, then shown and sized before each test. One test checks that touches at
 * (215, 60) do nothing until a touch at (1130, 60) has paused the level music; the other checks
 * that hiding and showing again disposes the first batch and renderer.
 */
package com.galrivo.greenhole.screens;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.galrivo.greenhole.Assets;
import com.galrivo.greenhole.GreenholeGame;
import com.galrivo.greenhole.NoWindow;
import com.galrivo.greenhole.level.Level;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.MockedConstruction;

/** The play screen on a 1200 by 1000 window, with its batches and level renderer mocked. */
class GameScreenTest {

	private MockedConstruction<SpriteBatch> batches;
	/**
	 * Written in full because the renderer class has the same simple name as the screen under
	 * test.
	 */
	private MockedConstruction<com.galrivo.greenhole.renderers.GameScreen> renderers;
	private GreenholeGame game;
	private GameScreen screen;

	@BeforeEach
	void setUp() {
		NoWindow.install();
		batches = mockConstruction(SpriteBatch.class);
		renderers = mockConstruction(com.galrivo.greenhole.renderers.GameScreen.class);
		game = mock(GreenholeGame.class);
		screen = new GameScreen(game);
		// Set by hand because a Mockito mock's fields start out null.
		game.gameScreen = screen;
		screen.mode = Level.GameMode.SURVIVOR;
		screen.show();
		screen.resize(1200, 1000);
	}

	@AfterEach
	void tearDown() {
		// Both construction mocks must be closed on this thread, or the next test's
		// mockConstruction call for the same class fails.
		batches.close();
		renderers.close();
	}

	@Test
	void theHiddenNextAndReloadButtonsAnswerOnlyWhilePaused() {
		// Before any pause, neither this touch nor the one at (215, 60) may pause the music or
		// change the screen.
		screen.touchDown(600, 500, 0, 0);
		screen.touchDown(215, 60, 0, 0);
		verify(Assets.levelMusic, never()).pause();
		verify(game, never()).setScreen(any(Screen.class));

		screen.touchDown(1130, 60, 0, 0);
		verify(Assets.levelMusic).pause();
		screen.touchDown(215, 60, 0, 0);
		verify(game).setScreen(game.optionsScreen);
	}

	@Test
	void showingTheScreenAgainFreesTheLastRoundsBatches() {
		screen.hide();
		screen.show();
		// Index 0 is the batch made by the first show, which the second show must free.
		verify(batches.constructed().get(0)).dispose();
		verify(renderers.constructed().get(0)).dispose();
	}
}
