package com.galrivo.greenhole.screens;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.GreenholeGame;
import com.galrivo.greenhole.level.Level;
import com.galrivo.greenhole.objects.Token;

/**
 * Menu shown before a survivor run: three touch buttons, with back returning to the menu
 * screen.
 */
public final class SurvivorMenuScreen extends BaseScreen {

    /* Main application instance */
    private GreenholeGame game;
    private int viewWidth;
    private int viewHeight;

    private Token startButton;
    private Token scoresButton;
    private Token helpButton;

    /* Constructor */
    public SurvivorMenuScreen(final GreenholeGame mainGame) {
        game = mainGame;
    }

    /* Called when the screen is displayed */
    @Override
    public final void show() {
        // Set on every show, so a run started from this menu always uses survivor mode, whatever
        // mode was set before.
        game.gameScreen.mode = Level.GameMode.SURVIVOR;

        loadBackground("p_menu_survivor");

        super.show();

        /* Touch Buttons */
        float touchW = 2.2f;
        float touchH = 1.3f;

        // Start button
        startButton = new Token(new Vector2(1.0f, 6.0f), touchW, touchH);
        startButton.setRegionByName("start", buttonAtlas);

        // High Scores button
        scoresButton = new Token(new Vector2(4.0f, 6.0f), touchW, touchH);
        scoresButton.setRegionByName("scores", buttonAtlas);

        // Help button
        helpButton = new Token(new Vector2(7.0f, 6.0f), touchW, touchH);
        helpButton.setRegionByName("help", buttonAtlas);

    }

    /* Called when the screen should render itself */
    @Override
    public final void render(final float delta) {

        super.render(delta);

        batch.begin();

        Token.draw(startButton, cellWidth, cellHeight, batch);
        Token.draw(scoresButton, cellWidth, cellHeight, batch);
        Token.draw(helpButton, cellWidth, cellHeight, batch);

        batch.end();
    }

    /* Called when the screen should resize itself */
    @Override
    public final void resize(final int width, final int height) {

        super.resize(width, height);

        // Kept for the touch hit tests; both stay 0 until the first resize.
        viewWidth = width;
        viewHeight = height;

    }

    @Override
    public final void hide() {
	/*
	 * This method is called when another screen replaces this one.
	 */
        super.hide();
    }

    /* Called when the game is paused */
    @Override
    public final void pause() {
    }

    /* Called when the game is resumed from paused state */
    @Override
    public final void resume() {
    }

    @Override
    public final void dispose() {
	/*
	 * Called when this screen should release all resources.
	 */
        super.dispose();
    }

    @Override
    public final boolean keyDown(final int keycode) {

        // On back button leave this menu
        if (keycode == Keys.BACK) {
            game.setScreen(game.menuScreen);
        }

        // Every key is reported as handled, not just back.
        return true;
    }

    @Override
    public final boolean touchDown(final int screenX, final int screenY, 
				   final int pointer, final int button) {

	/*
	 * Return true if the input has been processed.
	 */

        // Start level
        if (startButton.overlapsTouch(screenX, screenY, viewWidth, viewHeight)) {
            game.setScreen(game.gameScreen);
        }

        // Show high scores
        if (scoresButton.overlapsTouch(screenX, screenY, viewWidth, viewHeight)) {
            game.setScreen(game.highScoresScreen);
        }

        // Show help
        if (helpButton.overlapsTouch(screenX, screenY, viewWidth, viewHeight)) {
            game.setScreen(game.helpScreen);
        }

        // A touch counts as handled even when it misses every button.
        return true;
    }

    @Override
    public final boolean touchUp(final int screenX, final int screenY, 
				 final int pointer, final int button) {
        return false;
    }

    @Override
    public final boolean touchDragged(final int screenX, final int screenY, final int pointer) {
        return false;
    }

    @Override
    public final boolean mouseMoved(final int screenX, final int screenY) {
        return false;
    }

    @Override
    public final boolean scrolled(final int amount) {
        return false;
    }

}
