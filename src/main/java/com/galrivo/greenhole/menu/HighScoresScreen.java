/*
 * Shows the saved high-score table with a home button and, when the player is signed in to the
 * platform's game services, leaderboard and achievement buttons. show loads the background,
 * rebuilds the tokens, reads "hiscores.dat" into a SaveStore through libGDX Json and swaps the
 * main music for the looping help music; hide stops that music again. render draws one row per
 * record. The home button uses two events: touchDown shows its pressed image and plays the click,
 * and touchUp does the switch to the menu.
 */
package com.galrivo.greenhole.menu;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Json;
import com.galrivo.greenhole.Assets;
import com.galrivo.greenhole.GreenholeGame;
import com.galrivo.greenhole.savedata.SaveRecord;
import com.galrivo.greenhole.savedata.SaveStore;
import com.galrivo.greenhole.objects.Token;
import com.galrivo.greenhole.screens.BaseScreen;

import java.util.ArrayList;

public final class HighScoresScreen extends BaseScreen {

    private Json json;
    private GreenholeGame game;
    private SaveStore highScores;
    /**
     * menuButton is never given a region, so it acts as an unseen 2 × 2 touch area at (9.7, 2)
     * that leads to the menu.
     */
    private Token homeButton, menuButton, leaderboardsButton, achievementsButton;

    private int width, height;

    public HighScoresScreen(final GreenholeGame game) {
        this.json = new Json();
        this.game = game;
    }

    @Override
    public void show() {
        loadBackground("p_scores");
        super.show();

        // Rebuilt on every show, which also restores the unpressed "b_home02" image that touchDown
        // swaps out.
        homeButton = new Token(new Vector2(0.2f, 1.0f), 1.3f, 1.1f);
        homeButton.setRegionByName("b_home02", buttonAtlas);

        menuButton = new Token(new Vector2(9.7f, 2.0f), 2f, 2f);

        // Sign-in is checked once per show; when signed out the two service buttons stay null,
        // which render and touchDown guard against.
        if (game.platformHandler.isSignedIn()) {
            leaderboardsButton = new Token(new Vector2(1.8f, 1.0f), 1.3f, 1.1f);
            leaderboardsButton.setRegionByName("leaderboards_services", Assets.gpsAtlas);
            achievementsButton = new Token(new Vector2(3.4f, 1.0f), 1.3f, 1.1f);
            achievementsButton.setRegionByName("achievement_services", Assets.gpsAtlas);
        }

        // Re-read on each show, so records saved since the last visit appear; render walks this
        // object's records every frame.
        highScores = json.fromJson(SaveStore.class, Assets.loadData("hiscores.dat"));

        Assets.mainMusic.setLooping(false);
        Assets.mainMusic.stop();
        Assets.helpMusic.setLooping(true);
        Assets.helpMusic.setVolume(1.0f);
        Assets.helpMusic.play();
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        // Rows start at 6.4 cell units and step down 0.7, so the third record is drawn at 6.4 −
        // 1.4 = 5.0.
        float posY = 6.4f;

        batch.begin();

        Token.draw(homeButton, cellWidth, cellHeight, batch);
        // Sign-in is checked again every frame, so the buttons disappear if the player signs out
        // while here; both are assigned in the same branch of show, so a non-null
        // leaderboardsButton means achievementsButton exists too.
        if (leaderboardsButton != null && game.platformHandler.isSignedIn()) {
            Token.draw(leaderboardsButton, cellWidth, cellHeight, batch);
            Token.draw(achievementsButton, cellWidth, cellHeight, batch);
        }

        for (SaveRecord entry : highScores.getRecords()) {

            // Columns: name icons at x 0.6, score at 2.9, level at 4.1, best score at 5.9 and
            // combo at 7.8, each glyph 0.3 × 0.3 cells.
            drawIcons(entry.getName(), 0.6f, posY, 0.3f, 0.3f);
            drawNumber(entry.getScore(), 2.9f, posY, .3f, .3f);
            drawNumber(entry.getLevel(), 4.1f, posY, .3f, .3f);
            drawNumber(entry.getBestScore(), 5.9f, posY, .3f, .3f);
            drawNumber(entry.getCombo(), 7.8f, posY, .3f, .3f);
            posY -= .7f;
        }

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
        Assets.helpMusic.stop();
        super.hide();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        super.dispose();
    }

