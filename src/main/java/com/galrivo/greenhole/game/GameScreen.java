/*
 * Runs one frame of the survival game on a GameLevel. A spawn tick, paced at one second divided by
 * speedFactor, spawns items, advances the level's counters and ages the collected pickups,
 * reverting costumes and clock effects when one expires. Every frame then fires the counter-driven
 * spawns, updates and draws the effect lists, advances stage and speed, saves the hi-score table
 * on game over, and draws the stage digits and the star meter. applyHeldItems sets the clock flags
 * that the next run reads at its top, while savedSpeed, savedDifficulty and speedSaved carry the
 * values from before a clock until that clock expires.
 */
package com.galrivo.greenhole.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.TimeUtils;
import com.galrivo.greenhole.Assets;
import com.galrivo.greenhole.constants.Durations;
import com.galrivo.greenhole.objects.Bullet.BulletType;
import com.galrivo.greenhole.objects.Pickup;
import com.galrivo.greenhole.objects.Pickup.PickupKind;
import com.galrivo.greenhole.objects.Pickup.PickupState;
import com.galrivo.greenhole.objects.Paddle.PaddleCostume;
import com.galrivo.greenhole.level.Level;
import com.galrivo.greenhole.level.GameLevel;
import com.galrivo.greenhole.render.LevelRenderer;
import com.galrivo.greenhole.savedata.SaveStore;
import com.galrivo.greenhole.savedata.SaveRecord;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Survival game loop. run() draws one frame and returns the stage, or -1 once the game-over
 * score has been saved.
 */
public final class GameScreen extends LevelRenderer
{

    /**
     * difficulty is passed to level.spawnItem on each tick and is reset from the stage number.
     * phase steps 1, 2, 3 and then 0 as the ball waves at stages 10, 30 and 60 fire, so each wave
     * fires once. bonusFlag is a latch: 1 allows the four-gift bonus, and it is 0 from the moment
     * that bonus fires until the score leaves the multiple of 5000.
     */
    private int difficulty, speedNumber, savedDifficulty, stage, phase, ballThreshold, giftThreshold, reductorThreshold,
            helmetThreshold, bonusFlag;
    /**
     * timer is one less than the life of the last CASCO, RAYOREDUCTOR or RED_KILLER pickup seen on
     * a tick, and -1 when there is none. starLevel indexes the star frames, and only 0 to 4 are
     * drawn.
     */
    private int timer, starLevel;
    private GameLevel level;
    /**
     * speedSaved makes sure the pre-clock speed and difficulty are captured only on the first
     * frame a clock is active. Without it the second frame would save the forced clock values, and
     * expiry would restore those.
     */
    private boolean starLevelLowered, starLevelNotSet, madClockActive, clockActive, speedSaved;
    /**
     * speedFactor divides the one-second spawn interval: 0.5 gives a tick every 2 seconds and 3
     * gives one about every 0.33 seconds.
     */
    private float speedFactor, savedSpeed;
    private Json json;
    /**
     * Loaded once in the constructor from hiscores.dat and written back to the same file on game
     * over.
     */
    private SaveStore hiScores;

    public GameScreen(Level levelData, int stageNumber)
    {
        super(levelData, stageNumber);
        this.difficulty = 1;
        this.stage = 0;
        this.phase = 1;
        this.bonusFlag = 1;
        this.timer = -1;
        this.starLevel = 5;
        this.starLevelLowered = false;
        this.starLevelNotSet = true;
        // At 0.5 the first spawn ticks come two seconds apart.
        this.speedFactor = 0.5f;
        this.madClockActive = false;
        this.clockActive = false;
        this.speedSaved = false;
        // Inclusive random ranges. They are redrawn on every spawn tick in run().
        this.ballThreshold = randomInRange(10, 30);
        this.giftThreshold = randomInRange(20, 50);
        this.reductorThreshold = randomInRange(55, 100);
        this.helmetThreshold = randomInRange(30, 50);
        this.json = new Json();
        // The cast throws ClassCastException unless the level passed in is a GameLevel.
        this.level = (GameLevel) levelData;
        this.hiScores = json.fromJson(SaveStore.class, Assets.loadData("hiscores.dat"));

    }

