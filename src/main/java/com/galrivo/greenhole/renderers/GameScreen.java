/*
 * Runs one frame of a playing stage and draws its HUD. A tick clock, whose period depends on
 * speedFactor, spawns an item on each tick, bumps the per-item drop counters and ages the
 * collected pickups. Every frame, drops whose counters reached their thresholds are fired, effects
 * are added, updated and drawn, and level-ups, game over and score bonuses are handled. The HUD
 * shows the level number and star counter. Clock pickups override speedFactor and speed, keeping
 * the prior values in storedSpeedFactor and storedSpeed while speedSaved is true. applyHeldItems
 * sets the override flags late in run, so they take effect at the top of the next call. High
 * scores are read from a JSON data file when the screen is built and written back once at game
 * over.
 */
package com.galrivo.greenhole.renderers;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.TimeUtils;
import com.galrivo.greenhole.Assets;
import com.galrivo.greenhole.constants.Durations;
import com.galrivo.greenhole.level.GameLevel;
import com.galrivo.greenhole.level.Level;
import com.galrivo.greenhole.objects.Bullet;
import com.galrivo.greenhole.objects.Paddle;
import com.galrivo.greenhole.objects.Pickup;
import com.galrivo.greenhole.render.LevelRenderer;
import com.galrivo.greenhole.savedata.SaveRecord;
import com.galrivo.greenhole.savedata.SaveStore;

import java.util.ArrayList;
import java.util.Iterator;

public final class GameScreen extends LevelRenderer {

    /**
     * The constructor's level data cast to GameLevel; construction throws ClassCastException for
     * any other Level type.
     */
    private GameLevel level;
    /**
     * Speed held while a clock override is in force; it is meaningful only while speedSaved is
     * true.
     */
    private int storedSpeed;
    /**
     * Passed to spawnItem on each tick and set by tier on each level-up.
     */
    private int speed = 1;
    /**
     * Zero-based level counter, raised when status[7] reaches 5000; the HUD shows level_n + 1 and
     * run returns it.
     */
    private int level_n = 0;
    /**
     * 1 arms the seven-gift score bonus, 0 once it has fired on the current multiple of 5000.
     */
    private int bonusFlag = 1;
    /**
     * Which ball burst is due next.
     */
    private int phase = 1;
    // Remaining life of the active power-up, drives the star counter
    private int activeTime = -1;
    /**
     * Index of the star frame to draw; only 0 to 4 draw anything, so the starting 5 and -1 leave
     * the counter hidden.
     */
    private int starLevel = 5;
    /**
     * Edge latch so starLevel drops once per multiple of 5 rather than on every frame.
     */
    private boolean starLevelLowered = false;
    /**
     * When true, the next power-up tick sets starLevel from that card's value.
     */
    private boolean starLevelNotSet = true;

    /**
     * speedFactor held while a clock override is in force, restored when the card expires.
     */
    private float storedSpeedFactor;
    /**
     * Divisor of the tick period.
     */
    private float speedFactor = 0.5f;
    /**
     * Set by a held CLOCK card; forces the slow values at the start of each run.
     */
    private boolean clockactive = false;
    /**
     * Set by a held MAD_CLOCK card; forces the fast values at the start of each run.
     */
    private boolean madClockActive = false;
    /**
     * True between the start of an override and the expiry of its card; guards the stored values
     * from being overwritten by the override's own values.
     */
    private boolean speedSaved = false;

    /**
     * Starting thresholds for the tick-counted drops; each range is inclusive, so
     * randomBetween(10, 30) yields 10 through 30.
     */
    private int ballThreshold = randomBetween(10, 30);
    private int helmetThreshold = randomBetween(30, 50);
    private int giftThreshold = randomBetween(20, 50);
    private int speedRayThreshold = randomBetween(60, 90);
    private int reductorThreshold = randomBetween(55, 100);

    private Json json = new Json();
    private SaveStore highScores;

