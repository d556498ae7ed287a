/*
 * Exercises GameLevel's collision rules by placing falling items and pickups where the paddle
 * catches them and calling updateItems or updateSpecialItems with zero delta. Each case then reads
 * the score, hurts, costume, collected items, tokens and slot codes. With zero delta nothing
 * moves, so only overlaps decide the outcome. The level starts with a helmet in slot 0 and slots 1
 * and 2 empty, which fixes where caught power items put their tokens.
 */
package com.galrivo.greenhole.level;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.NoWindow;
import com.galrivo.greenhole.objects.Ball;
import com.galrivo.greenhole.objects.Clock;
import com.galrivo.greenhole.objects.Disintegrator;
import com.galrivo.greenhole.objects.FallingItem;
import com.galrivo.greenhole.objects.Gift;
import com.galrivo.greenhole.objects.Helmet;
import com.galrivo.greenhole.objects.MadClock;
import com.galrivo.greenhole.objects.Paddle;
import com.galrivo.greenhole.objects.Pickup;
import com.galrivo.greenhole.objects.RedKiller;
import com.galrivo.greenhole.objects.SpeedRay;
import com.galrivo.greenhole.objects.Token;
import com.galrivo.greenhole.screens.OptionsScreen;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.HashSet;
import java.util.Set;

/** The paddle starts at (6, 1.6): falling items are caught at (6, 2.6), special items at (6.3, 2.7). */
class GameLevelTest {

	private GameLevel level;
	private Paddle paddle;

	@BeforeEach
	void setUp() {
		NoWindow.install();
		// Slot codes 1, 0, 0 give one helmet token and two empty slots.
		level = NoWindow.survivorLevel(1, 0, 0);
		paddle = level.getPlayer();
	}

	private int score() {
		// Index 2 of the item data is read as the score. The gift case also reads indexes 3 and 4.
		return level.getItemData()[2];
	}

	private FallingItem fall(FallingItem.ItemType type, FallingItem.ItemSize size, float x, float y) {
		FallingItem item = new FallingItem(type, new Vector2(x, y), 1, 1, size);
		level.getItems().add(item);
		// A zero delta resolves collisions without moving anything.
		level.updateItems(0f);
		return item;
	}

	private FallingItem dropOnPaddle(FallingItem.ItemType type, FallingItem.ItemSize size) {
		return fall(type, size, 6f, 2.6f);
	}

	private void catchSpecial(Pickup pickup) {
		pickup.setPosition(new Vector2(6.3f, 2.7f));
		level.getInventory().add(pickup);
		level.updateSpecialItems(0f);
		// The pickup must be used up in that one update; a pickup left in the inventory fails
		// here.
		assertEquals(0, level.getInventory().size);
	}

	private int collected(Pickup.PickupKind kind) {
		int count = 0;
		// Only ACTIVE pickups count, so a second RedKiller still active would give 2.
		for (Pickup pickup : level.getCollectedItems()) if (pickup.getKind() == kind && pickup.getState() == Pickup.PickupState.ACTIVE) count++;
		return count;
	}

	private Token token(Token.TokenType type) {
		for (Token token : level.getButtons()) if (token.type == type) return token;
		return null;
	}

	@Test
	void aSmallGoodItemCaughtScoresAndCountsACombo() {
		FallingItem missed = fall(FallingItem.ItemType.CHOCOLATE, FallingItem.ItemSize.SMALL, 1f, 5f);
		// The small chocolate caught on the paddle scores 150, while the one at (1, 5) misses and
		// stays in the list.
		FallingItem caught = dropOnPaddle(FallingItem.ItemType.CHOCOLATE, FallingItem.ItemSize.SMALL);
		assertEquals(150, score());
		assertEquals(1, level.getSmallItemCount());
		assertFalse(level.getItems().contains(caught, true));
		assertTrue(level.getItems().contains(missed, true));
		assertEquals(0, level.getHurts());
	}

