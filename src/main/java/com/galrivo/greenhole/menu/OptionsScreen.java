/*
 * Lets the player pick any of three items (helmet, reductor and ball) before starting a game. Each
 * pick is stored as a code in the static three-slot array selectedItems: 1 is helmet, 2 is
 * reductor, 4 is ball and 0 is empty; getSelected exposes the array and show clears it. touchDown
 * toggles an item. Selecting writes its code into an empty slot and moves that slot's green
 * highlight onto the item's button; deselecting zeroes the slot and parks the highlight
 * off-screen; either way the item's help panel is shown. touchUp on the play button switches to
 * the game screen and leaves the picks in place.
 */
package com.galrivo.greenhole.menu;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.Assets;
import com.galrivo.greenhole.GreenholeGame;
import com.galrivo.greenhole.core.Actor;
import com.galrivo.greenhole.objects.Token;
import com.galrivo.greenhole.screens.BaseScreen;

public final class OptionsScreen extends BaseScreen {
    private GreenholeGame game;
    private Token playButton, helmetButton, reductorButton, ballButton;
    private int width, height;
    /**
     * Slot highlights and help panels are shown or hidden by moving them: off-screen positions
     * (-2, -2.5) and (-8, -8) mean not shown.
     */
    private Actor slotOne, slotTwo, slotThree, optionsHelp, helmetHelp, ballHelp, reductorHelp;
    /**
     * Which item help panel render draws; touching an item sets its own flag and clears the other
     * two.
     */
    private boolean showHelmetHelp, showBallHelp, showReductorHelp;
    /**
     * Static, so every instance and getSelected share one array; each entry holds an item code or
     * 0 for an empty slot.
     */
    private static int[] selectedItems = new int[3];
    /**
     * selectedCount counts the picks made since show: it rises to at most 3 and drops on each
     * deselect, and render uses it to choose between the slot highlights and the general help.
     * pendingSlot is -1 when no slot is pending.
     */
    private int pendingSlot, selectedCount;

    public OptionsScreen(final GreenholeGame game) {
        showHelmetHelp = false;
        showBallHelp = false;
        showReductorHelp = false;
        pendingSlot = -1;
        selectedCount = 0;
        this.game = game;
    }

    /**
     * Returns the live static array, not a copy, so callers see later toggles and can change it.
     */
    public static int[] getSelected() {
        return selectedItems;
    }

