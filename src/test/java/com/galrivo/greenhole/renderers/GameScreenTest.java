/*
 * Drives the renderer's GameScreen frame by frame over a survivor level with mocked sprite
 * batches, checking how a run ends, how drop counters restart, how clock ticks follow the speed
 * factor and how large a bullet is drawn. setUp loads the natives, points Gdx.files.local at the
 * temporary folder and seeds "hiscores.dat" with five records. endRun shares the end-of-run steps
 * between two tests: it forces the final score and hurts, records what each frame returns, then
 * reloads the saved records from disk.
 */
package com.galrivo.greenhole.renderers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.TimeUtils;
import com.galrivo.greenhole.Assets;
import com.galrivo.greenhole.NoWindow;
import com.galrivo.greenhole.level.GameLevel;
import com.galrivo.greenhole.objects.Bullet;
import com.galrivo.greenhole.objects.Clock;
import com.galrivo.greenhole.objects.FallingItem;
import com.galrivo.greenhole.objects.Pickup;
import com.galrivo.greenhole.savedata.SaveRecord;
import com.galrivo.greenhole.savedata.SaveStore;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mockito.MockedConstruction;
import org.mockito.MockedStatic;

import java.io.File;
import java.util.ArrayList;

/**
 * The end of a run, driven frame by frame with a mocked sprite batch. The save file is kept in a
 * temporary folder: Gdx.files.local is sent there through the LWJGL backend's files.
 */
class GameScreenTest {

	@TempDir
	File folder;

	@BeforeEach
	void setUp() {
		GdxNativesLoader.load();
		NoWindow.install();
		Files files = new LwjglFiles();
		Gdx.files = mock(Files.class);
		when(Gdx.files.local(anyString())).thenAnswer(call -> files.absolute(new File(folder, call.getArgument(0)).getPath()));
		SaveStore scores = new SaveStore();
		// Five records scoring 500, 400, 300, 200 and 100, highest first, so the store is already
		// full when a run ends.
		for (int score = 500; score >= 100; score -= 100) scores.addRecord(new SaveRecord(1, "1,1,1", score));
		Assets.saveData("hiscores.dat", scores);
	}

	/** Plays sixteen frames after the fifth hurt, then reads the selected index and the saved scores. */
	private int[] endRun(int finalScore, ArrayList<SaveRecord> saved) {
		GameLevel level = NoWindow.survivorLevel(0, 0, 0);
		// Slots 0 to 15 hold what each of the sixteen frames returned, and slot 16 holds the
		// selected index read afterwards.
		int[] results = new int[17];
		try (MockedConstruction<SpriteBatch> batch = mockConstruction(SpriteBatch.class)) {
			GameScreen screen = new GameScreen(level, 0);
			screen.resize(1200, 1000);
			// Index 2 of the item data is taken as the run's score: the 350 set here is the score
			// that later appears in the saved list.
			level.getItemData()[2] = finalScore;
			// Five hurts end the run, so the following frames play out its ending.
			level.setHurts(5);
			for (int frame = 0; frame < 16; frame++) results[frame] = screen.run(0.016f);
			results[16] = screen.getSelectedIndex();
		}
		// Read back from disk after the batch mock is closed, so the assertions see what the
		// screen actually saved, parsed into a SaveStore with Json.
		saved.addAll(new Json().fromJson(SaveStore.class, Assets.loadData("hiscores.dat")).getRecords());
		return results;
	}

	@Test
	void theEndOfARunSavesTheNewRecordInItsPlaceAndReturnsMinusOne() {
		ArrayList<SaveRecord> saved = new ArrayList<SaveRecord>();
		// 350 falls between 400 and 300, so it should take index 2 and push 100 off the end: 500,
		// 400, 350, 300, 200, still five records.
		int[] results = endRun(350, saved);
		// Frames 0 to 13 return 0, and only from frame 14 does the screen return -1.
		for (int frame = 0; frame < 14; frame++) assertEquals(0, results[frame]);
		assertEquals(-1, results[14]);
		assertEquals(-1, results[15]);
		assertEquals(2, results[16]);
		long[] scores = {500, 400, 350, 300, 200};
		assertEquals(5, saved.size());
		for (int index = 0; index < 5; index++) assertEquals(scores[index], saved.get(index).getScore());
		assertEquals(1, saved.get(2).getLevel());
	}

