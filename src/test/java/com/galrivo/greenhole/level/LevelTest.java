/*
 * Fires bullets at falling items with fireBullet and handleBulletHits and reads the score and the
 * lists that result. It also adds and advances the score popups in the fixed order of showPopups
 * and checks each popup's type and position. Bullet and item overlap from the start and the delta
 * is zero, so only the hit rules decide. BULLET destroys small hazards and stops on big items,
 * while REDUCTOR shrinks big items and destroys small hazards. Good small items let both kinds of
 * bullet pass.
 */
package com.galrivo.greenhole.level;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.NoWindow;
import com.galrivo.greenhole.objects.Bullet;
import com.galrivo.greenhole.objects.FallingItem;
import com.galrivo.greenhole.objects.Gift;
import com.galrivo.greenhole.objects.MovingObject;
import com.galrivo.greenhole.objects.MovingObject.ScoreEvent;
import com.galrivo.greenhole.objects.Paddle;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Bullets and score popups; the paddle starts at (6, 1.6). */
class LevelTest {

	private GameLevel level;

	@BeforeEach
	void setUp() {
		NoWindow.install();
		level = NoWindow.survivorLevel(0, 0, 0);
	}

	private int score() {
		return level.getItemData()[2];
	}

	private FallingItem shoot(Bullet.BulletType type, FallingItem.ItemType itemType, FallingItem.ItemSize size) {
		// The item at (3, 5) and the bullet at (3.1, 5.1) already overlap before any update.
		FallingItem item = new FallingItem(itemType, new Vector2(3f, 5f), 1, 1, size);
		level.getItems().add(item);
		level.fireBullet(new Vector2(3.1f, 5.1f), type);
		level.handleBulletHits(0f);
		return item;
	}

	private FallingItem dropOnPaddle(FallingItem.ItemType type) {
		FallingItem item = new FallingItem(type, new Vector2(6f, 2.6f), 1, 1, FallingItem.ItemSize.SMALL);
		level.getItems().add(item);
		level.updateItems(0f);
		return item;
	}

	/** The popups of one frame, added and moved in the order renderers/GameScreen.run uses. */
	private void showPopups(float delta) {
		// In each pair the add runs before its update, so a popup made this frame also moves in
		// the same frame.
		level.addBidiEffect();
		level.updateBidiEffects(delta);
		level.addBulletEffect();
		level.updateBulletEffects(delta);
		level.addGoodEffect();
		level.updateGoodEffects(delta);
		level.addMessageEffect();
		level.updateMessageEffects(delta);
		level.addComboEffect();
		level.updateComboEffects(delta);
		level.addPointEffect();
		level.updatePointEffects(delta);
	}

	private static void assertPopup(ScoreEvent type, float x, float y, MovingObject popup) {
		assertEquals(type, popup.getType());
		// Vector2.equals compares the floats exactly, so positions come only from zero-delta
		// frames.
		assertEquals(new Vector2(x, y), popup.getPosition());
	}

	@Test
	void aBulletDestroysASmallHazardForFiftyPoints() {
		shoot(Bullet.BulletType.BULLET, FallingItem.ItemType.BOMBAS, FallingItem.ItemSize.SMALL);
		assertEquals(0, level.getItems().size);
		assertEquals(0, level.getBullets().size);
		assertEquals(50, score());
		// Index 10 of the item data goes to 1 after the single destroyed hazard.
		assertEquals(1, level.getItemData()[10]);
	}

	@Test
	void aBigItemStopsABulletAndAReducerShotShrinksItOrDestroysAHazard() {
		FallingItem moon = shoot(Bullet.BulletType.BULLET, FallingItem.ItemType.LUNAS, FallingItem.ItemSize.BIG);
		assertEquals(FallingItem.ItemSize.BIG, moon.getSize());
		// The bullet is used up on the big moon, which stays big and gives no points. Items are
		// cleared between cases so a leftover moon cannot stop the next shot.
		assertEquals(0, level.getBullets().size);
		assertEquals(0, score());
		level.getItems().clear();

		moon = shoot(Bullet.BulletType.REDUCTOR, FallingItem.ItemType.LUNAS, FallingItem.ItemSize.BIG);
		assertEquals(FallingItem.ItemSize.SMALL, moon.getSize());
		assertEquals(1, level.getItems().size);
		assertEquals(0, level.getBullets().size);
		// The reducer shot scores 50 and leaves the moon in the list as a small item.
		assertEquals(50, score());
		level.getItems().clear();

		shoot(Bullet.BulletType.REDUCTOR, FallingItem.ItemType.ARANIA, FallingItem.ItemSize.SMALL);
		assertEquals(0, level.getItems().size);
		// A reducer shot also destroys a small hazard, for 50 more (100).
		assertEquals(100, score());

		shoot(Bullet.BulletType.BULLET, FallingItem.ItemType.CHOCOLATE, FallingItem.ItemSize.SMALL);
		shoot(Bullet.BulletType.REDUCTOR, FallingItem.ItemType.CHOCOLATE, FallingItem.ItemSize.SMALL);
		assertEquals(2, level.getItems().size);
		// Neither kind of bullet touches a small good item, so both bullets and both chocolates
		// remain with no points.
		assertEquals(2, level.getBullets().size);
		assertEquals(100, score());
	}

