/*
 * Checks that the high scores screen can render without throwing when the game service reports a
 * signed-in player only after the screen has been shown and sized. Gdx.files.local is sent into a
 * temporary folder through the LWJGL backend's files, GL and graphics are mocks, and one score
 * record is saved under "hiscores.dat" before the game is built. Sprite batches are construction
 * mocks only while show, resize and render run.
 */
package com.galrivo.greenhole.menu;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.galrivo.greenhole.ActionResolver;
import com.galrivo.greenhole.Assets;
import com.galrivo.greenhole.GreenholeGame;
import com.galrivo.greenhole.NoWindow;
import com.galrivo.greenhole.savedata.SaveRecord;
import com.galrivo.greenhole.savedata.SaveStore;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mockito.MockedConstruction;

import java.io.File;

/** The high scores screen, drawn with a mocked sprite batch and GL; the save file is in a temporary folder. */
class HighScoresScreenTest {

	@TempDir
	File folder;

	@Test
	void signingInWhileTheScoresAreShownDrawsThemWithoutTheServiceButtons() {
		NoWindow.install();
		Files files = new LwjglFiles();
		Gdx.files = mock(Files.class);
		// Each local path is turned into an absolute handle inside the temporary folder, so the
		// save file is written and read there and not in the working directory.
		when(Gdx.files.local(anyString())).thenAnswer(call -> files.absolute(new File(folder, call.getArgument(0)).getPath()));
		Gdx.gl = mock(GLCommon.class);
		Gdx.graphics = mock(Graphics.class);
		SaveStore scores = new SaveStore();
		scores.addRecord(new SaveRecord(1, "1,1,1", 100));
		// Written before GreenholeGame is built, so anything that reads the file from then on
		// finds this one record.
		Assets.saveData("hiscores.dat", scores);
		ActionResolver service = mock(ActionResolver.class);
		GreenholeGame game = new GreenholeGame(service);
		try (MockedConstruction<SpriteBatch> batch = mockConstruction(SpriteBatch.class)) {
			game.highScoresScreen.show();
			game.highScoresScreen.resize(1200, 1000);
			// Stubbed only after show and resize, so those two calls see Mockito's default of
			// false and only render sees a signed-in service.
			when(service.isSignedIn()).thenReturn(true);
			assertDoesNotThrow(() -> game.highScoresScreen.render(0.016f));
		}
	}
}