	@Test
	void aScoreThatBeatsNoRecordIsNotAdded() {
		ArrayList<SaveRecord> saved = new ArrayList<SaveRecord>();
		// 50 is below the lowest record of 100, so the selected index stays -1 and the five saved
		// records are unchanged, with 100 still last.
		int[] results = endRun(50, saved);
		assertEquals(-1, results[14]);
		assertEquals(-1, results[16]);
		assertEquals(5, saved.size());
		assertEquals(100, saved.get(4).getScore());
	}

	@Test
	void aDropCounterPastTheTopOfItsRangeStillDropsAndStartsAgain() {
		GameLevel level = NoWindow.survivorLevel(0, 0, 0);
		try (MockedConstruction<SpriteBatch> batch = mockConstruction(SpriteBatch.class)) {
			GameScreen screen = new GameScreen(level, 0);
			screen.resize(1200, 1000);
			// Each counter is set one past the top of its range (51, 51, 31, 91, 101); a single
			// frame must bring every one back to 0.
			level.setHelmetCounter(51);
			level.setGiftCounter(51);
			level.setBallCounter(31);
			level.setRayoVelozCounter(91);
			level.setReductorCounter(101);
			screen.run(0.016f);
		}
		int[] counters = {level.getHelmetCounter(), level.getGiftCounter(), level.getBallCounter(),
				level.getRayoVelozCounter(), level.getReductorCounter()};
		for (int counter : counters) assertEquals(0, counter);
	}

	/** Ticks come every 1 / speedFactor seconds: 2 at the first speedFactor, 0.5, and about 1.43 after one level-up. */
	@Test
	void aLevelUpDuringAClockCardOutlastsTheCard() {
		GameLevel level = NoWindow.survivorLevel(0, 0, 0);
		try (MockedConstruction<SpriteBatch> batch = mockConstruction(SpriteBatch.class);
				MockedStatic<TimeUtils> time = mockStatic(TimeUtils.class)) {
			long[] now = {0};
			// nanoTime answers with now[0], so time moves only when the test adds to it and each
			// tick interval can be crossed exactly.
			time.when(TimeUtils::nanoTime).thenAnswer(call -> now[0]);
			GameScreen screen = new GameScreen(level, 0);
			screen.resize(1200, 1000);
			// An active clock is collected before the first frame, so the card is already running
			// when the level-up happens.
			Pickup clock = new Clock(new Vector2());
			clock.setState(Pickup.PickupState.ACTIVE);
			level.addCollectedItem(clock);
			screen.run(0.016f);
			// levelSpeed falling items are placed at the same spot and updated once each, which is
			// enough to raise the level by one while the card is active.
			for (int caught = 0; caught < GameLevel.levelSpeed; caught++) {
				level.getItems().add(new FallingItem(FallingItem.ItemType.CHOCOLATE, new Vector2(6f, 2.6f), 1, 1, FallingItem.ItemSize.SMALL));
				level.updateItems(0f);
			}
			screen.run(0.016f);
			for (int tick = 1; tick <= 11; tick++) {
				// 2.1 seconds per step is past the 2-second interval of the first speed factor, so
				// every frame sees time for a tick; after eleven steps the card must be gone.
				now[0] += 2_100_000_000L;
				screen.run(0.016f);
			}
			assertEquals(0, level.getCollectedItems().size);
			int ticks = level.getRkCounter();
			// 1.5 seconds is past the roughly 1.43-second interval of the raised speed factor but
			// short of 2, so exactly one more tick shows the faster timing outlasted the card.
			now[0] += 1_500_000_000L;
			screen.run(0.016f);
			assertEquals(ticks + 1, level.getRkCounter());
		}
	}

	@Test
	void aBulletIsDrawnAsHighAsItsHeightAndOffset() {
		GameLevel level = NoWindow.survivorLevel(0, 0, 0);
		try (MockedConstruction<SpriteBatch> batch = mockConstruction(SpriteBatch.class)) {
			GameScreen screen = new GameScreen(level, 0);
			screen.resize(1200, 1000);
			level.fireBullet(new Vector2(3f, 3f), Bullet.BulletType.BULLET);
			screen.run(0f);
			// The first constructed batch must get a draw 30 wide and 60 high, the height adding
			// the 0.3 offset to the bullet's own 0.3 before scaling by 100.
			verify(batch.constructed().get(0)).draw(any(TextureRegion.class), anyFloat(), anyFloat(), eq(0.3f * 100f), eq((0.3f + 0.3f) * 100f));
		}
	}
}