    @Override
    public void show() {
        loadBackground("p_options");
        super.show();

        playButton = new Token(new Vector2(5.5f, 0.9f), 1.5f, 1f);
        playButton.setRegionByName("play02", buttonAtlas);

        // Clears every slot on each show, so picks from an earlier visit do not carry over.
        for (int i = 0; i < 3; i++) {
            selectedItems[i] = 0;
        }
        selectedCount = 0;

        // Item buttons and highlights share x 0.5 and size 3 × 1.4; the rows are y 5.6 for helmet,
        // 4 for reductor and 2.4 for ball, which are the positions touchDown moves a highlight to.
        helmetButton = new Token(new Vector2(0.5f, 5.6f), 3f, 1.4f);
        helmetButton.setRegionByName("casco_unselected", buttonAtlas);
        helmetButton.setStatus(Token.TokenStatus.ENABLED);

        reductorButton = new Token(new Vector2(0.5f, 4), 3f, 1.4f);
        reductorButton.setRegionByName("reductor_unselected", buttonAtlas);
        reductorButton.setStatus(Token.TokenStatus.ENABLED);

        ballButton = new Token(new Vector2(0.5f, 2.4f), 3f, 1.4f);
        ballButton.setRegionByName("ball_unselected", buttonAtlas);
        ballButton.setStatus(Token.TokenStatus.ENABLED);

        // All three highlights start parked at (-2, -2.5) with the same region; which one moves
        // depends only on the slot index it stands for.
        slotOne = new Actor(new Vector2(-2, -2.5f), 3f, 1.4f);
        slotOne.setRegionByName("cuadro_verde", buttonAtlas);

        slotTwo = new Actor(new Vector2(-2, -2.5f), 3f, 1.4f);
        slotTwo.setRegionByName("cuadro_verde", buttonAtlas);

        slotThree = new Actor(new Vector2(-2, -2.5f), 3f, 1.4f);
        slotThree.setRegionByName("cuadro_verde", buttonAtlas);

        // Help panels start at (-8, -8), and touchDown moves the chosen one to (4, 2).
        helmetHelp = new Actor(new Vector2(-8, -8), 6.5f, 5f);
        helmetHelp.setRegionByName("help_casco", buttonAtlas);

        ballHelp = new Actor(new Vector2(-8, -8), 6.5f, 5f);
        ballHelp.setRegionByName("help_pelota", buttonAtlas);

        reductorHelp = new Actor(new Vector2(-8, -8), 6.5f, 5f);
        reductorHelp.setRegionByName("help_reductor", buttonAtlas);

        optionsHelp = new Actor(new Vector2(-8, -8), 6.5f, 5f);
        optionsHelp.setRegionByName("help_options", buttonAtlas);

        Assets.newBgMusic.setLooping(true);
        Assets.newBgMusic.play();
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        batch.begin();
        Token.draw(playButton, cellWidth, cellHeight, batch);
        // Highlights are drawn before the item buttons at the end of the batch, so each button is
        // painted over its highlight.
        if (selectedCount > 0) {
            Actor.draw(slotOne, cellWidth, cellHeight, batch);
            Actor.draw(slotTwo, cellWidth, cellHeight, batch);
            Actor.draw(slotThree, cellWidth, cellHeight, batch);
        }
        if (showHelmetHelp) {
            Actor.draw(helmetHelp, cellWidth, cellHeight, batch);
        }
        if (showReductorHelp) {
            Actor.draw(reductorHelp, cellWidth, cellHeight, batch);
        }
        if (showBallHelp) {
            Actor.draw(ballHelp, cellWidth, cellHeight, batch);
        }
        // With nothing picked, the item panels are parked every frame and the general options help
        // is drawn at (4, 2) in their place.
        if (selectedCount == 0) {
            helmetHelp.setPositionXY(-8, -8);
            reductorHelp.setPositionXY(-8, -8);
            ballHelp.setPositionXY(-8, -8);
            optionsHelp.setPositionXY(4, 2);
            Actor.draw(optionsHelp, cellWidth, cellHeight, batch);
        }
        Token.draw(helmetButton, cellWidth, cellHeight, batch);
        Token.draw(reductorButton, cellWidth, cellHeight, batch);
        Token.draw(ballButton, cellWidth, cellHeight, batch);
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        this.width = width;
        this.height = height;
    }

    @Override
    public void hide() {
        Assets.newBgMusic.stop();
        super.hide();
    }

    @Override
    public void pause() {}

    @Override
    public void resume() {}

    @Override
    public void dispose() {
        super.dispose();
    }

    @Override
    public boolean keyDown(int keycode) {
        // BACK returns to the menu; returning true consumes every key.
        if (keycode == Input.Keys.BACK) {
            game.setScreen(game.menuScreen);
        }
        return true;
    }

    /**
     * Returns the last index holding key, or -1 if none does. With several empty slots the highest
     * wins, so on [0, 0, 0] a lookup of 0 gives 2 and the first pick lands in slot three.
     */
    private static int indexOf(int[] array, int key) {
        int lastIndex = -1;
        for (int i = 0; i < array.length; ++i) {
            if (key == array[i]) {
                lastIndex = i;
            }
        }
        return lastIndex;
    }

