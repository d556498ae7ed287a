package com.galrivo.greenhole.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.Assets;
import com.galrivo.greenhole.GameData;
import com.galrivo.greenhole.MainGame;
import com.galrivo.greenhole.entities.Button;
import com.galrivo.greenhole.level.Level;

/**
 * Pages through four help images, p_help1 to p_help4, with next, previous and home buttons.
 */
public final class HelpScreen extends BaseScreen {
    private MainGame game;

    private Button menuButton, nextButton, prevButton;
    private int width, height;
    private String pageNumberText;
    private String pageName;
    private TextureRegion pageRegion;
    private TextureAtlas atlas;
    private int page;

    public HelpScreen(final MainGame game) {
        this.game = game;
    }

    @Override
    public void show() {
        // Opening help sets the progress screen's game mode to SURVIVOR.
        GameProgress progress = game.progress;
        Level.GameMode gameMode = Level.GameMode.SURVIVOR;
        progress.gameMode = gameMode;
        setBackground("p_help1");
        super.show();

        menuButton = new Button(new Vector2(0,1.5f), 1.3f, 1.1f);
        menuButton.setTexture("b_home", buttonAtlas);

        nextButton = new Button(new Vector2(10.5f,1.5f), 1.3f, 1.1f);
        nextButton.setTexture("b_next", buttonAtlas);

        prevButton = new Button(new Vector2(0,1.5f), 1.3f, 1.1f);
        prevButton.setTexture("b_next", buttonAtlas);

        // Pages are numbered from 1, and the region name follows the number: page 3 uses
        // "p_help3".
        page = 1;
        pageNumberText = Integer.toString(page);
        pageName = "p_help" + pageNumberText;

        atlas = Assets.pageAtlas;

        batch = new SpriteBatch();

        Assets.menuMusic.setLooping(false);
        Assets.menuMusic.stop();
        Assets.bgMusic.setLooping(true);
        Assets.bgMusic.play();

        GameData gameData = game.gameData;
    }

    @Override
    public void render(float delta) {
        super.render(delta);

        // Cleared to white each frame, then the page fills the whole window in pixels rather than
        // scaled units.
        Gdx.gl.glClearColor(1, 1, 1, 1); // background white
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        pageRegion = atlas.findRegion(pageName);

        batch.begin();

        batch.draw(pageRegion, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        // Button states set here are what touchDown checks, so they bound the page range: next is
        // disabled on page 4, so the page never passes 4.
        if (page == 1) {
            nextButton.setButtonState(Button.ButtonState.ENABLED);
            menuButton.setButtonState(Button.ButtonState.ENABLED);
            Button.draw(nextButton, scaleX, scaleY, batch);
            Button.draw(menuButton, scaleX, scaleY, batch);
        }

        // Home and previous share position (0, 1.5); home is disabled here so a tap at that spot
        // only goes back.
        if (page > 1 && page < 4) {
            menuButton.setButtonState(Button.ButtonState.DISABLED);
            nextButton.setButtonState(Button.ButtonState.DISABLED);
            nextButton.setButtonState(Button.ButtonState.ENABLED);
            prevButton.setButtonState(Button.ButtonState.DISABLED);
            prevButton.setButtonState(Button.ButtonState.ENABLED);
            Button.draw(nextButton, scaleX, scaleY, batch);
            Button.drawPressed(prevButton, scaleX, scaleY, batch);
        }

        if (page == 4) {
            prevButton.setButtonState(Button.ButtonState.DISABLED);
            prevButton.setButtonState(Button.ButtonState.ENABLED);
            nextButton.setButtonState(Button.ButtonState.DISABLED);
            Button.drawPressed(prevButton, scaleX, scaleY, batch);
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
        if (keycode == Input.Keys.BACK) {
            // hide does not stop the background track on this screen, so both exits, BACK and the
            // home button, stop it before leaving.
            Assets.bgMusic.stop();
            game.setScreen(game.menu);
        }
        return true;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {

        if (menuButton.isTouched(screenX, screenY, width, height) && menuButton.getButtonState().equals(Button.ButtonState.ENABLED)) {
            Assets.bgMusic.stop();
            game.setScreen(game.menu);
        }

        if (nextButton.isTouched(screenX, screenY, width, height) && nextButton.getButtonState().equals(Button.ButtonState.ENABLED)) {
            // Page and region name change together so render finds the new page on the next frame.
            page++;
            pageNumberText = Integer.toString(page);
            pageName = "p_help" + pageNumberText;
        }

        if (prevButton.isTouched(screenX, screenY, width, height) && prevButton.getButtonState().equals(Button.ButtonState.ENABLED)) {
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
