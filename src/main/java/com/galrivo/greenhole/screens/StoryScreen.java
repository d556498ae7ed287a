/*
 * Shows an eight-page story, one full-window image per page, with next, prev and play buttons.
 * show sets page 1, builds the buttons, swaps in its own batch and starts newBgMusic. render looks
 * up the page image by name each frame and draws it with the buttons. Touches and the Back key
 * turn pages or leave for the options or menu screen, and every exit stops the music and sets the
 * game screen's mode to SURVIVOR.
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
import com.galrivo.greenhole.level.Level.GameMode;
import com.galrivo.greenhole.objects.Token;

public final class StoryScreen extends BaseScreen {

	private GreenholeGame game;
	
	private int screenWidth;
	private int screenHeight;
	
	private Token nextButton;
	private Token prevButton;
	private Token playButton;
	
	private TextureRegion background;
	
	private TextureAtlas atlas;
	
	private String pageText;
	private int pageNumber;
	private String pageRegionName;
	
	public StoryScreen(GreenholeGame mainGame) {
		
		game = mainGame;
		
	}
	
	@Override
	public void show() {

		loadBackground("p_presentation");
		
		super.show();
		
		/* Tokens */
		nextButton = new Token(new Vector2(10.5f, 5), 1.5f, 1.3f); 
		nextButton.setRegionByName("b_next", buttonAtlas);
		
		prevButton = new Token(new Vector2(0, 5), 1.5f, 1.3f); 
		// prev reuses the next arrow image, and render draws it flipped.
		prevButton.setRegionByName("b_next", buttonAtlas);
		
		playButton = new Token(new Vector2(10.2f, 1), 1.8f, 1.3f); 
		playButton.setRegionByName("play", buttonAtlas);
		
		// Pages run from 1 to 8 and map to the region names "E1" to "E8".
		pageNumber =1;
		pageText = Integer.toString(pageNumber);
		pageRegionName = "E" + pageText;
		
		atlas = Assets.characterAtlas;
		
		// This screen draws with a batch of its own, so the one super.show() made is freed.
		batch.dispose();
		batch = new SpriteBatch();
		
        Assets.newBgMusic.setLooping(true);
        Assets.newBgMusic.play();
		
	}
	
	@Override
	public void render(float delta) {
		
		super.render(delta);
		
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// The region is looked up every frame, so a page change shows on the next render; page 3,
		// for example, draws "E3".
		background = atlas.findRegion(pageRegionName);
		
		batch.begin();
		
		batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		
		Token.draw(nextButton, cellWidth, cellHeight, batch);
		
		Token.drawFlipped(prevButton, cellWidth, cellHeight, batch);
		
		Token.draw(playButton, cellWidth, cellHeight, batch);
		
		batch.end();
		
	}
	
	
	@Override
	public void resize(int width, int height) {
		
		super.resize(width, height);
		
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
		// Back leaves the story for the menu screen.
		if (keycode == Keys.BACK) { 
			Assets.newBgMusic.stop();
			game.gameScreen.mode = GameMode.SURVIVOR;
			game.setScreen(game.menuScreen);
		}
		// Every key is reported as handled, not just Back.
		return true;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		
		if (nextButton.overlapsTouch(screenX, screenY, screenWidth, screenHeight)) {
			
			Assets.buttonSound.play();
			
			// Next walks up to page 8, and pressed there it leaves for the options screen instead:
			// from page 7, one press shows 8 and the next press leaves.
			if (pageNumber != 8) {
				pageNumber++;
				pageText = Integer.toString(pageNumber);
				
				pageRegionName = "E" + pageText;
			} else {
				Assets.newBgMusic.stop();	
				game.gameScreen.mode = GameMode.SURVIVOR;
				game.setScreen(game.optionsScreen);
			}
			
		}
		
		// Each button is tested on its own, so a touch over more than one triggers each of them.
		if (prevButton.overlapsTouch(screenX, screenY, screenWidth, screenHeight)) {
			
			Assets.buttonSound.play();
			
			// On the first page, prev leaves for the menu screen.
			if (pageNumber != 1) {
				pageNumber--;
				pageText = Integer.toString(pageNumber);
				
				pageRegionName = "E" + pageText;
			} else {
				Assets.newBgMusic.stop();
				game.gameScreen.mode = GameMode.SURVIVOR;
				game.setScreen(game.menuScreen);
			}
			
		}
		
		// Play skips the remaining pages and goes straight to the options screen.
		if (playButton.overlapsTouch(screenX, screenY, screenWidth, screenHeight)) {
			
			Assets.buttonSound.play();
			Assets.newBgMusic.stop();
			game.gameScreen.mode = GameMode.SURVIVOR;
			game.setScreen(game.optionsScreen);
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