    /**
     * Number of empty slots; 0 means all three are taken.
     */
    private static int countZeros(int[] array) {
        int zeros = 0;
        for (int i = 0; i < array.length; i++) {
            if (array[i] == 0) {
                zeros++;
            }
        }
        return zeros;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Only swaps in the pressed image and plays the click; the switch to the game happens in
        // touchUp.
        if (playButton.overlapsTouch(screenX, screenY, width, height)) {
            playButton.setRegionByName("play", Assets.effectsAtlas);
            Assets.buttonSound.play();
        }

        if (helmetButton.overlapsTouch(screenX, screenY, width, height)) {

            // The helmet's code is 1; emptySlot is read before any change, so it names the slot a
            // new pick fills.
            int foundIndexForHelmet = indexOf(selectedItems, 1);
            int emptySlot = indexOf(selectedItems, 0);


            // Not yet picked: show its help, then fill a slot if one is empty, or else play the
            // refusal sound.
            if (foundIndexForHelmet == -1) {
                helmetHelp.setPositionXY(4,2);
                showHelmetHelp = true;
                showBallHelp = false;
                showReductorHelp = false;
                if (countZeros(selectedItems) > 0) {
                    Assets.buttonSound.play();
                    if (selectedCount < 3) {
                        selectedCount++;
                    }
                    if (countZeros(selectedItems) >= 2 || countZeros(selectedItems) <= 3) {
                        pendingSlot = -1;
                    }
                    if (pendingSlot != -1) {
                        selectedItems[pendingSlot] = 1;
                        if (pendingSlot == 0) {
                            slotOne.setPositionXY(0.5f, 5.6f);
                        }
                        if (pendingSlot == 1) {
                            slotTwo.setPositionXY(0.5f, 5.6f);
                        }
                        if (pendingSlot == 2) {
                            slotThree.setPositionXY(0.5f, 5.6f);
                        }
                    }
                    else {
                        // emptySlot is 0, 1 or 2 here because countZeros was positive, so exactly
                        // one branch runs; for example [0, 2, 0] gives 2, the array becomes [0, 2,
                        // 1] and the third highlight moves to the helmet row.
                        if (emptySlot == 0) {
                            slotOne.setPositionXY(0.5f, 5.6f);
                            selectedItems[0] = 1;
                        }
                        if (emptySlot == 1) {
                            selectedItems[1] = 1;
                            slotTwo.setPositionXY(0.5f, 5.6f);
                        }
                        if (emptySlot == 2) {
                            slotThree.setPositionXY(0.5f, 5.6f);
                            selectedItems[2] = 1;
                        }
                    }
                }
                else {
                    Assets.dontSound.play();
                }
            }
            else {
                // Already picked: a second touch deselects it, zeroing its slot, lowering the
                // count and parking that slot's highlight at (-2, -2.5).
                helmetHelp.setPositionXY(4,2);
                showHelmetHelp = true;
                showBallHelp = false;
                showReductorHelp = false;
                Assets.buttonSound.play();
                // Same index as foundIndexForHelmet, since selectedItems has not changed since
                // then.
                int theIndexHelmet = indexOf(selectedItems, 1);
                selectedItems[theIndexHelmet] = 0;
                selectedCount--;
                if (countZeros(selectedItems) >= 2 || countZeros(selectedItems) <= 3) {
                    pendingSlot = -1;
                }
                if (countZeros(selectedItems) == 1) {
                    pendingSlot = theIndexHelmet;
                }

                if (theIndexHelmet == 0) {
                    slotOne.setPositionXY(-2f, -2.5f);
                }
                if (theIndexHelmet == 1) {
                    slotTwo.setPositionXY(-2f, -2.5f);
                }
                if (theIndexHelmet == 2) {
                    slotThree.setPositionXY(-2f, -2.5f);
                }
            }
        }

        // Same toggle as the helmet, with code 2 and highlight row y 4.
        if (reductorButton.overlapsTouch(screenX, screenY, width, height)) {

            int foundIndexForReductor = indexOf(selectedItems, 2);
            int emptySlot = indexOf(selectedItems, 0);

            if (foundIndexForReductor == -1) {
                reductorHelp.setPositionXY(4,2);
                showReductorHelp = true;
                showHelmetHelp = false;
                showBallHelp = false;
                if (countZeros(selectedItems) > 0) {
                    Assets.buttonSound.play();
                    if (selectedCount < 3) {
                        selectedCount++;
                    }
                    if (countZeros(selectedItems) >= 2 || countZeros(selectedItems) <= 3) {
                        pendingSlot = -1;
                    }
                    if (pendingSlot != -1) {
                        selectedItems[pendingSlot] = 2;
                        if (pendingSlot == 0) {
                            slotOne.setPositionXY(0.5f, 4);
                        }
                        if (pendingSlot == 1) {
                            slotTwo.setPositionXY(0.5f, 4);
                        }
                        if (pendingSlot == 2) {
                            slotThree.setPositionXY(0.5f, 4);
                        }
                    }
                    else {
                        if (emptySlot == 0) {
                            slotOne.setPositionXY(0.5f, 4);
                            selectedItems[0] = 2;
                        }
                        if (emptySlot == 1) {
                            selectedItems[1] = 2;
                            slotTwo.setPositionXY(0.5f, 4);
                        }
                        if (emptySlot == 2) {
                            slotThree.setPositionXY(0.5f, 4);
                            selectedItems[2] = 2;
                        }
                    }
                }
                else {
                    Assets.dontSound.play();
                }
            }
            else {
                showReductorHelp = true;
                showHelmetHelp = false;
                showBallHelp = false;
                Assets.buttonSound.play();
                int theIndexReductor = indexOf(selectedItems, 2);
                selectedItems[theIndexReductor] = 0;
                selectedCount--;
                if (countZeros(selectedItems) >= 2 || countZeros(selectedItems) <= 3) {
                    pendingSlot = -1;
                }
                if (countZeros(selectedItems) == 1) {
                    pendingSlot = theIndexReductor;
                }
                if (theIndexReductor == 0) {
                    slotOne.setPositionXY(-2, -2.5f);
                }
                if (theIndexReductor == 1) {
                    slotTwo.setPositionXY(-2, -2.5f);
                }
                if (theIndexReductor == 2) {
                    slotThree.setPositionXY(-2, -2.5f);
                }
            }
        }

        // Same toggle as the helmet, with code 4 and highlight row y 2.4.
        if (ballButton.overlapsTouch(screenX, screenY, width, height)) {

            int foundIndexForBall = indexOf(selectedItems, 4);
            int emptySlot = indexOf(selectedItems, 0);


            if (foundIndexForBall == -1) {
                ballHelp.setPositionXY(4,2);
                showBallHelp = true;
                showHelmetHelp = false;
                showReductorHelp = false;
                if (countZeros(selectedItems) > 0) {
                    Assets.buttonSound.play();
                    if (selectedCount < 3) {
                        selectedCount++;
                    }
                    if (countZeros(selectedItems) >= 2 || countZeros(selectedItems) <= 3) {
                        pendingSlot = -1;
                    }
                    if (pendingSlot != -1) {
                        selectedItems[pendingSlot] = 4;
                        if (pendingSlot == 0) {
                            slotOne.setPositionXY(0.5f, 2.4f);
                        }
                        if (pendingSlot == 1) {
                            slotTwo.setPositionXY(0.5f, 2.4f);
                        }
                        if (pendingSlot == 2) {
                            slotThree.setPositionXY(0.5f, 2.4f);
                        }
                    } else {
                        if (emptySlot == 0) {
                            slotOne.setPositionXY(0.5f, 2.4f);
                            selectedItems[0] = 4;
                        }
                        if (emptySlot == 1) {
                            selectedItems[1] = 4;
                            slotTwo.setPositionXY(0.5f, 2.4f);
                        }
                        if (emptySlot == 2) {
                            slotThree.setPositionXY(0.5f, 2.4f);
                            selectedItems[2] = 4;
                        }
                    }
                }  else {
                    Assets.dontSound.play();
                }
            }
            else {
                ballHelp.setPositionXY(4,2);
                showBallHelp = true;
                showHelmetHelp = false;
                showReductorHelp = false;
                Assets.buttonSound.play();
                int theIndexBall = indexOf(selectedItems, 4);
                selectedItems[theIndexBall] = 0;
                selectedCount--;
                if (countZeros(selectedItems) >= 2 || countZeros(selectedItems) <= 3) {
                    pendingSlot = -1;
                }
                if (countZeros(selectedItems) == 1) {
                    pendingSlot = theIndexBall;
                }
                if (theIndexBall == 0) {
                    slotOne.setPositionXY(-2, -2.5f);
                }
                if (theIndexBall == 1) {
                    slotTwo.setPositionXY(-2, -2.5f);
                }
                if (theIndexBall == 2) {
                    slotThree.setPositionXY(-2, -2.5f);
                }
            }
        }
        // Reports every touch as not handled, including one that hit a button.
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // Any release restores the unpressed play image, whether or not it lands on the button.
        playButton.setRegionByName("play02", buttonAtlas);
        if (playButton.overlapsTouch(screenX, screenY, width, height)) {
            // selectedItems is left untouched, so getSelected still returns the picks after the
            // switch; show clears them on the next visit.
            game.setScreen(game.gameScreen);
            selectedCount = 0;
            pendingSlot = -1;
        }
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }
}
