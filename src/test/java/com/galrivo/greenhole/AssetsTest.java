/*
 * Writes a SaveStore to a file under JUnit's per-test temporary folder with Assets.saveData, then
 * parses what Assets.loadData returns with a libGDX Json back into a SaveStore. setUp gives
 * Gdx.files the desktop file backend, because Assets reaches files only through that static global
 * and no application is started. A second save to the same path must leave no trace of the first,
 * and loading a path never written must throw GdxRuntimeException.
 */
package com.galrivo.greenhole;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.Json;
import com.galrivo.greenhole.savedata.SaveRecord;
import com.galrivo.greenhole.savedata.SaveStore;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

class AssetsTest {

	@TempDir
	File folder;
	private String saveFile;

	@BeforeEach
	void setUp() {
		Gdx.files = new LwjglFiles();
		// Only the path is built here. The file itself is not created, which
		// loadingAMissingSaveFails depends on.
		saveFile = new File(folder, "hiscores.dat").getPath();
	}

	@Test
	void savedScoresLoadBackInOrderAndASaveReplacesTheLastOne() throws Exception {
		SaveStore first = new SaveStore();
		first.addRecord(new SaveRecord(9, "2,2,2", 9000, 9500, 9));
		// This first store is written so that the next save has to replace it: its 9000 record
		// must not be among the three loaded.
		Assets.saveData(saveFile, first);

		SaveStore scores = new SaveStore();
		scores.addRecord(new SaveRecord(3, "1,2,3", 4000, 4500, 7));
		scores.addRecord(new SaveRecord(2, "3,2,1", 1000));
		// The two-argument addRecord places this record at index 1, between the two added before
		// it. That gives the loaded order 4000, 2500, 1000 that the loop below expects.
		scores.addRecord(new SaveRecord(5, "1,1,1", 2500), 1);
		Assets.saveData(saveFile, scores);
		// The saved text must not contain the word records, yet it still has to parse back into a
		// SaveStore.
		assertFalse(new String(Files.readAllBytes(new File(saveFile).toPath())).contains("records"));

		ArrayList<SaveRecord> loaded = new Json().fromJson(SaveStore.class, Assets.loadData(saveFile)).getRecords();
		assertEquals(3, loaded.size());
		long[] scoresInOrder = {4000, 2500, 1000};
		for (int index = 0; index < 3; index++) assertEquals(scoresInOrder[index], loaded.get(index).getScore());
		// Only the first record was built with a best score and a combo, so its fields are checked
		// one by one.
		SaveRecord best = loaded.get(0);
		assertEquals(3, best.getLevel());
		assertEquals("1,2,3", best.getName());
		assertEquals(4500, best.getBestScore());
		assertEquals(7, best.getCombo());
	}

	@Test
	void loadingAMissingSaveFails() {
		assertThrows(GdxRuntimeException.class, () -> Assets.loadData(saveFile));
	}
}
