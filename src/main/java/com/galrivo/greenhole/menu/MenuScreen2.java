/*
 * Survival-mode menu. show sets the shared game screen to SURVIVOR mode, loads its background and
 * builds three buttons that render draws each frame. A touch opens the game, high-score or help
 * screen, and BACK returns to the main menu.
 */
package com.galrivo.greenhole.menu;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.GreenholeGame;
import com.galrivo.greenhole.level.Level;
import com.galrivo.greenhole.objects.Token;
import com.galrivo.greenhole.screens.BaseScreen;

public final class MenuScreen2 extends BaseScreen
{

    private GreenholeGame game;
    private int width, height;
    private Token startButton, scoresButton, helpButton;

    public MenuScreen2(GreenholeGame game)
    {
        super();
        this.game = game;
    }

    @Override
    public final void show()
    {
        // The mode is set on the shared game screen whenever this menu is shown, so Start always
        // launches survival mode.
        game.gameScreen.mode = Level.GameMode.SURVIVOR;
        loadBackground("p_menu_survivor");
        super.show();

        // The buttons are rebuilt on each show at y 6 and x 1, 4 and 7, 2.2 wide. Their spans
        // 1–3.2, 4–6.2 and 7–9.2 do not overlap, so a touch matches at most one of them.
        startButton = new Token(new Vector2(1f, 6f), 2.2f, 1.3f);
        startButton.setRegionByName("start", buttonAtlas);
        scoresButton = new Token(new Vector2(4f, 6f), 2.2f, 1.3f);
        scoresButton.setRegionByName("scores", buttonAtlas);
        helpButton = new Token(new Vector2(7f, 6f), 2.2f, 1.3f);
        helpButton.setRegionByName("help", buttonAtlas);

    }

    @Override
    public final void render(float delta)
    {
        super.render(delta);
        batch.begin();
        Token.draw(startButton, cellWidth, cellHeight, batch);
        Token.draw(scoresButton, cellWidth, cellHeight, batch);
        Token.draw(helpButton, cellWidth, cellHeight, batch);
        batch.end();

    }

    @Override
    public final void resize(int width, int height)
    {
        super.resize(width, height);

        // Kept for overlapsTouch, which maps screen touches onto button bounds. Both stay 0 until the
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
        // Returns true for every key, so all key events stop here even though only BACK acts.
        switch (keycode)
        {

        case Input.Keys.BACK:
            game.setScreen(game.menuScreen);
            break;
        }
        return true;
    }

    @Override
    public final boolean touchDown(int screenX, int screenY, int pointer, int button)
    {
        // Each button is tested on its own. All three use the stored width and height, which stay
        // 0 until the first resize.
        if (startButton.overlapsTouch(screenX, screenY, width, height))
        {
            game.setScreen(game.gameScreen);
        }

        if (scoresButton.overlapsTouch(screenX, screenY, width, height))
        {
            game.setScreen(game.highScoresScreen);

        }

        if (helpButton.overlapsTouch(screenX, screenY, width, height))
        {
            game.setScreen(game.helpScreen);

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
