package com.galrivo.greenhole.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.galrivo.greenhole.Assets;

import java.util.ArrayList;

/**
 * Shared base of the menu screens: a full-window background, the button atlas, the batch and the
 * size of one cell of the 12 by 10 grid that buttons are placed on. It is its own input
 * processor, and a subclass overrides only the input methods it needs.
 */
public abstract class BaseScreen implements Screen, InputProcessor {

	protected SpriteBatch batch;

	protected TextureAtlas buttonAtlas;

	/** Pixel size of one grid cell, set by resize. Token.draw takes both. */
	protected float cellWidth, cellHeight;

	private TextureRegion background;

	/**
	 * Called before super.show(). The region is looked up in the screens atlas, so it needs the
	 * atlases to have been loaded.
	 */
	public void loadBackground(String regionName) {
		background = Assets.uiAtlas.findRegion(regionName);
	}

	@Override
	public void show() {
		// Created here, not in the constructor, because the screens are built before libGDX starts.
		// The batch of the last show is freed first.
		if (batch != null) batch.dispose();
		batch = new SpriteBatch();
		buttonAtlas = Assets.effectsAtlas;
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void render(float delta) {
		drawBackground();
	}

	/**
	 * Clears the screen and stretches the background over the whole window.
	 */
	public void drawBackground() {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		// The screen is a 12 by 10 grid, as in GameScreen.
		cellWidth = width / 12.0f;
		cellHeight = height / 10.0f;
	}

	@Override
	public void hide() {
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public void dispose() {
		batch.dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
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

	/**
	 * Draws each decimal digit as the atlas region "a" followed by that character, left to right,
	 * 0.3 units apart; 205 draws a2, a0 and a5 at posX, posX+0.3 and posX+0.6. Positions and sizes
	 * are in screen units multiplied by cellWidth and cellHeight.
	 */
	protected void drawNumber(long number, float posX, float posY, float width, float height) {

		TextureRegion numberRegion;

		String numberAsString = Long.toString(number);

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
}
