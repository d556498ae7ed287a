/*
 * Shows a four-page help sequence, one full-screen image per page from the UI atlas, with next,
 * previous and home buttons. show() puts the game screen into survivor mode, builds the buttons,
 * starts on page 1 and swaps the menu music for the help track. touchDown moves the page counter
 * and rebuilds the region name from it. render looks that name up each frame and, from the page
 * number, sets which buttons are enabled and drawn. A button answers touches according to the
 * status render last gave it.
 */
package com.galrivo.greenhole.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.Assets;
import com.galrivo.greenhole.GreenholeGame;
import com.galrivo.greenhole.level.Level;
import com.galrivo.greenhole.objects.Token;

public final class HelpScreen extends BaseScreen {

	private GreenholeGame game;

	public HelpScreen(GreenholeGame mainGame) {
		game = mainGame;
	}

	// Declaración de botones y posiciones
	private int screenWidth;
	private int screenHeight;
	private Token homeButton;
	private Token nextButton;
	private Token prevButton;
	private TextureRegion helpRegion;

	private TextureAtlas atlas;
	private String pageText;
	private int page;
	private String pageName;

	@Override
	public void show() {
		game.gameScreen.mode = Level.GameMode.SURVIVOR;
		loadBackground("p_help1");
		super.show();

		// inicializar los botones y sprites
		// Botón 1
		homeButton = new Token(new Vector2(0.0f, 1.5f), 1.3f, 1.1f);
		homeButton.setRegionByName("b_home", buttonAtlas);
		// Botón 2
		nextButton = new Token(new Vector2(10.5f, 1.5f), 1.3f, 1.1f);
		nextButton.setRegionByName("b_next", buttonAtlas);
		// Botón 3
		prevButton = new Token(new Vector2(0.0f, 1.5f), 1.3f, 1.1f);
		prevButton.setRegionByName("b_next", buttonAtlas);
		// inicializar variables de pagina.
		page = 1;
		pageText = Integer.toString(page);
		// Page names run from p_help1 to p_help4; page 3 gives "p_help3".
		pageName = "p_help" + (pageText);
		atlas = Assets.uiAtlas;
		// This screen draws with a batch of its own, so the one super.show() made is freed.
		batch.dispose();
		batch = new SpriteBatch();

		// Stops the previous track and loops this screen's music. Every exit from the screen stops
		// helpMusic.
		Assets.mainMusic.setLooping(false);
		Assets.mainMusic.stop();
		Assets.helpMusic.setLooping(true);
		Assets.helpMusic.play();
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Looked up every frame because touchDown only changes pageName; the region is stretched
		// over the whole window.
		helpRegion = atlas.findRegion(pageName);
		batch.begin();
		batch.draw(helpRegion, 0, 0, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		if (page == 1) {
			nextButton.setStatus(Token.TokenStatus.ENABLED);
			homeButton.setStatus(Token.TokenStatus.ENABLED);
			prevButton.setStatus(Token.TokenStatus.DISABLED);
			Token.draw(nextButton, cellWidth, cellHeight, batch);
			Token.draw(homeButton, cellWidth, cellHeight, batch);
		}
		// Pages 2 and 3 disable home, which is not drawn there and shares previous's spot; the
		// DISABLED writes followed by ENABLED leave next and previous enabled.
		if ((page > 1) && (page < 4)) {
			homeButton.setStatus(Token.TokenStatus.DISABLED);
			nextButton.setStatus(Token.TokenStatus.DISABLED);
			nextButton.setStatus(Token.TokenStatus.ENABLED);
			prevButton.setStatus(Token.TokenStatus.DISABLED);
			prevButton.setStatus(Token.TokenStatus.ENABLED);
			Token.draw(nextButton, cellWidth, cellHeight, batch);
			Token.drawFlipped(prevButton, cellWidth, cellHeight, batch);
		}
		// Disabling next stops the page from going past 4; home keeps the DISABLED status that
		// pages 2 and 3 gave it.
		if (page == 4) {
			prevButton.setStatus(Token.TokenStatus.DISABLED);
			prevButton.setStatus(Token.TokenStatus.ENABLED);
			nextButton.setStatus(Token.TokenStatus.DISABLED);
			Token.drawFlipped(prevButton, cellWidth, cellHeight, batch);
		}
		this.batch.end();
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
		// Passed to overlapsTouch together with the touch point on every touch test.
		screenWidth = width;
		screenHeight = height;
	}

	@Override
	public void hide() {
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
		// Every key is reported as handled, but only back leaves, stopping the help music before
		// the menu is shown.
		if (keycode == Keys.BACK) {
			Assets.helpMusic.stop();
			game.setScreen(game.menuScreen);
		}
		return true;

	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if ((homeButton.overlapsTouch(screenX, screenY, screenWidth,
				screenHeight))
				&& (homeButton.getStatus().equals(Token.TokenStatus.ENABLED))) {
			Assets.helpMusic.stop();
			game.setScreen(game.menuScreen);
		}
		if ((nextButton.overlapsTouch(screenX, screenY, screenWidth,
				screenHeight))
				&& (nextButton.getStatus().equals(Token.TokenStatus.ENABLED))) {
			// From page 1 this gives page 2 and "p_help2"; the new image appears on the next
			// render.
			page = page + 1;
			pageText = Integer.toString(page);
			pageName = "p_help" + (pageText);
		}
		if ((prevButton.overlapsTouch(screenX, screenY, screenWidth,
				screenHeight))
				&& (prevButton.getStatus().equals(Token.TokenStatus.ENABLED))) {
			page = page - 1;
			pageText = Integer.toString(page);
			pageName = "p_help" + (pageText);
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