	@Test
	void aHazardOrABigItemHurtsAPlainPaddleOnceAndChangesItsCostume() {
		FallingItem bomb = dropOnPaddle(FallingItem.ItemType.BOMBAS, FallingItem.ItemSize.SMALL);
		assertEquals(1, level.getHurts());
		assertEquals(Paddle.PaddleCostume.HNORMAL, paddle.getCostume());
		assertTrue(paddle.hidden);
		// Input.vibrate takes milliseconds, so a hurt vibrates for half a second.
		verify(Gdx.input).vibrate(500);
		assertFalse(level.getItems().contains(bomb, true));

		// Each costume has a hurt form: ARMAREDUCTOR becomes HARMAREDUCTOR, as NORMAL became
		// HNORMAL, and a big good item hurts just as a bomb does.
		paddle.setCostume(Paddle.PaddleCostume.ARMAREDUCTOR);
		dropOnPaddle(FallingItem.ItemType.LUNAS, FallingItem.ItemSize.BIG);
		assertEquals(2, level.getHurts());
		assertEquals(Paddle.PaddleCostume.HARMAREDUCTOR, paddle.getCostume());

		// The small RAYO leaves both hurts and score unchanged.
		dropOnPaddle(FallingItem.ItemType.RAYO, FallingItem.ItemSize.SMALL);
		assertEquals(2, level.getHurts());
		assertEquals(0, score());
	}

	@Test
	void aProtectedPaddleTurnsAHazardIntoPoints() {
		paddle.setCostume(Paddle.PaddleCostume.PROTEGIDO);
		dropOnPaddle(FallingItem.ItemType.ASTEROIDES, FallingItem.ItemSize.SMALL);
		// 150 for the asteroid, 200 more for the anvil (350), then 200 more for the big meteor
		// under the bonus (550). The paddle stays PROTEGIDO throughout.
		assertEquals(150, score());
		dropOnPaddle(FallingItem.ItemType.YUNQUE, FallingItem.ItemSize.SMALL);
		assertEquals(350, score());
		level.activateBonus(1);
		dropOnPaddle(FallingItem.ItemType.METEORITOS, FallingItem.ItemSize.BIG);
		assertEquals(550, score());
		assertEquals(0, level.getHurts());
		assertEquals(Paddle.PaddleCostume.PROTEGIDO, paddle.getCostume());
	}

	@Test
	void aFastPaddleHitByAHazardLosesItsSpeedButNoLife() {
		paddle.setCostume(Paddle.PaddleCostume.VELOZ);
		paddle.setFullVelocity(true);
		dropOnPaddle(FallingItem.ItemType.BOMBAS, FallingItem.ItemSize.SMALL);
		assertFalse(paddle.fullVelocity);
		// The speed drops back to 11 and the costume becomes HNORMAL, but the hurt count stays 0.
		assertEquals(11f, paddle.speed);
		assertEquals(Paddle.PaddleCostume.HNORMAL, paddle.getCostume());
		assertEquals(0, level.getHurts());
	}

	/** No class of the game makes a heart, so its kind is set as a subclass of Pickup would set it. */
	private static Pickup heart() throws Exception {
		Pickup heart = new Pickup(new Vector2());
		// getDeclaredField finds only a field of that exact name on Pickup itself, and throws
		// NoSuchFieldException otherwise.
		java.lang.reflect.Field kind = Pickup.class.getDeclaredField("kind");
		kind.setAccessible(true);
		kind.set(heart, Pickup.PickupKind.HEART);
		return heart;
	}

	@Test
	void caughtHeartClocksAndRedKillerTakeEffect() throws Exception {
		level.setHurts(2);
		catchSpecial(heart());
		// A heart lowers hurts by one, 2 to 1, and from 0 it stays at 0.
		assertEquals(1, level.getHurts());
		level.setHurts(0);
		catchSpecial(heart());
		assertEquals(0, level.getHurts());

		catchSpecial(new Clock(new Vector2()));
		assertEquals(1, collected(Pickup.PickupKind.CLOCK));
		// A Clock is collected without starting the bonus, while a MadClock sets it to 1.
		assertEquals(0, level.getBonusActive());
		catchSpecial(new MadClock(new Vector2()));
		assertEquals(1, collected(Pickup.PickupKind.MAD_CLOCK));
		assertEquals(1, level.getBonusActive());

		catchSpecial(new RedKiller(new Vector2()));
		catchSpecial(new RedKiller(new Vector2()));
		// Two RedKillers caught in a row leave one active, and the paddle becomes busy.
		assertEquals(1, collected(Pickup.PickupKind.RED_KILLER));
		assertTrue(paddle.isOccupied());
	}

	@Test
	void aCaughtGiftPaysOneOfItsPrizesAndTheLastCostsALife() {
		Set<String> seen = new HashSet<String>();
		// Gift chooses its prize by chance, so 200 gifts are caught and every prize and timer pair
		// seen is gathered.
		for (int gift = 0; gift < 200; gift++) {
			level.setHurts(3);
			int before = score();
			catchSpecial(new Gift(new Vector2()));
			int prize = score() - before;
			int timer = level.getItemData()[3];
			seen.add(prize + "/" + timer);
			// Only a gift that sets the timer to 125 lowers hurts, from 3 to 2.
			assertEquals(timer == 125 ? 2 : 3, level.getHurts());
			assertEquals(1, level.getItemData()[4]);
		}
		// The timer rises by 5 with each listed prize: 105, 110, 115, 120 and 125, with 500
		// appearing twice.
		assertEquals(Set.of("500/105", "1000/110", "2000/115", "3000/120", "500/125"), seen);
	}