    @Override
    public final int run(float delta)
    {
        batch.begin();

        // While a clock flag stays set, its speed and difficulty are forced again on every frame,
        // which also undoes the speed-up step below until the clock expires.
        if (madClockActive)
        {
            if (!speedSaved)
            {
                savedSpeed = speedFactor;
                savedDifficulty = difficulty;
                speedSaved = true;
            }
            speedFactor = 3f;
            difficulty = 5;
        }

        if (clockActive)
        {
            if (!speedSaved)
            {
                savedSpeed = speedFactor;
                savedDifficulty = difficulty;
                speedSaved = true;
            }
            speedFactor = 0.5f;
            difficulty = 1;
        }

        // startTime is reset on every spawn tick, so this runs only when more than a second passes
        // between resets. At speedFactor 0.5 it runs on each frame in the second half of every
        // two-second interval, while at speedFactor 3 a tick normally resets startTime first.
        if (TimeUtils.nanoTime() - startTime > Durations.ONE_SECOND_NANOS)
        {
            level.updateCrashes();
        }

        // After one speed-up step speedFactor is 0.7, which gives a tick about every 1.43 seconds.
        if (TimeUtils.nanoTime() - startTime > Durations.ONE_SECOND_NANOS / speedFactor)
        {
            level.spawnItem(difficulty);
            startTime = TimeUtils.nanoTime();
            level.getItemCount();

            // Counters rise once per tick, not per frame, so every threshold below counts ticks.
            level.setHelmetCounter(level.getHelmetCounter() + 1);
            // Targets are redrawn every tick, so the spawns below fire once a counter reaches the
            // value drawn on that same tick.
            this.helmetThreshold = randomInRange(30, 50);

            level.setReductorCounter(level.getReductorCounter() + 1);

            this.reductorThreshold = randomInRange(55, 100);

            level.setClockCounter(level.getClockCounter() + 1);

            level.setRkCounter(level.getRkCounter() + 1);

            level.setGiftCounter(level.getGiftCounter() + 1);
            this.giftThreshold = randomInRange(20, 50);

            level.setBallCounter(level.getBallCounter() + 1);

            this.ballThreshold = randomInRange(10, 30);

            level.setRayoVelozCounter(level.getRayoVelozCounter() + 1);

            // A hidden player stays hidden for two ticks: the counter reaches 2 and the check
            // after this loop clears hidden. Otherwise the hidden costume variants are switched
            // back to their plain forms.
            if (level.getPlayer().hidden)
            {
                level.setBidiHeridoTime(level.getBidiHeridoTime() + 1);
            }
            else
            {
                if (level.getPlayer().getCostume().equals(PaddleCostume.HNORMAL))
                    level.getPlayer().setCostume(PaddleCostume.NORMAL);
                if (level.getPlayer().getCostume().equals(PaddleCostume.HARMAREDUCTOR))
                    level.getPlayer().setCostume(PaddleCostume.ARMAREDUCTOR);

            }
            for (Pickup collectible : level.getCollectedItems())
            {
                collectible.decrementLife();

                if (collectible.getKind().equals(PickupKind.CASCO))
                {
                    if (starLevelNotSet)
                    {
                        // Star levels come from the item's value, e.g. a value of 25 gives
                        // level 5. It is set once until timer goes negative.
                        starLevel = collectible.getValue() / 5;
                        starLevelNotSet = false;
                    }
                    // The item's life drives the star meter. For example, a life of 26 gives a
                    // timer of 25, the first step at which the meter drops.
                    timer = collectible.getLife();
                    timer--;
                }
                if (collectible.getKind().equals(PickupKind.RAYOREDUCTOR))
                {
                    if (starLevelNotSet)
                    {
                        starLevel = collectible.getValue() / 5;
                        starLevelNotSet = false;
                    }
                    timer = collectible.getLife();
                    timer--;
                }

                if (collectible.getKind().equals(PickupKind.RED_KILLER))
                {
                    if (starLevelNotSet)
                    {
                        starLevel = collectible.getValue() / 5;
                        starLevelNotSet = false;
                    }
                    timer = collectible.getLife();
                    timer--;
                }

                // Expiry happens only when life is exactly 0. Each kind undoes its own effect:
                // armour items free the player and restore a costume that depends on fullVelocity
                // and hidden, and clocks restore the saved speed and difficulty.
                if (collectible.getLife() == 0)
                {
                    if (collectible.getKind().equals(PickupKind.CASCO))
                    {
                        level.getPlayer().setOccupied(false);
                        if (level.getPlayer().fullVelocity)
                        {
                            level.getPlayer().setCostume(PaddleCostume.VELOZ);
                        }
                        else
                        {
                            level.getPlayer().setCostume(PaddleCostume.NORMAL);
                        }
                    }
                    if (collectible.getKind().equals(PickupKind.RAYOREDUCTOR))
                    {
                        level.getPlayer().setOccupied(false);
                        if (level.getPlayer().fullVelocity)
                        {
                            level.getPlayer().setCostume(PaddleCostume.VELOZ);
                        }
                        else
                        {
                            if (!level.getPlayer().hidden)
                            {
                                level.getPlayer().setCostume(PaddleCostume.NORMAL);
                            }
                            else
                            {
                                level.getPlayer().setCostume(PaddleCostume.HNORMAL);
                            }
                        }
                    }
                    if (collectible.getKind().equals(PickupKind.RED_KILLER))
                    {
                        level.getPlayer().setOccupied(false);
                    }
                    if (collectible.getKind().equals(PickupKind.CLOCK))
                    {
                        clockActive = false;
                        speedFactor = savedSpeed;
                        difficulty = savedDifficulty;
                        // Clearing speedSaved lets the next clock record fresh values rather than
                        // reuse the old ones.
                        speedSaved = false;
                    }
                    if (collectible.getKind().equals(PickupKind.MAD_CLOCK))
                    {
                        madClockActive = false;
                        speedFactor = savedSpeed;
                        difficulty = savedDifficulty;
                        speedSaved = false;
                    }

                    level.removeCollectedItem(collectible);
                }

            }

        }

        // Checked every frame, so hidden clears on the frame the second hidden tick is counted.
        if (level.getBidiHeridoTime() == 2)
        {
            level.setBidiHeridoTime(0);
            level.getPlayer().hidden = false;

        }

        // Helmet, gift, ball and reductor use >= against a threshold that is redrawn on each tick.
        // Clock and red-killer use fixed periods of 10 and 13 ticks, and == is enough because
        // those counters are reset as soon as they fire and are checked every frame.
        if (level.getHelmetCounter() >= helmetThreshold)
        {
            level.spawnHelmet();
            level.setHelmetCounter(0);
        }

        if (level.getGiftCounter() >= giftThreshold)
        {
            level.spawnGift();
            level.setGiftCounter(0);
        }

        if (level.getBallCounter() >= ballThreshold)
        {
            level.spawnBall();
            level.setBallCounter(0);
        }

        if (level.getClockCounter() == 10)
        {
            level.spawnRandomItem();
            level.setClockCounter(0);
        }

        if (level.getRkCounter() == 13)
        {
            level.spawnRedKiller();
            level.setRkCounter(0);
        }

        if (level.getReductorCounter() >= reductorThreshold)
        {
            level.spawnDisintegrator();
            level.setReductorCounter(0);
        }

        // Of itemData, index 2 is read as the score, 7 as the stage progress checked below, and 9
        // and 10 go into the saved record. The fixed values written after the effects are put back
        // through setItemData before updateItems runs.
        int[] itemData = level.getItemData();
        int[] bidiAnim = level.getBidiData();
        // Each effect kind is added, updated with delta and drawn in that order, so new effects
        // appear on the frame they are created.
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
        drawHitEffects();
        level.addComboEffect();
        level.updateComboEffects(delta);
        drawComboTexts();
        level.addPointEffect();
        level.updatePointEffects(delta);
        drawPointEffects();

        bidiAnim[0] = 5;
        bidiAnim[1] = 5;
        level.setBidiData(bidiAnim);

        itemData[0] = 50;
        itemData[5] = 5;
        itemData[4] = 4;
        itemData[6] = 5;
        level.setItemData(itemData);
        level.updateItems(delta);
        level.updateSpecialItems(delta);
        level.handleBulletHits(delta);
        level.updateEyes(delta);
        level.updateFog(delta);

        // When the progress value reaches 3000 it is reset and written back, so the stage rises
        // once per 3000. Gdx.input.vibrate takes milliseconds, so 500 is half a second.
        if ((itemData[7] >= 3000))
        {
            itemData[7] = 0;
            level.setItemData(itemData);
            stage++;
            Assets.bonusSound.play();
            Gdx.input.vibrate(500);
        }

        // Read before the speed step and used only by the game-over check further down.
        int hurts = level.getHurts();
        // Each time the item counter reaches GameLevel.levelSpeed, speed rises by 0.2 and difficulty
        // follows the stage. Stages 6-10 give difficulty 2 at speed 20, and stage 25 gives
        // difficulty 4 at speed 40. Above 50, difficulty grows by one on each pass.
        if (level.getSmallItemCount() == GameLevel.levelSpeed)
        {
            speedFactor += 0.2f;
            // Fully qualified because a screens class shares this class's simple name.
            com.galrivo.greenhole.screens.GameScreen.requestBackgroundChange(1);
            level.setExplosionFlag(1);
            level.addExplosionEffect();
            level.updateExplosionEffects(delta);
            // The level number is set from stage before difficulty is chosen. Stages up to 5 keep
            // the current levelSpeed.
            level.setLevelNumber(stage);
            int currentStage = level.getLevelNumber();
            if (currentStage <= 5)
            {
                difficulty = 1;
            }
            if (currentStage > 5 && currentStage <= 10)
            {
                difficulty = 2;
                GameLevel.setLevelSpeed(20);
            }
            if (currentStage > 10 && currentStage <= 20)
            {
                difficulty = 3;
                GameLevel.setLevelSpeed(30);
            }
            if (currentStage > 20 && currentStage <= 30)
            {
                difficulty = 4;
                GameLevel.setLevelSpeed(40);
            }
            if (currentStage > 30 && currentStage <= 50)
            {
                difficulty = 5;
                GameLevel.setLevelSpeed(50);
            }
            if (currentStage > 50)
            {
                difficulty += 1;
                GameLevel.setLevelSpeed(50);
            }

            // Resetting the count makes this block fire once for each levelSpeed items, not on
            // every frame at that count.
            level.setSmallItemCount(0);
        }

        // With three or more hurts gameOverTime rises every frame. The save runs only on the frame
        // it equals 15, because the count keeps climbing past it.
        if (hurts >= 3)
        {
            level.setGameOverTime(level.getGameOverTime() + 1);
            if (level.getGameOverTime() == 15)
            {
                int index = 0;
                // The record is inserted before the first entry with a lower score. For example,
                // with scores 900, 500 and 200, a score of 600 goes in at index 1. break is needed
                // because addRecord changes the list being iterated. A score that beats no entry
                // adds nothing.
                for (SaveRecord rank : hiScores.getRecords())
                {
                    if (itemData[2] > rank.getScore())
                    {
                        // stage + 1 is stored, matching the stage number drawn on screen.
                        hiScores.addRecord(new SaveRecord(stage + 1, "1,1,1", itemData[2], itemData[9], itemData[10]), index);
                        selectedIndex = index;
                        break;
                    }
                    index++;
                }
                // At most one record is inserted per save, so removing a single last entry brings
                // a five-entry table back to five.
                if (hiScores.getRecords().size() > 5)
                {
                    hiScores.getRecords().remove(hiScores.getRecords().size() - 1);
                }
                Assets.saveData("hiscores.dat", hiScores);

                // Returned at the end of this frame to report that the save is done.
                stage = -1;
            }
        }
        int score = itemData[2];

        // On a positive multiple of 5000, four gifts spawn once. For example, a score held at
        // 10000 for several frames spawns four in total, and 10050 re-arms the bonus for 15000.
        if ((score > 0) && (score % 5000 == 0) && (bonusFlag == 1))
        {
            level.spawnGift();
            level.spawnGift();
            level.spawnGift();
            level.spawnGift();
            bonusFlag = 0;
        }
        if ((score > 0) && (score % 5000 != 0))
        {
            bonusFlag = 1;
        }
        // The phase check lets each wave fire once even though stage stays at 10, 30 or 60 for
        // many frames. Setting phase to 0 after the last wave stops all three.
        if ((stage == 10) && phase == 1)
        {
            level.spawnBall();
            level.spawnBall();
            level.spawnBall();
            phase++;
        }
        if ((stage == 30) && phase == 2)
        {
            level.spawnBall();
            level.spawnBall();
            level.spawnBall();
            level.spawnBall();
            level.spawnBall();
            level.spawnBall();
            phase++;
        }

        if ((stage == 60) && phase == 3)
        {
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

        // draw stage number, one atlas region per digit
        float f = stage + 1;
        float positionX = 0.4f;
        float positionY = 0.5f;
        float digitWidth = 0.5f;
        float digitHeight = 0.5f;

        // For example, stage 11 gives the text "12", so regions "a1" and "a2" are drawn at x 0.4
        // and 0.9 units. After game over stage is -1, so "0" is drawn.
        String levelText = Integer.toString((int) (f));
        AtlasRegion levelIcon = Assets.mainAtlas.findRegion("12");
        ArrayList<AtlasRegion> digits = new ArrayList<AtlasRegion>();
        // add(i, …) with i equal to the current size appends, so digits keep the text's order.
        for (int i = 0; i < levelText.length(); i++)
        {
            char c = levelText.charAt(i);
            String digit = Character.toString(c);
            digits.add(i, Assets.mainAtlas.findRegion("a" + digit));
        }
        for (AtlasRegion digitRegion : digits)
        {
            batch.draw(digitRegion, (this.unitWidth * positionX), (this.unitHeight * positionY), (this.unitWidth * digitWidth),
                    (this.unitHeight * digitHeight));
            positionX += 0.5f;

        }
        f = 0.3f;
        batch.draw(levelIcon, 0 * this.unitWidth, (f * this.unitHeight), (0.8f * this.unitWidth), (0.8f * this.unitHeight));

        f = 1f;
        float starWidth = 0.6f;
        positionY = 0.2f;
        positionX = 6.5f;
        TextureRegion[] starRegions = getStarFrames();
        // A negative timer hides the star meter and lets the next item set starLevel again.
        if (timer < 0)
        {
            starLevel = -1;
            starLevelNotSet = true;
        }

        // The starLevelLowered latch lowers the star level once per multiple of 5. While timer
        // stays at 25 across frames, only one step is taken until it changes.
        if (timer % 5 == 0)
        {
            // For example, with starLevel 5: timer 25 lowers it to 4, which is drawn. Timer 24
            // releases the latch, and timer 20 lowers it to 3.
            if (!starLevelLowered)
            {
                starLevel--;
                starLevelLowered = true;
            }
        }
        else
        {
            starLevelLowered = false;
        }

        // Only levels 0-4 have frames, used as indexes into starRegions. Any other level draws
        // nothing.
        switch (starLevel)
        {
        // Every case draws the frame indexed by starLevel at the same spot, so the cases differ
        // only in the index.
        case 4:
            batch.draw(starRegions[starLevel], positionX * this.unitWidth, positionY * this.unitHeight, starWidth * this.unitWidth,
                    f * this.unitHeight);
            break;
        case 3:
            batch.draw(starRegions[starLevel], positionX * this.unitWidth, positionY * this.unitHeight, starWidth * this.unitWidth,
                    f * this.unitHeight);
            break;
        case 2:
            batch.draw(starRegions[starLevel], positionX * this.unitWidth, positionY * this.unitHeight, starWidth * this.unitWidth,
                    f * this.unitHeight);
            break;
        case 1:
            batch.draw(starRegions[starLevel], positionX * this.unitWidth, positionY * this.unitHeight, starWidth * this.unitWidth,
                    f * this.unitHeight);
            break;
        case 0:
            batch.draw(starRegions[starLevel], positionX * this.unitWidth, positionY * this.unitHeight, starWidth * this.unitWidth,
                    f * this.unitHeight);
            break;
        default:
            break;
        }

        // Held items are applied after the HUD is drawn, and the inventory, bullets and base-class
        // drawing follow in that order.
        applyHeldItems();
        drawInventory();
        drawBullets();
        super.draw();

        return stage;
    }

    private static int randomInRange(int start, int finish)
    {
        // Math.random() lies in [0, 1), so the cast gives 0 to finish - start. For (10, 30) that
        // is 21 values, 10 to 30 inclusive.
        return start + (int) (Math.random() * ((finish - start) + 1));
    }

    private void drawInventory()
    {
        // The region is set from effectsAtlas on each frame before drawing.
        for (Pickup pickup : level.getInventory())
        {
            pickup.setRegionFromAtlas(Assets.effectsAtlas);
            Pickup.draw(pickup, unitWidth, unitHeight, batch);

        }

    }

    private void applyHeldItems()
    {
        Pickup pickup;
        // Sets the clock flags that the next run() reads at its start. A collected clock
        // therefore takes effect one frame later.
        for (Iterator<Pickup> iter = level.getCollectedItems().iterator(); iter.hasNext();)
        {
            pickup = iter.next();

            switch (pickup.getKind())
            {

            case MAD_CLOCK:
                clockActive = false;
                madClockActive = true;
                break;
            case CLOCK:
                clockActive = true;
                madClockActive = false;
                break;
            case CASCO:

                // Re-applied every frame while ACTIVE, so the protected costume lasts until expiry
                // in run sets another one. HOLD only swaps the pickup's icon.
                if (pickup.getState().equals(PickupState.ACTIVE))
                {

                    if (level.getPlayer().fullVelocity)
                    {
                        level.getPlayer().setCostume(PaddleCostume.VELOZPROTEGIDO);
                    }
                    else
                    {
                        level.getPlayer().setCostume(PaddleCostume.PROTEGIDO);
                    }
                }
                if (pickup.getState().equals(PickupState.HOLD))
                {
                    pickup.setRegion(helmetRegion);
                }

                break;

            case RAYOREDUCTOR:

                if (pickup.getState().equals(PickupState.ACTIVE))
                {
                    if (level.getPlayer().fullVelocity)
                    {
                        level.getPlayer().setCostume(PaddleCostume.VELOZREDUCTOR);
                    }
                    else
                    {
                        if (!level.getPlayer().hidden)
                        {
                            level.getPlayer().setCostume(PaddleCostume.ARMAREDUCTOR);
                        }
                        else
                        {
                            level.getPlayer().setCostume(PaddleCostume.HARMAREDUCTOR);
                        }

                    }
                }
                // Fires a reductor shot at a player offset, at most once per HALF_SECOND_NANOS.
                if ((TimeUtils.nanoTime() - elapsedTime > Durations.HALF_SECOND_NANOS))
                {
                    Assets.bulletSound.play(0.3f);
                    level.fireBullet(new Vector2(paddle.getPosition().x + 0.75f, paddle.getPosition().y + 0.5f),
                            BulletType.REDUCTOR);
                    elapsedTime = TimeUtils.nanoTime();
                }
                if (pickup.getState().equals(PickupState.HOLD))
                {
                    pickup.setRegion(disintegratorRegion);
                }

                break;

            case RED_KILLER:
                // The region is looked up again each frame, and the pickup is moved to follow the
                // player at a fixed offset.
                redKillerRegion = Assets.effectsAtlas.findRegion("red_killer02");
                pickup.setPositionXY(level.getPlayer().getPosition().x + 0.5f, level.getPlayer().getPosition().y + 0.7f);

                // ACTIVE fires at once and switches to HOLD. HOLD then fires on the interval.
                // elapsedTime is shared with the reductor, so both use one cooldown.
                if (pickup.getState().equals(PickupState.ACTIVE))
                {
                    Assets.bulletSound.play(0.3f);
                    level.fireBullet(new Vector2(pickup.getPosition().x + 0.4f, pickup.getPosition().y + 1f),
                            BulletType.BULLET);
                    elapsedTime = TimeUtils.nanoTime();
                    pickup.setState(PickupState.HOLD);
                }
                if (pickup.getState().equals(PickupState.HOLD))
                {

                    if (TimeUtils.nanoTime() - elapsedTime > Durations.HALF_SECOND_NANOS)
                    {
                        Assets.bulletSound.play(0.3f);
                        level.fireBullet(new Vector2(pickup.getPosition().x + 0.4f, pickup.getPosition().y + 1f),
                                BulletType.BULLET);
                        elapsedTime = TimeUtils.nanoTime();
                    }
                }
                // Drawn 0.3 units above the pickup's position, in the same batch as the HUD.
                batch.draw(redKillerRegion, ((pickup.getPosition().x) * this.unitWidth), (((pickup.getPosition().y) + 0.3f)
                        * this.unitHeight), (pickup.getWidth() * this.unitWidth), (pickup.getHeight() * this.unitHeight));

                break;

            default:
                break;
            }

        }

    }
}
