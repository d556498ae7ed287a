package com.galrivo.greenhole.screens;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Json;
import com.galrivo.greenhole.Assets;
import com.galrivo.greenhole.GreenholeGame;
import com.galrivo.greenhole.objects.Token;
import com.galrivo.greenhole.savedata.SaveStore;

public final class GameOverScreen extends BaseScreen {

	private GreenholeGame game;
	
	private int screenWidth;
	private int screenHeight;
	
	private Token playButton;
	
	/** Index of the record the run just saved; GameScreen sets it before showing this screen. */
	private int recordIndex;
	
	private long score;
	
	public GameOverScreen(GreenholeGame mainGame) {
		
		game = mainGame;
		
	}
	
	public void setRecordIndex(int index) {
		
		recordIndex = index;
		
	}
	
	@Override
	public void show() {

		loadBackground("p_over");
		
		super.show();
		
		// Position and size are in grid units and are drawn with cellWidth and cellHeight.
		playButton = new Token(new Vector2(9, 1), 2.2f, 1.3f); 
		playButton.setRegionByName("play2", buttonAtlas);
		
		// The record was saved by the run that just ended, so it is read back from the file.
		SaveStore saveStore = new Json().fromJson(SaveStore.class, Assets.loadData("hiscores.dat"));
		score = saveStore.getRecords().get(recordIndex).getScore();
		
	}
	
	@Override
	public void render(float delta) {
		
		super.render(delta);
		
		batch.begin();
		
		Token.draw(playButton, cellWidth, cellHeight, batch);
		
		drawNumber(score, 5.0f, 5.0f, .3f, .3f);
		
		batch.end();
	}
	
	@Override
	public void resize(int width, int height) {
		
		// The pixel size is kept because overlapsTouch needs it to test touch coordinates.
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
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		
		// Every touch is consumed. Only a touch on the play button leaves for the menu screen.
		if (playButton.overlapsTouch( screenX, screenY, screenWidth, screenHeight)) {
			game.setScreen(game.menuScreen);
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