    /**
     * levelData must be a GameLevel. The high-score table is loaded from hiscores.dat and parsed
     * into a SaveStore once per construction.
     */
    public GameScreen(final Level levelData, final int stageNumber) {

        super(levelData, stageNumber);

        level = (GameLevel) levelData;

        highScores = json.fromJson(SaveStore.class, Assets.loadData("hiscores.dat"));
    }

    /**
     * Called each frame with the frame time in delta; returns level_n.
     */
    @Override
    public final int run(final float delta) {

        // SpriteBatch draw calls are legal only after begin, so this comes before any drawing
        // below.
        batch.begin();

        // The first override to start saves speedFactor and speed once, guarded by speedSaved, so
        // expiry restores the values from before any override, raised by any level-up since.
        if (madClockActive) {
            if (!speedSaved) {
                storedSpeedFactor = speedFactor;
                storedSpeed = speed;
                speedSaved = true;
            }

            // These values are reassigned on every frame the flag is set, so any change made in
            // between, such as a level-up, is overwritten next frame. That is why the level-up
            // also writes into the stored values.
            speedFactor = 3f;
            speed = 5;

        }

        // applyHeldItems clears madClockActive whenever it sets clockactive, and the reverse, so
        // only one override is normally in force.
        if (clockactive) {

            if (!speedSaved) {
                storedSpeedFactor = speedFactor;
                storedSpeed = speed;
                speedSaved = true;
            }

            // The slow override equals the screen's starting values.
            speedFactor = 0.5f;
            speed = 1;

        }

        // Tick period is ONE_SECOND_NANOS / speedFactor, so a larger speedFactor means faster
        // ticks: 0.5 gives twice ONE_SECOND_NANOS, 3 gives a third of it.
        if (TimeUtils.nanoTime() - startTime > Durations.ONE_SECOND_NANOS / speedFactor) {

            // Spawns the tick's regular item with the current speed.
            level.spawnItem(speed);
            startTime = TimeUtils.nanoTime();

            level.getItemCount();

            // Drop counters advance only here, one per tick.
            level.setHelmetCounter(level.getHelmetCounter() + 1);

            // A new threshold is drawn on every tick, and the drop checks below fire once the
            // counter reaches it, so the gap between drops varies.
            helmetThreshold = randomBetween(30, 50);

            level.setReductorCounter(level.getReductorCounter() + 1);

            reductorThreshold = randomBetween(55, 100);

            // The clock and red-killer counters have fixed thresholds of 10 and 13 instead of
            // random ones.
            level.setClockCounter(level.getClockCounter() + 1);
            level.setRkCounter(level.getRkCounter() + 1);
            level.setGiftCounter(level.getGiftCounter() + 1);

            giftThreshold = randomBetween(20, 50);

            level.setBallCounter(level.getBallCounter() + 1);

            ballThreshold = randomBetween(10, 30);

            level.setRayoVelozCounter(level.getRayoVelozCounter() + 1);

            speedRayThreshold = randomBetween(60, 90);

            // A hidden paddle counts ticks in bidiHeridoTime and becomes visible again at 2 (see
            // below); a visible one has its H costumes mapped back.
            if (level.getPlayer().hidden) {
                level.setBidiHeridoTime(level.getBidiHeridoTime() + 1);
            } else {
                // The H costumes are the hidden variants, so a visible paddle is switched to the
                // plain ones.
                if (level.getPlayer().getCostume().equals(Paddle.PaddleCostume.HNORMAL)) {
                    level.getPlayer().setCostume(Paddle.PaddleCostume.NORMAL);
                }

                if (level.getPlayer().getCostume().equals(Paddle.PaddleCostume.HARMAREDUCTOR)) {
                    level.getPlayer().setCostume(Paddle.PaddleCostume.ARMAREDUCTOR);
                }

            }

            // Each collected card loses one unit of life per tick.
            for (Pickup card : level.getCollectedItems()) {

                // The life is decremented first, so the expiry test further down sees the new
                // value.
                card.decrementLife();

                // Helmet, reductor and red killer share the star logic. For example, a card with
                // value 20 and life 12 after decrement gives starLevel 4 and activeTime 11.
                if (card.getKind().equals(Pickup.PickupKind.CASCO)) {

                    // starLevelNotSet latches the star level once per power-up: a value of 20 gives
                    // starLevel = 4. activeTime ends up one below the card's remaining life.
                    if (starLevelNotSet) {
                        starLevel = card.getValue() / 5;
                        starLevelNotSet = false;
                    }

                    activeTime = card.getLife();

                    activeTime--;
                }

                if (card.getKind().equals(Pickup.PickupKind.RAYOREDUCTOR)) {

                    if (starLevelNotSet) {
                        starLevel = card.getValue() / 5;
                        starLevelNotSet = false;
                    }

                    activeTime = card.getLife();

                    activeTime--;
                }

                if (card.getKind().equals(Pickup.PickupKind.RED_KILLER)) {

                    if (starLevelNotSet) {
                        starLevel = card.getValue() / 5;
                        starLevelNotSet = false;
                    }

                    activeTime = card.getLife();

                    activeTime--;
                }

                // When the paddle is not at full velocity, a speed card turns each fast costume
                // back into its slower counterpart and re-arms the latch.
                if (!level.getPlayer().fullVelocity && card.getKind().equals(Pickup.PickupKind.RAYOVELOZ)) {
                    // At most one of these three costume checks can match, because none of the
                    // replacement costumes is tested by a later check.
                    if (level.getPlayer().getCostume().equals(Paddle.PaddleCostume.VELOZ)) {

                        // A hidden paddle gets the H variant.
                        if (!level.getPlayer().hidden) {
                            level.getPlayer().setCostume(Paddle.PaddleCostume.NORMAL);
                            level.getPlayer().setOccupied(false);
                            starLevelNotSet = true;
                        } else {
                            level.getPlayer().setCostume(Paddle.PaddleCostume.HNORMAL);
                            level.getPlayer().setOccupied(false);
                            starLevelNotSet = true;
                        }

                    }

                    if (level.getPlayer().getCostume()
                            .equals(Paddle.PaddleCostume.VELOZREDUCTOR)) {
                        if (!level.getPlayer().hidden) {
                            level.getPlayer().setCostume(Paddle.PaddleCostume.ARMAREDUCTOR);
                            level.getPlayer().setOccupied(true);
                            starLevelNotSet = true;
                        } else {
                            level.getPlayer()
                                    .setCostume(Paddle.PaddleCostume.HARMAREDUCTOR);
                            level.getPlayer().setOccupied(true);
                            starLevelNotSet = true;
                        }

                    }

                    // This costume has no hidden variant, so the result is PROTEGIDO whether or
                    // not the paddle is hidden.
                    if (level.getPlayer().getCostume()
                            .equals(Paddle.PaddleCostume.VELOZPROTEGIDO)) {
                        level.getPlayer().setCostume(Paddle.PaddleCostume.PROTEGIDO);
                        level.getPlayer().setOccupied(true);
                        starLevelNotSet = true;
                    }

                }

                // On expiry the costume is restored. The clock cards put back the saved speedFactor
                // and speed and clear speedSaved, so the next override saves fresh values.
                if (card.getLife() == 0) {

                    // Helmet expiry picks VELOZ or NORMAL by fullVelocity, without the hidden
                    // check the reductor branch makes.
                    if (card.getKind().equals(Pickup.PickupKind.CASCO)) {
                        level.getPlayer().setOccupied(false);

                        if (level.getPlayer().fullVelocity) {
                            level.getPlayer().setCostume(Paddle.PaddleCostume.VELOZ);
                        } else {
                            level.getPlayer().setCostume(Paddle.PaddleCostume.NORMAL);
                        }

                    }

                    if (card.getKind().equals(Pickup.PickupKind.RAYOREDUCTOR)) {
                        level.getPlayer().setOccupied(false);

                        if (level.getPlayer().fullVelocity) {
                            level.getPlayer().setCostume(Paddle.PaddleCostume.VELOZ);
                        } else {
                            if (!level.getPlayer().hidden) {
                                level.getPlayer().setCostume(Paddle.PaddleCostume.NORMAL);
                            } else {
                                level.getPlayer().setCostume(Paddle.PaddleCostume.HNORMAL);
                            }
                        }

                    }

                    // Red-killer expiry clears occupied but leaves the costume as it is.
                    if (card.getKind().equals(Pickup.PickupKind.RED_KILLER)) {
                        level.getPlayer().setOccupied(false);
                    }

                    if (card.getKind().equals(Pickup.PickupKind.CLOCK)) {
                        clockactive = false;
                        speedFactor = storedSpeedFactor;
                        speed = storedSpeed;
                        speedSaved = false;
                    }

                    if (card.getKind().equals(Pickup.PickupKind.MAD_CLOCK)) {
                        madClockActive = false;
                        speedFactor = storedSpeedFactor;
                        speed = storedSpeed;
                        speedSaved = false;
                    }

                    // A card is removed only after its expiry effects have run.
                    level.removeCollectedItem(card);

                }

            }

        }

        // This is checked every frame; resetting to 0 lets the next hidden spell count from
        // scratch.
        if (level.getBidiHeridoTime() == 2) {
            level.setBidiHeridoTime(0);
            level.getPlayer().hidden = false;
        }

        // Counters change only on ticks but are tested every frame, so each drop fires once when
        // its counter reaches the threshold, then the counter resets.
        if (level.getHelmetCounter() >= helmetThreshold) {
            level.spawnHelmet();
            level.setHelmetCounter(0);
        }

        if (level.getGiftCounter() >= giftThreshold) {
            level.spawnGift();
            level.setGiftCounter(0);
        }

        if (level.getBallCounter() >= ballThreshold) {
            level.spawnBall();
            level.setBallCounter(0);
        }

        if (level.getRayoVelozCounter() >= speedRayThreshold) {
            level.spawnSpeedRay();
            level.setRayoVelozCounter(0);
        }

        // The counter rises by one per tick and is checked every frame, so equality is reached
        // exactly and a random item drops every 10 ticks.
        if (level.getClockCounter() == 10) {
            level.spawnRandomItem();
            level.setClockCounter(0);
        }

        // A red killer drops every 13 ticks in the same way.
        if (level.getRkCounter() == 13) {
            level.spawnRedKiller();
            level.setRkCounter(0);
        }

        if (level.getReductorCounter() >= reductorThreshold) {
            level.spawnDisintegrator();
            level.setReductorCounter(0);
        }

        // These arrays are edited and handed back to the level through setItemData and
        // setBidiData.
        int[] status = level.getItemData();
        int[] bidiAnim = level.getBidiData();

        // Each effect kind follows the same order: add new effects, update them with delta, then
        // draw them.
        level.addBidiEffect();

        level.updateBidiEffects(delta);

        drawBidiEffects();

        level.addBulletEffect();

        level.updateBulletEffects(delta);

        drawBulletEffects();

        level.addGoodEffect();

        level.updateGoodEffects(delta);

        drawGoodEffects();

        level.addMessageEffect();

        level.updateMessageEffects(delta);

        // Message effects are drawn through drawHitEffects.
        drawHitEffects();

        level.addComboEffect();

        level.updateComboEffects(delta);

        drawComboTexts();

        level.addPointEffect();

        level.updatePointEffects(delta);

        drawPointEffects();

        // Both entries are overwritten with fixed values on every frame before being handed back.
        bidiAnim[0] = 5;
        bidiAnim[1] = 5;

        level.setBidiData(bidiAnim);

        // Entries 0, 4, 5 and 6 are forced to fixed values on every frame. Entry 2 is read as the
        // score and entry 7 drives level_n further down.
        status[0] = 50;
        status[5] = 5;
        status[4] = 4;
        status[6] = 5;

        level.setItemData(status);

        // The item, special-item, bullet-hit and eye updates run after the status array has been
        // handed back.
        level.updateItems(delta);

        level.updateSpecialItems(delta);

        level.handleBulletHits(delta);

        level.updateEyes(delta);

        // Reaching 5000 in entry 7 advances level_n by one and starts entry 7 again from 0.
        if (status[7] >= 5000) {
            status[7] = 0;

            level.setItemData(status);

            level_n++;

        }

        // Read once here and used for the game-over check below.
        int hurts = level.getHurts();

        // Each level-up adds 0.2 to speedFactor, so ticks come faster: 0.5 → 0.7 → 0.9. Speed is
        // tiered by the level number: up to 5 → 1, 6–10 → 2, 11–20 → 3, 21–30 → 4, 31–50 → 5,
        // and above 50 it grows by one per level.
        if (level.getSmallItemCount() == GameLevel.levelSpeed) {

            // While a clock card overrides speedFactor and speed, the level-up works on the saved
            // values, so the card's expiry restores them with the increase.
            if (speedSaved) {
                speedFactor = storedSpeedFactor;
                speed = storedSpeed;
            }

            // A level-up during an override raises the restored speedFactor, not the override
            // value.
            speedFactor += 0.2f;

            // Fully qualified because that screens class shares this class's simple name.
            com.galrivo.greenhole.screens.GameScreen.requestBackgroundChange(1);

            // The explosion effect fires once per level-up.
            level.setExplosionFlag(1);

            level.addExplosionEffect();

            level.updateExplosionEffects(delta);

            // The tiers below read the number back; for example, level_n 12 gives speed 3 and a
            // level speed of 30.
            level.setLevelNumber(level_n);

            // At levels up to 5 the level speed is left unchanged.
            if (level.getLevelNumber() <= 5) {
                speed = 1;
            }

            if (level.getLevelNumber() > 5 && level.getLevelNumber() <= 10) {
                speed = 2;

                // setLevelSpeed is static, so it sets the small-item count that the next level-up
                // test compares against.
                GameLevel.setLevelSpeed(20);
            }

            if (level.getLevelNumber() > 10 && level.getLevelNumber() <= 20) {
                speed = 3;
                GameLevel.setLevelSpeed(30);
            }

            if (level.getLevelNumber() > 20 && level.getLevelNumber() <= 30) {
                speed = 4;
                GameLevel.setLevelSpeed(40);
            }

            if (level.getLevelNumber() > 30 && level.getLevelNumber() <= 50) {
                speed = 5;
                GameLevel.setLevelSpeed(50);
            }

            // Above 50, speed grows from its current value, so it goes from 5 to 6 at 51, then to
            // 7.
            if (level.getLevelNumber() > 50) {
                speed++;
                GameLevel.setLevelSpeed(50);
            }

            // Resetting the count makes the next level-up need levelSpeed more small items.
            level.setSmallItemCount(0);

            // This keeps the stored values in step, so the clock's expiry restores the raised
            // speed.
            if (speedSaved) {
                storedSpeedFactor = speedFactor;
                storedSpeed = speed;
            }
        }

        // While hurts is 5 or more, the game-over time counts frames. It equals 15 only once, so
        // the high score is recorded a single time.
        if (hurts >= 5) {

            level.setGameOverTime(level.getGameOverTime() + 1);

            if (level.getGameOverTime() == 15) {

                // The records are scanned in list order. The new score goes in before the first
                // record with a strictly lower score, so a tie does not displace an entry. If no
                // record is lower, nothing is inserted.
                int index = 0;

                for (SaveRecord record : highScores.getRecords()) {

                    if (status[2] > record.getScore()) {
                        // The record stores the level as shown on the HUD (level_n + 1) and the
                        // score from status[2].
                        highScores.addRecord(new SaveRecord(level_n + 1, "1,1,1", status[2]), index);

                        // Tells the inherited selection which entry is new.
                        selectedIndex = index;

                        // Stops the scan at the insertion, so the new record is not inserted again
                        // further down.
                        break;

                    }

                    index++;

                }

                // A single insertion into a five-entry table makes six, and the last entry is
                // dropped to get back to five.
                if (highScores.getRecords().size() > 5) {
                    highScores.getRecords().remove(highScores.getRecords().size() - 1);

                }

                // Persisted once, on the frame when gameOverTime equals 15.
                Assets.saveData("hiscores.dat", highScores);

                // On this frame run returns -1, and the HUD shows level 0.
                level_n = -1;

            }

        }

        int score = status[2];
        // Seven gifts drop once per time the score sits on a nonzero multiple of 5000. For
        // example, at 10000 bonusFlag drops to 0 and is re-armed only when the score moves off the
        // multiple.
        if (score > 0 && score % 5000 == 0 && bonusFlag == 1) {
            level.spawnGift();
            level.spawnGift();
            level.spawnGift();
            level.spawnGift();
            level.spawnGift();
            level.spawnGift();
            level.spawnGift();

            bonusFlag = 0;
        }

        // Any nonzero score off a multiple of 5000 re-arms the bonus.
        if (score > 0 && score % 5000 != 0) {

            bonusFlag = 1;

        }

        // phase steps 1 → 2 → 3 → 0, so the bursts of 3, 6 and 9 balls at levels 10, 30 and 60
        // each fire once.
        if (level_n == 10 && phase == 1) {

            level.spawnBall();
            level.spawnBall();
            level.spawnBall();

            phase++;
        }

        if (level_n == 30 && phase == 2) {

            level.spawnBall();
            level.spawnBall();
            level.spawnBall();
            level.spawnBall();
            level.spawnBall();
            level.spawnBall();

            phase++;
        }

        if (level_n == 60 && phase == 3) {

            level.spawnBall();
            level.spawnBall();
            level.spawnBall();
            level.spawnBall();
            level.spawnBall();
            level.spawnBall();
            level.spawnBall();
            level.spawnBall();
            level.spawnBall();

            phase = 0;
        }

        // Level digits are drawn left to right from regions named "a" plus the digit, each 0.5
        // units wide, with startX stepping by 0.5. Level 12 draws "a1" at 7.2 and "a2" at 7.7.
        float startX = 7.2f;
        int shownLevel = level_n + 1;
        float digitWidth = 0.5f;
        float digitHeight = 0.5f;

        String levelText = Integer.toString(shownLevel);
        // The icon region is looked up by name.
        TextureAtlas.AtlasRegion levelIcon = Assets.mainAtlas.findRegion("12");
        float iconWidth = 0.8f;
        float iconHeight = 0.8f;

        // The digit list is rebuilt on every frame from the current level text.
        ArrayList<TextureRegion> digits = new ArrayList<TextureRegion>();

        for (int i = 0; i < levelText.length(); i++) {
            digits.add(i, Assets.mainAtlas
                    .findRegion("a" + Character.toString(levelText.charAt(i))));

        }

        for (TextureRegion digitRegion : digits) {
            // Positions are in layout units, scaled to pixels by the inherited unitWidth and
            // unitHeight.
            batch.draw(digitRegion, startX * unitWidth, 0.5f * unitHeight, digitWidth * unitWidth,
                    digitHeight * unitHeight);
            startX += 0.5f;
        }

        // The icon sits at 6.4, just left of the first digit.
        batch.draw(levelIcon, 6.4f * unitWidth, 0.3f * unitHeight, iconWidth * unitWidth,
                iconHeight * unitHeight);

        float starHeight = 1f;
        float starWidth = 0.6f;
        float starY = 0.2f;
        float starX = 5;

        // Frames indexed by starLevel.
        TextureRegion[] starRegions = getStarFrames();

        // A negative activeTime hides the star counter (starLevel = -1) and re-arms the latch for
        // the next power-up.
        if (activeTime < 0) {
            starLevel = -1;
            starLevelNotSet = true;
        }

        // activeTime changes only on ticks, so starLevelLowered keeps starLevel from dropping on
        // every frame while it stays on a multiple of 5. Zero counts as a multiple.
        if (activeTime % 5 == 0) {

            if (!starLevelLowered) {
                starLevel--;
                starLevelLowered = true;
            }

        } else {
            starLevelLowered = false;
        }

        // Only 0 to 4 are drawn; -1 and the starting 5 fall to default, so no out-of-range index
        // is read.
        switch (starLevel) {

            case 3:
                batch.draw(starRegions[starLevel], starX * unitWidth, starY * unitHeight, starWidth
                        * unitWidth, starHeight * unitHeight);
                break;

            case 1:
                batch.draw(starRegions[starLevel], starX * unitWidth, starY * unitHeight, starWidth
                        * unitWidth, starHeight * unitHeight);
                break;

            case 2:
                batch.draw(starRegions[starLevel], starX * unitWidth, starY * unitHeight, starWidth
                        * unitWidth, starHeight * unitHeight);

                break;

            case 4:
                batch.draw(starRegions[starLevel], starX * unitWidth, starY * unitHeight, starWidth
                        * unitWidth, starHeight * unitHeight);

                break;

            case 0:
                batch.draw(starRegions[starLevel], starX * unitWidth, starY * unitHeight, starWidth
                        * unitWidth, starHeight * unitHeight);

                break;

            default:
                break;

        }

        // The flags set here are acted on at the top of the next run.
        applyHeldItems();

        // The inventory is drawn first, then bullets, then the base class's drawing.
        drawInventory();

        drawBullets();

        super.draw();

        return level_n;
    }

