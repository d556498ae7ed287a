/*
 * Presents a paged story: each frame it looks up the atlas region named "E" plus the current page
 * number, stretches it over the whole window and draws next, previous and play buttons on top.
 * show() must run before render or the touch handlers, since it builds the buttons, sets page 1
 * and picks the character atlas, and resize supplies the view size the hit tests use. Touch
 * handlers move the page between 1 and 8. Stepping past either end, pressing back or releasing
 * over play stops the looping music, sets survivor mode and switches screens.
 */
package com.galrivo.greenhole.menu;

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
import com.galrivo.greenhole.screens.BaseScreen;

public final class StoryScreen extends BaseScreen{
	
	private GreenholeGame mainGame;
	private Token nextButton;
	private Token previousButton;
	private Token playButton;
	private TextureRegion pageRegion;
	private TextureAtlas atlas;
	private int viewWidth, viewHeight;
	private String pageText;
	/**
	 * Kept within 1 to 8 by touchDown, and pageText and pageRegionName are recomputed from it on
	 * every change so the three stay in step.
	 */
	private int pageNumber;
	private String pageRegionName;

	public StoryScreen(GreenholeGame game) {
		this.mainGame = game;

	}
	
	@Override
	public void show() {
		 loadBackground("p_presentacion");
		 super.show();
		 /// next button
		 nextButton = new Token(new Vector2(10.5f,5), 1.5f, 1.3f);
		 nextButton.setRegionByName("b_next", buttonAtlas);
		 /// previous button
		 previousButton = new Token(new Vector2(0,5), 1.5f, 1.3f);
		 // Reuses the next-button image, and render draws it with drawFlipped so it appears
		 // mirrored.
		 previousButton.setRegionByName("b_next", buttonAtlas);
		 /// play
		 playButton = new Token(new Vector2(10.4f,1), 1.5f, 1.0f);
		 playButton.setRegionByName("play02", buttonAtlas);
		 /// page
		 pageNumber = 1; 
		 pageText = Integer.toString(pageNumber);
		 pageRegionName = "E"+pageText;
		 /// atlas
		 atlas = Assets.characterAtlas;
		 
		this.batch = new SpriteBatch();
		Assets.newBgMusic.setLooping(true);
		Assets.newBgMusic.play();
	}
	
	@Override
	public void render(float delta) {	
		super.render(delta)	;
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// get region
		pageRegion = atlas.findRegion(pageRegionName);
		this.batch.begin();
			batch.draw(pageRegion, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
			Token.draw(nextButton, cellWidth, cellHeight, batch);
			Token.drawFlipped(previousButton, cellWidth, cellHeight, batch);
			Token.draw(playButton, cellWidth, cellHeight, batch);
		this.batch.end();
		
	}
	
	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
		// overlapsTouch gets these sizes, so hit tests depend on resize having run.
		this.viewWidth = width;
		this.viewHeight = height;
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
	public void hide() {
		super.hide();
	}
	
	@Override
	public boolean keyDown(int keycode) {
		// Every key returns true, so all key events are consumed here, not only back.
		if(keycode == Keys.BACK) {
		    Assets.newBgMusic.stop();
			mainGame.gameScreen.mode = Level.GameMode.SURVIVOR;
			mainGame.setScreen(mainGame.menuScreen);
		}
		return true;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// next	
		if(nextButton.overlapsTouch(screenX, screenY, viewWidth, viewHeight)) {
		  Assets.buttonSound.play();
		  // 8 story pages
		  if(pageNumber!=8) {
		   pageNumber++;
	       pageText = Integer.toString(pageNumber);
		   pageRegionName = "E"+pageText;
		   // play
		  }else {
			  Assets.newBgMusic.stop();
			  mainGame.gameScreen.mode = Level.GameMode.SURVIVOR;
			  mainGame.setScreen(mainGame.optionsScreen);	
		  }
		}
		// previous
		if(previousButton.overlapsTouch(screenX, screenY, viewWidth, viewHeight)) {
            Assets.buttonSound.play();
 		    // On page 1 the previous button returns to the menu rather than going below 1.
 		    if(pageNumber!=1) {
		      pageNumber--;
	          pageText = Integer.toString(pageNumber);
		      pageRegionName = "E"+pageText;
		      // menu
 		    }else {
			   Assets.newBgMusic.stop();
			   mainGame.gameScreen.mode = Level.GameMode.SURVIVOR;
			   mainGame.setScreen(mainGame.menuScreen);
		    }
		}
		// play
		if(playButton.overlapsTouch(screenX, screenY, viewWidth, viewHeight)) {
			// Only swaps in the pressed image; the screen change waits for touchUp.
			playButton.setRegionByName("play", Assets.effectsAtlas);
			Assets.buttonSound.play();
		}
		return true;

	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		 // Restored on every release, so a press that started on play but ended elsewhere still
		 // gets its normal image back.
		 playButton.setRegionByName("play02", buttonAtlas);
		 // The game starts only when the release lands on play; a press that slides off only
		 // resets the image.
		 if(playButton.overlapsTouch(screenX, screenY, viewWidth, viewHeight)) {
			  Assets.newBgMusic.stop();
			  mainGame.gameScreen.mode = Level.GameMode.SURVIVOR;
			  mainGame.setScreen(mainGame.optionsScreen);			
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
