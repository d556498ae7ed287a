/*
 * Tests the story screen on a 1200 by 1000 window with a mocked game and construction-mocked
 * batches. The first test pages forward with next touches until the story music stops and the
 * screen switches, then shows the story again and uses play to stop the music a second time. The
 * second test checks which batches a show, hide and show sequence disposes.
 */
package com.galrivo.greenhole.screens;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.galrivo.greenhole.Assets;
import com.galrivo.greenhole.GreenholeGame;
import com.galrivo.greenhole.NoWindow;
import org.junit.jupiter.api.Test;
import org.mockito.MockedConstruction;

/** Touches on a 1200 by 1000 window: next at (1125, 435), play at (1100, 850). */
class StoryScreenTest {

	@Test
	void leavingTheStoryForThePowerSelectionStopsTheStoryMusic() {
		NoWindow.install();
		GreenholeGame game = mock(GreenholeGame.class);
		// A real play screen is put on the mock, whose fields would otherwise be null, for the
		// story to hand over to.
		game.gameScreen = new GameScreen(game);
		StoryScreen story = new StoryScreen(game);
		try (MockedConstruction<SpriteBatch> batches = mockConstruction(SpriteBatch.class)) {
			story.show();
			story.resize(1200, 1000);
			// Eight touches on next page through to the end of the story.
			for (int page = 1; page <= 8; page++) story.touchDown(1125, 435, 0, 0);
			verify(Assets.newBgMusic).stop();
			verify(game).setScreen(game.optionsScreen);

			story.show();
			story.touchDown(1100, 850, 0, 0);
			// times(2) counts the stop from the first pass too, so this one comes from the play
			// touch.
			verify(Assets.newBgMusic, times(2)).stop();
		}
	}

	@Test
	void showingTheStoryAgainFreesEveryBatchButTheOneItDrawsWith() {
		NoWindow.install();
		StoryScreen story = new StoryScreen(mock(GreenholeGame.class));
		try (MockedConstruction<SpriteBatch> batches = mockConstruction(SpriteBatch.class)) {
			story.show();
			story.hide();
			story.show();
			// Show, hide and show build four batches; the first three must be freed and the
			// fourth, which the screen draws with, kept.
			for (int made = 0; made < 3; made++) verify(batches.constructed().get(made)).dispose();
			verify(batches.constructed().get(3), never()).dispose();
		}
	}
}