    private static int randomBetween(final int min, final int max) {
        // Math.random is in [0, 1), so the floor of the product runs from 0 to max - min. For 10
        // and 30 that gives 21 values, 10 through 30.
        return min + (int) (Math.random() * (max - min + 1));
    }

    /**
     * Each inventory pickup gets its region from the effects atlas before it is drawn on every
     * frame.
     */
    private void drawInventory() {
        Iterator<Pickup> iterator = level.getInventory().iterator();

        while (iterator.hasNext()) {
            Pickup pickup = iterator.next();
            pickup.setRegionFromAtlas(Assets.effectsAtlas);
            
            Pickup.draw(pickup, unitWidth, unitHeight, batch);
            
        }
    }

    /**
     * Runs on every frame over the collected items and applies each card's ongoing effect:
     * costume, bullets, display region or clock flag. Both clock flags are set here and read at
     * the start of the next run.
     */
    private void applyHeldItems() {
        Iterator<Pickup> iterator = level.getCollectedItems().iterator();

        while (iterator.hasNext()) {
            Pickup pickup = iterator.next();
            switch (pickup.getKind()) {
                // While ACTIVE, the weapon costume is chosen by fullVelocity and hidden.
                case RAYOREDUCTOR:

                    if (pickup.getState().equals(Pickup.PickupState.ACTIVE)) {

                        if (level.getPlayer().fullVelocity) {
                            level.getPlayer().setCostume(Paddle.PaddleCostume.VELOZREDUCTOR);
                        } else {
                            if (!level.getPlayer().hidden) {
                                level.getPlayer().setCostume(Paddle.PaddleCostume.ARMAREDUCTOR);
                            } else {
                                level.getPlayer().setCostume(Paddle.PaddleCostume.HARMAREDUCTOR);
                            }

                        }

                    }

                    // Fires a REDUCTOR bullet every half second whatever the card's state, using
                    // the elapsedTime it shares with the red killer.
                    if (TimeUtils.nanoTime() - elapsedTime > Durations.HALF_SECOND_NANOS) {

                        Assets.bulletSound.play(0.3f);

                        level.fireBullet(new Vector2(paddle.getPosition().x + 1f,
                                paddle.getPosition().y + 0.5f), Bullet.BulletType.REDUCTOR);
                        elapsedTime = TimeUtils.nanoTime();
                    }

                    // In HOLD the card shows the disintegrator region.
                    if (pickup.getState().equals(Pickup.PickupState.HOLD)) {
                        pickup.setRegion(disintegratorRegion);
                    }
                    break;

                case MAD_CLOCK:
                    // If both clock cards are held, the one later in list order sets the flags
                    // this frame.
                    clockactive = false;
                    madClockActive = true;
                    break;

                case RED_KILLER:
                	// The region is looked up again on every frame this card is held.
                	redKillerRegion = Assets.effectsAtlas.findRegion("red_killer02");

                    // The pickup follows the paddle, offset up and to the right.
                    pickup.setPositionXY(level.getPlayer().getPosition().x + 0.5f,
                            level.getPlayer().getPosition().y + 0.7f);

                    // An ACTIVE card fires at once and switches to HOLD, so the first shot has no
                    // delay.
                    if (pickup.getState().equals(Pickup.PickupState.ACTIVE)) {

                        Assets.bulletSound.play(0.3f);

                        level.fireBullet(new Vector2(pickup.getPosition().x + 0.4f,
                            pickup.getPosition().y + 2f),
                            Bullet.BulletType.BULLET);
                        elapsedTime = TimeUtils.nanoTime();
                        pickup.setState(Pickup.PickupState.HOLD);
                    }

                    // In HOLD it fires every half second. elapsedTime is shared with the reductor,
                    // so either weapon's shot resets the other's timer.
                    if (pickup.getState().equals(Pickup.PickupState.HOLD)
                            && TimeUtils.nanoTime() - elapsedTime > Durations.HALF_SECOND_NANOS) {

                        Assets.bulletSound.play(0.3f);

                        level.fireBullet(new Vector2(pickup.getPosition().x + 0.4f,
                            pickup.getPosition().y + 2f),
                            Bullet.BulletType.BULLET);
                        elapsedTime = TimeUtils.nanoTime();
                    }
                    
                    // Drawn 0.3 units above the pickup's position.
                    batch.draw(redKillerRegion, pickup.getPosition().x * unitWidth,
                    (pickup.getPosition().y + 0.3f) * unitHeight, pickup.getWidth() * unitWidth,
                    pickup.getHeight() * unitHeight);
                    
                    break;

                case CLOCK:
                    clockactive = true;
                    madClockActive = false;
                    break;

                case CASCO:
                    // While ACTIVE, a fast paddle gets VELOZPROTEGIDO and a slow one PROTEGIDO.
                    if (pickup.getState().equals(Pickup.PickupState.ACTIVE)) {
                        if (level.getPlayer().fullVelocity) {
                            level.getPlayer()
                                    .setCostume(Paddle.PaddleCostume.VELOZPROTEGIDO);
                        } else {
                            level.getPlayer().setCostume(Paddle.PaddleCostume.PROTEGIDO);
                        }

                    }

                    // In HOLD the card shows the helmet region.
                    if (pickup.getState().equals(Pickup.PickupState.HOLD)) {
                        pickup.setRegion(helmetRegion);
                    }
                    break;

                case RAYOVELOZ:

                    if (pickup.getState().equals(Pickup.PickupState.ACTIVE)) {
                        if (level.getPlayer().fullVelocity) {
                            // The three checks run in sequence on the current costume, and no
                            // result matches a later test, so at most one upgrade happens per
                            // frame.
                            if (level.getPlayer().getCostume().equals(Paddle.PaddleCostume.PROTEGIDO)) {
                                level.getPlayer().setCostume(Paddle.PaddleCostume.VELOZPROTEGIDO);
                            }

                            if (level.getPlayer().getCostume().equals(Paddle.PaddleCostume.ARMAREDUCTOR)) {
                                level.getPlayer().setCostume(Paddle.PaddleCostume.VELOZREDUCTOR);
                            }

                            if (level.getPlayer().getCostume().equals(Paddle.PaddleCostume.NORMAL)) {
                                level.getPlayer().setCostume(Paddle.PaddleCostume.VELOZ);
                            }
                        } else {

                            // Without full velocity the paddle is set to NORMAL or HNORMAL on
                            // every frame the card is ACTIVE.
                            if (!level.getPlayer().hidden) {
                                level.getPlayer().setCostume(Paddle.PaddleCostume.NORMAL);
                            } else {
                                level.getPlayer().setCostume(Paddle.PaddleCostume.HNORMAL);
                            }

                        }

                    }

                    // In HOLD the card shows the speed-ray region.
                    if (pickup.getState().equals(Pickup.PickupState.HOLD)) {
                        pickup.setRegion(speedRayRegion);
                    }

                    break;

                default:
                    break;
            }

        }
    }

}