    @Override
    public boolean keyDown(int keycode) {
        if (keycode == Input.Keys.BACK) {
            game.setScreen(game.menuScreen);
        }
        return true;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {

        if (homeButton.overlapsTouch(screenX, screenY, width, height)) {
            // Only shows the pressed image and plays the click; returning here skips the other
            // buttons, and touchUp does the actual navigation.
            homeButton.setRegionByName("b_home", Assets.effectsAtlas);
            Assets.buttonSound.play();
            return true;
        }

        if (menuButton.overlapsTouch(screenX, screenY, width, height)) {
            Assets.buttonSound.play();
            game.setScreen(game.menuScreen);
            return true;
        }

        // the service buttons only exist when signed in at show time
        if (leaderboardsButton != null && leaderboardsButton.overlapsTouch(screenX, screenY, width, height)) {
            // Sign-in is checked again at touch time because the buttons stay from the last show
            // even if the session has ended since.
            if (game.platformHandler.isSignedIn()) {
                game.platformHandler.showLeaderboards();
            }
            return true;
        }

        if (achievementsButton != null && achievementsButton.overlapsTouch(screenX, screenY, width, height)) {
            if (game.platformHandler.isSignedIn()) {
                game.platformHandler.showAchievements();
            }
            return true;
        }

        // Every touch is reported as handled, even one that hits no button.
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // home
        if (homeButton.overlapsTouch(screenX, screenY, width, height)) {
            game.setScreen(game.menuScreen);
            return true;
        }
        return false;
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

    /**
     * Draws an int one digit glyph at a time: each character c picks region "a" + c from the main
     * atlas. Glyphs advance by a fixed 0.3 cells, equal to the 0.3 width render passes, so they
     * touch edge to edge. For example, 205 draws "a2", "a0" and "a5" at posX, posX + 0.3 and posX
     * + 0.6. Positions and sizes are in cell units and are scaled by cellWidth and cellHeight only
     * at draw time.
     */
    private void drawNumber(int number, float posX, float posY, float width, float height) {

        TextureRegion numberRegion;

        String numberAsString = Integer.toString(number);

        ArrayList<TextureRegion> numberList = new ArrayList<TextureRegion>();

        for (int i = 0; i < numberAsString.length(); i++) {
            String digit = Character.toString(numberAsString.charAt(i));
            numberRegion = Assets.mainAtlas.findRegion("a" + digit);
            numberList.add(i, numberRegion);
        }

        for (TextureRegion number2D : numberList) {
            batch.draw(number2D, posX * cellWidth, posY * cellHeight, width * cellWidth, height * cellHeight);
            posX += 0.3f;
        }
    }

    /**
     * iconNames is a comma-separated list of atlas region names, drawn 0.3 units apart; "x,y"
     * draws region x at posX and region y at posX+0.3.
     */
    private void drawIcons(String iconNames, float posX, float posY, float width, float height) {
        TextureRegion iconRegion;
        // A name with no comma yields a single icon.
        String[] stringArray = iconNames.split(",");

        ArrayList<TextureRegion> textureRegionArrayList = new ArrayList<TextureRegion>();

        for (int i = 0; i < stringArray.length; i++) {
            iconRegion = Assets.mainAtlas.findRegion(stringArray[i]);
            textureRegionArrayList.add(iconRegion);
        }

        for (TextureRegion icon : textureRegionArrayList) {
            batch.draw(icon, posX * cellWidth, posY * cellHeight, width * cellWidth, height * cellHeight);
            posX += 0.3f;
        }
    }
}
