package com.galrivo.greenhole.menu;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.MainGame;
import com.galrivo.greenhole.entities.Button;
import com.galrivo.greenhole.level.Level;

/**
 * Menu for survivor mode. Each show forces the game mode to SURVIVOR and builds the start, scores
 * and help buttons again.
 */
public final class MenuScreen2 extends BaseScreen
{

    private MainGame game;
    private int width, height;
    private Button startButton, scoresButton, helpButton;

    public MenuScreen2(MainGame game)
    {
        super();
        this.game = game;
    }

    @Override
    public final void show()
    {
        GameProgress progress = game.progress;
        // Set on every show, so any screen opened from here sees survivor mode.
        progress.gameMode = Level.GameMode.SURVIVOR;
        loadPage("p_menu_survivor");
        super.show();

        // Buttons are created after super.show(), so they are rebuilt each time this screen is
        // shown.
        startButton = new Button(new Vector2(1f, 6f), 2.2f, 1.3f);
        startButton.load("start", atlas);
        scoresButton = new Button(new Vector2(4f, 6f), 2.2f, 1.3f);
        scoresButton.load("scores", atlas);
        helpButton = new Button(new Vector2(7f, 6f), 2.2f, 1.3f);
        helpButton.load("help", atlas);

    }

    @Override
    public final void render(float delta)
    {
        super.render(delta);
        renderer.begin();
        Button.draw(startButton, batch, camera, renderer);
        Button.draw(scoresButton, batch, camera, renderer);
        Button.draw(helpButton, batch, camera, renderer);
        renderer.end();

    }

    @Override
    public final void resize(int width, int height)
    {
        super.resize(width, height);

        // Kept for isTouched, which maps screen touches onto button bounds. Both stay 0 until the
        // first resize.
        this.width = width;
        this.height = height;
    }

    @Override
    public final void hide()
    {
        super.hide();
    }

    @Override
    public final void pause()
    {

    }

    @Override
    public final void resume()
    {

    }

    @Override
    public final void dispose()
    {
        super.dispose();
    }

    @Override
    public final boolean keyDown(int keycode)
    {
        switch (keycode)
        {

        // BACK returns to the main menu. All keys are reported as handled.
        case Input.Keys.BACK:
            game.setScreen(game.menu);
            break;
        }
        return true;
    }

    @Override
    public final boolean touchDown(int screenX, int screenY, int pointer, int button)
    {
        // The checks are independent with no else, so a touch over overlapping buttons triggers
        // each one. Touches are always consumed.
        if (startButton.isTouched(screenX, screenY, width, height))
        {
            game.setScreen(game.progress);
        }

        if (scoresButton.isTouched(screenX, screenY, width, height))
        {
            game.setScreen(game.scores);

        }

        if (helpButton.isTouched(screenX, screenY, width, height))
        {
            game.setScreen(game.help);

        }

        return true;
    }

    @Override
    public final boolean touchUp(int screenX, int screenY, int pointer, int button)
    {
        return false;
    }

    @Override
    public final boolean touchDragged(int screenX, int screenY, int pointer)
    {
        return false;
    }

    @Override
    public final boolean mouseMoved(int screenX, int screenY)
    {
        return false;
    }

    @Override
    public final boolean scrolled(int amount)
    {
        return false;
    }

}