	@Test
	void aBulletStoppedByABigItemHitsNoOtherItem() {
		FallingItem moon = new FallingItem(FallingItem.ItemType.LUNAS, new Vector2(3f, 5f), 1, 1, FallingItem.ItemSize.BIG);
		level.getItems().add(moon);
		// The big moon was added first and stops the bullet, so the bomb it also overlaps
		// survives.
		shoot(Bullet.BulletType.BULLET, FallingItem.ItemType.BOMBAS, FallingItem.ItemSize.SMALL);
		assertEquals(2, level.getItems().size);
		assertEquals(0, score());

		FallingItem sun = shoot(Bullet.BulletType.REDUCTOR, FallingItem.ItemType.SOLES, FallingItem.ItemSize.BIG);
		// The reducer shrinks the moon that is earlier in the list, not the sun just added, for 50
		// points.
		assertEquals(FallingItem.ItemSize.SMALL, moon.getSize());
		assertEquals(FallingItem.ItemSize.BIG, sun.getSize());
		assertEquals(3, level.getItems().size);
		assertEquals(50, score());
	}

	@Test
	void theBonusPaysMoreForBulletHits() {
		level.activateBonus(1);
		shoot(Bullet.BulletType.BULLET, FallingItem.ItemType.ARANIA, FallingItem.ItemSize.SMALL);
		// With the bonus a small hazard shot pays 200 instead of 50, and a big item shrunk pays
		// 150 (200 to 350) instead of 50.
		assertEquals(200, score());
		shoot(Bullet.BulletType.REDUCTOR, FallingItem.ItemType.LUNAS, FallingItem.ItemSize.BIG);
		assertEquals(350, score());
	}

	@Test
	void popupsAreChosenFromTheScoreData() {
		dropOnPaddle(FallingItem.ItemType.CHOCOLATE);
		showPopups(0f);
		// The 150 popup sits 0.5 right of and 1 above the item caught at (6, 2.6). The paddle hit
		// effect sits 0.5 below it, at (6, 2.1).
		assertPopup(ScoreEvent.P150, 6.5f, 3.6f, level.getPointEffects().peek());
		assertPopup(ScoreEvent.GOODCOLISIONBIDI, 6f, 2.1f, level.getBidiEffects().peek());

		dropOnPaddle(FallingItem.ItemType.UNICORNIO);
		showPopups(0f);
		assertPopup(ScoreEvent.P200, 6.5f, 3.6f, level.getPointEffects().peek());

		dropOnPaddle(FallingItem.ItemType.MANZANA);
		showPopups(0f);
		// A 50 popup is placed one unit further right, at x 7.5.
		assertPopup(ScoreEvent.P50, 7.5f, 3.6f, level.getPointEffects().peek());
	}

	@Test
	void hurtsAndHitsShowTheirMessages() {
		dropOnPaddle(FallingItem.ItemType.BOMBAS);
		showPopups(0f);
		assertEquals(ScoreEvent.AUCH, level.getMessageEffects().peek().getType());
		assertEquals(ScoreEvent.BADCOLISIONBIDI, level.getBidiEffects().peek().getType());

		// The bomb left the paddle in HNORMAL, so the costume is set back to NORMAL before the
		// next item falls.
		level.getPlayer().setCostume(Paddle.PaddleCostume.NORMAL);
		dropOnPaddle(FallingItem.ItemType.POPO);
		showPopups(0f);
		assertEquals(ScoreEvent.UPS, level.getMessageEffects().peek().getType());
		assertEquals(ScoreEvent.UPSCOLISIONBIDI, level.getBidiEffects().peek().getType());

		shoot(Bullet.BulletType.BULLET, FallingItem.ItemType.BOMBAS, FallingItem.ItemSize.SMALL);
		showPopups(0f);
		assertEquals(ScoreEvent.GOOD, level.getGoodEffects().peek().getType());
		// The hit popup is 0.2 right of and above the bullet's start at (3.1, 5.1).
		assertPopup(ScoreEvent.BULLETCOLISION, 3.3f, 5.3f, level.getBulletEffects().peek());
		assertPopup(ScoreEvent.P50, 7.5f, 3.6f, level.getPointEffects().peek());

		shoot(Bullet.BulletType.REDUCTOR, FallingItem.ItemType.LUNAS, FallingItem.ItemSize.BIG);
		showPopups(0f);
		assertEquals(ScoreEvent.GREAT, level.getGoodEffects().peek().getType());
	}

	@Test
	void aMessageRisesAndEndsWithoutRepeating() {
		dropOnPaddle(FallingItem.ItemType.BOMBAS);
		// Five frames of 0.5 seconds, 2.5 seconds in all, are enough for the message to end.
		for (int frame = 0; frame < 5; frame++) showPopups(0.5f);
		assertEquals(0, level.getMessageEffects().size);
	}

	@Test
	void aBulletPopupRisesAndEndsWithoutRepeating() {
		shoot(Bullet.BulletType.BULLET, FallingItem.ItemType.BOMBAS, FallingItem.ItemSize.SMALL);
		// Twelve frames of 0.5 seconds, 6 seconds in all, are enough for the bullet popup to end.
		for (int frame = 0; frame < 12; frame++) showPopups(0.5f);
		assertEquals(0, level.getBulletEffects().size);
	}

	@Test
	void aCaughtGiftShowsTheComboOfItsTimer() {
		Gift gift = new Gift(new Vector2(6.3f, 2.7f));
		level.getInventory().add(gift);
		level.updateSpecialItems(0f);
		showPopups(0f);
		int timer = level.getItemData()[3];
		// The combo popup's name is COMBO followed by the timer divided by 5, so a timer of 105
		// gives COMBO21.
		assertEquals(ScoreEvent.valueOf("COMBO" + timer / 5), level.getComboEffects().peek().getType());
	}
}