	@Test
	void aCaughtPowerItemAddsATokenInTheLastFreeSlotOrOneMoreUse() {
		catchSpecial(new SpeedRay(new Vector2()));
		// The first token fills the last free slot, slot 2 at x 0.3, and writes code 3 there.
		assertEquals(0.3f, token(Token.TokenType.RAYOVELOZ).getPosition().x, 1e-4);
		assertEquals(3, OptionsScreen.getSlots()[2]);
		catchSpecial(new Disintegrator(new Vector2()));
		// The next token takes slot 1 at x 1.8 with code 2, so three buttons are shown.
		assertEquals(1.8f, token(Token.TokenType.RAYOREDUCTOR).getPosition().x, 1e-4);
		assertEquals(2, OptionsScreen.getSlots()[1]);
		assertEquals(3, level.getButtonCount());

		for (int helmet = 0; helmet < 6; helmet++) catchSpecial(new Helmet(new Vector2()));
		// With a helmet token already shown, six more helmets add uses instead of tokens, and the
		// count is expected to reach 10.
		assertEquals(10, token(Token.TokenType.CASCO).getCount());
		assertEquals(3, level.getButtons().size);
	}

	@Test
	void aCaughtPowerItemAddsNoTokenWhenThreeAreShownOrNoSlotIsEmpty() {
		// All three slots are filled, so the speed ray adds no token.
		level = NoWindow.survivorLevel(1, 2, 4);
		catchSpecial(new SpeedRay(new Vector2()));
		assertEquals(3, level.getButtons().size);
		assertNull(token(Token.TokenType.RAYOVELOZ));

		// No slot is empty and the repeated helmet code shows as one button, so two buttons remain
		// and still no speed ray appears.
		level = NoWindow.survivorLevel(1, 1, 2);
		catchSpecial(new SpeedRay(new Vector2()));
		assertEquals(2, level.getButtons().size);
		assertNull(token(Token.TokenType.RAYOVELOZ));
	}

	private Ball throwBall(FallingItem.ItemType type, FallingItem.ItemSize size) {
		// The item and the ball share the point (3, 4), so they overlap at once.
		FallingItem item = new FallingItem(type, new Vector2(3f, 4f), 1, 1, size);
		level.getItems().add(item);
		Ball ball = new Ball(new Vector2(3f, 4f));
		level.getInventory().add(ball);
		level.updateSpecialItems(0f);
		// Clearing the inventory keeps the ball out of later updates.
		level.getInventory().clear();
		return ball;
	}

	@Test
	void theBallCollectsAFallingHazard() {
		throwBall(FallingItem.ItemType.BOMBAS, FallingItem.ItemSize.SMALL);
		assertEquals(0, level.getItems().size);
		// A hazard taken by the ball scores 50.
		assertEquals(50, score());
	}

	@Test
	void theBallScoresAGoodItemAndShrinksABigOne() {
		throwBall(FallingItem.ItemType.LLAMA, FallingItem.ItemSize.SMALL);
		assertEquals(150, score());
		assertEquals(1, level.getSmallItemCount());
		assertEquals(0, level.getItems().size);

		throwBall(FallingItem.ItemType.LUNAS, FallingItem.ItemSize.BIG);
		// The big moon scores 50 (150 to 200) and stays in the list as a small item.
		assertEquals(200, score());
		assertEquals(FallingItem.ItemSize.SMALL, level.getItems().first().getSize());
	}

	@Test
	void theBallBouncesUpOffThePaddleAndTurnsDownAtTheTop() {
		Ball ball = new Ball(new Vector2(6.3f, 2.7f));
		level.getInventory().add(ball);
		level.updateSpecialItems(0f);
		// A ball at the paddle's catch point gets an upward y velocity of 4.
		assertEquals(4f, ball.getVelocity().y);

		ball.setPosition(new Vector2(3f, 7.6f));
		ball.setVelocity(new Vector2(1f, 4f));
		level.updateSpecialItems(0f);
		// At y 7.6 the y velocity flips to -4 and the x velocity of 1 is kept.
		assertEquals(new Vector2(1f, -4f), ball.getVelocity());
	}
}
