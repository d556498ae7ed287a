/*
 * Pages through full-screen help images named "p_help1" to "p_help4", taken from the UI atlas.
 * show builds the three navigation tokens, swaps the main music for the looping help music and
 * starts at page 1. render sets each button's status from the current page and draws the page
 * stretched over the whole window. touchDown reads those statuses to move one page or go back to
 * the menu, so a touch acts on the state left by the last frame drawn.
 */
package com.galrivo.greenhole.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.Assets;
import com.galrivo.greenhole.GreenholeGame;
import com.galrivo.greenhole.level.Level;
import com.galrivo.greenhole.objects.Token;
import com.galrivo.greenhole.screens.BaseScreen;

public final class HelpScreen extends BaseScreen {
    private GreenholeGame game;

    /**
     * Positions are in cell units; menuButton and prevButton both sit at (0, 1.5), so their
     * statuses decide which one answers a touch there.
     */
    private Token menuButton, nextButton, prevButton;
    /**
     * Last window size from resize, passed to overlapsTouch together with the touch coordinates.
     */
    private int width, height;
    private String pageNumberText;
    private String pageName;
    private TextureRegion pageRegion;
    private TextureAtlas atlas;
    /**
     * Current page, 1 to 4; pageName is "p_help" followed by its digits, so page 3 gives
     * "p_help3".
     */
    private int page;

    public HelpScreen(final GreenholeGame game) {
        this.game = game;
    }

    @Override
    public void show() {
        // Opening help sets the game screen's mode to SURVIVOR.
        game.gameScreen.mode = Level.GameMode.SURVIVOR;
        loadBackground("p_help1");
        super.show();

        menuButton = new Token(new Vector2(0,1.5f), 1.3f, 1.1f);
        menuButton.setRegionByName("b_home", buttonAtlas);

        nextButton = new Token(new Vector2(10.5f,1.5f), 1.3f, 1.1f);
        nextButton.setRegionByName("b_next", buttonAtlas);

        // The back button reuses the "b_next" region, and render draws it with drawFlipped instead
        // of draw.
        prevButton = new Token(new Vector2(0,1.5f), 1.3f, 1.1f);
        prevButton.setRegionByName("b_next", buttonAtlas);

        page = 1;
        pageNumberText = Integer.toString(page);
        pageName = "p_help" + pageNumberText;

        atlas = Assets.uiAtlas;

        // Assigned after super.show(), so render draws through this new SpriteBatch.
        batch = new SpriteBatch();

        Assets.mainMusic.setLooping(false);
        Assets.mainMusic.stop();
        Assets.helpMusic.setLooping(true);
        Assets.helpMusic.play();
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        Gdx.gl.glClearColor(1, 1, 1, 1); // background white
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Looked up every frame, so a page change made in touchDown shows on the next render.
        pageRegion = atlas.findRegion(pageName);

        batch.begin();

        batch.draw(pageRegion, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        // Page 1: only forward and home are drawn and enabled; prevButton's status is not set
        // here.
        if (page == 1) {
            nextButton.setStatus(Token.TokenStatus.ENABLED);
            menuButton.setStatus(Token.TokenStatus.ENABLED);
            Token.draw(nextButton, cellWidth, cellHeight, batch);
            Token.draw(menuButton, cellWidth, cellHeight, batch);
        }

        // Pages 2 and 3: the paired setStatus calls leave next and prev ENABLED and home DISABLED,
        // so a touch at the shared left position only steps back.
        if (page > 1 && page < 4) {
            menuButton.setStatus(Token.TokenStatus.DISABLED);
            nextButton.setStatus(Token.TokenStatus.DISABLED);
            nextButton.setStatus(Token.TokenStatus.ENABLED);
            prevButton.setStatus(Token.TokenStatus.DISABLED);
            prevButton.setStatus(Token.TokenStatus.ENABLED);
            Token.draw(nextButton, cellWidth, cellHeight, batch);
            Token.drawFlipped(prevButton, cellWidth, cellHeight, batch);
        }

        // Last page: only back is drawn, and next ends DISABLED, so touchDown ignores it.
        if (page == 4) {
            prevButton.setStatus(Token.TokenStatus.DISABLED);
            prevButton.setStatus(Token.TokenStatus.ENABLED);
            nextButton.setStatus(Token.TokenStatus.DISABLED);
            Token.drawFlipped(prevButton, cellWidth, cellHeight, batch);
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
        // BACK stops the help music before leaving; returning true consumes every key, BACK or
        // not.
        if (keycode == Input.Keys.BACK) {
            Assets.helpMusic.stop();
            game.setScreen(game.menuScreen);
        }
        return true;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {

        if (menuButton.overlapsTouch(screenX, screenY, width, height) && menuButton.getStatus().equals(Token.TokenStatus.ENABLED)) {
            Assets.helpMusic.stop();
            game.setScreen(game.menuScreen);
        }

        // Next and prev are both tested in the same call, and each moves page by one and rebuilds
        // pageName the same way.
        if (nextButton.overlapsTouch(screenX, screenY, width, height) && nextButton.getStatus().equals(Token.TokenStatus.ENABLED)) {
            page++;
            pageNumberText = Integer.toString(page);
            pageName = "p_help" + pageNumberText;
        }

        if (prevButton.overlapsTouch(screenX, screenY, width, height) && prevButton.getStatus().equals(Token.TokenStatus.ENABLED)) {
            page--;
            pageNumberText = Integer.toString(page);
            pageName = "p_help" + pageNumberText;
        }
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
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
}
