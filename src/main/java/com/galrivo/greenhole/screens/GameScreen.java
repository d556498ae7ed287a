/*
 * Runs a round of play and its pause menu. show picks a random background and builds the buttons;
 * when mode is SURVIVOR it also builds the level, its renderer and the touchHandler, then makes
 * the batch and controller, starts the music and takes input. Each unpaused render updates the
 * controller, runs the renderer and leaves for the record or high-score screen once timeLeft drops
 * below zero. Paused renders draw only the next, home and reload buttons. The static
 * backgroundChanged flag lets requestBackgroundChange swap the background on the next render.
 */
package com.galrivo.greenhole.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.galrivo.greenhole.Assets;
import com.galrivo.greenhole.GreenholeGame;
import com.galrivo.greenhole.controller.SwitchController;
import com.galrivo.greenhole.controller.TouchHandler;
import com.galrivo.greenhole.level.GameLevel;
import com.galrivo.greenhole.level.Level;
import com.galrivo.greenhole.level.Level.GameMode;
import com.galrivo.greenhole.objects.Pickup;
import com.galrivo.greenhole.objects.SpecialDrop;
import com.galrivo.greenhole.objects.SpawnRequest;
import com.galrivo.greenhole.objects.FallingItem;
import com.galrivo.greenhole.objects.Token;
import com.galrivo.greenhole.objects.Token.TokenStatus;
import com.galrivo.greenhole.objects.Token.TokenType;
import com.galrivo.greenhole.render.LevelRenderer;

import java.util.ArrayList;

public final class GameScreen implements InputProcessor, Screen {

	/**
	 * Built by createLevel. The controller, the renderer and the touchHandler all work on it, and
	 * touchUp and touchDragged read its arrow buttons.
	 */
	private Level level;

    /** The renderer to be used for the current game level */
    private LevelRenderer stage;

    /** Controller for translating touch screen and keyboard input into model events */
    private SwitchController controller;

    /** Backing sprite batch */
    private SpriteBatch batch;
    
    private TextureRegion background;
    
    private Token pauseButton;
    
    private Token homeButton;
    
    private Token reloadButton;
    
    private Token nextButton;
    
    /**
     * A twelfth of the width and a tenth of the height, set in resize: 800 by 600 gives 66.67 by
     * 60. Every Token.draw call gets them.
     */
    private float cellWidth, cellHeight;
    
	private GreenholeGame game;
    
	private int screenWidth;
	private int screenHeight;
	
	/**
	 * Other screens set this before showing the game screen. show and createLevel build a round
	 * only for SURVIVOR.
	 */
	public GameMode mode;

	/**
	 * Holds what stage.run returned on the last unpaused frame. In SURVIVOR, a value below zero
	 * ends the round.
	 */
	private int timeLeft;
    
	private int backgroundIndex;
	private String backgroundIndexText;
	private String backgroundName;
	
	private TouchHandler touchHandler;
	
	/**
	 * Static so the static requestBackgroundChange can set it. Any value above zero makes the next
	 * render pick a new background and reset the flag to 0.
	 */
	private static int backgroundChanged = 0;
	
	/**
	 * While true, render skips the controller and the stage, and it draws next, home and reload in
	 * place of the sound and pause buttons.
	 */
	private boolean paused = false;
	
	/**
	 * Reset to true on each show. A touch on the sound button flips it, and unpausing restarts the
	 * music only while it is true.
	 */
	private boolean soundOn = true;
	
	private Token soundButton;
	
	public GameScreen(GreenholeGame mainGame) {
		
		game = mainGame;
		
	}

	
    @Override
    public void render(final float deltaTime) {
    	
    	if (backgroundChanged > 0) {
			
	    	
	  		// Math.random() * 11 lies in [0, 11) and casts to 0 through 10, so the index runs from
	  		// 2 to 12. For example, 0.95 gives 10, then 12 and "fondo12".
	  		backgroundIndex = 1 + (int) (Math.random() * 11) + 1;
	  	    	
	  	  	backgroundIndexText = Integer.toString(backgroundIndex);
	  	    	
	  	  	backgroundName = "fondo" + backgroundIndexText;
	     	  	
	     	background = Assets.uiAtlas.findRegion(backgroundName);
			
	     	backgroundChanged = 0;
			
		}
    	
    	// A white clear comes first, then the background is stretched over the whole window in
    	// pixels.
    	Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        this.batch.begin();
        
		this.batch.draw(this.background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        
        this.batch.end();
        
    	if (paused == false) {
        
    		this.controller.update(deltaTime);
    	
    		this.timeLeft = this.stage.run(deltaTime);
    		
    		// Only SURVIVOR ends a round here, and only once timeLeft is below zero; a value of 0
    		// keeps playing.
    		if (mode == GameMode.SURVIVOR && timeLeft < 0) {
    			
    			Assets.dieSound.play();
    			
    			// The die sound plays and newBgMusic stops here. The level music is stopped by
    			// hide.
    			Assets.newBgMusic.stop();
    			// A selected index of 0 or more is the place of a new record, which the record
    			// screen shows. Otherwise the game goes to the high scores.
    			if (stage.getSelectedIndex()>=0) {
    				game.recordScreen.setRecordIndex(stage.getSelectedIndex());
    		    	game.setScreen(game.recordScreen);
    			} else {
    				game.setScreen(game.highScoresScreen);
    			}
    			
    		}
    		

    		// The buttons are drawn after stage.run, so they sit over anything it drew this frame.
    		this.batch.begin();
			Token.draw(this.soundButton, cellWidth, cellHeight, this.batch);
			this.batch.end();
    		
    		this.batch.begin();
			Token.draw(this.pauseButton, cellWidth, cellHeight, this.batch);
			this.batch.end();	
			
    	} else {
    		
    		// Paused frames neither update the controller nor run the stage, so the round stands
    		// still and timeLeft keeps its last value.
    		this.batch.begin();
    		Token.draw(this.nextButton, cellWidth, cellHeight, this.batch);
    		Token.draw(this.homeButton, cellWidth, cellHeight, this.batch);
			Token.draw(this.reloadButton, cellWidth, cellHeight, this.batch);
			this.batch.end();
    		
    		
    	}
    }
    
    /**
     * Only raises the shared flag. Whichever GameScreen renders next picks the new background.
     */
    public static void requestBackgroundChange(int pantallaPrint) {
    	
    	backgroundChanged = 1;
    	
    } 

    @Override
    public void resize(int width, int height) {
    	
        // stage is made in show, so show must have run in SURVIVOR mode before this call.
        this.stage.resize(width, height);
        this.screenWidth = width;
		this.screenHeight = height;
		this.cellWidth = width/12.0f;
		this.cellHeight = height/10.0f;

    }

    @Override
    public void show() {
    	
    	// Same pick as in render: an index from 2 to 12 and a name such as "fondo7".
    	backgroundIndex = 1 + (int) (Math.random() * 11) + 1;
    	
    	backgroundIndexText = Integer.toString(backgroundIndex);
    	
    	backgroundName = "fondo" + backgroundIndexText;
		
    	pauseButton = new Token(new Vector2(10.7f, 8.9f), 1.3f, 1.1f); 
    	pauseButton.setRegionByName("b_pause", Assets.effectsAtlas); 
    	
    	nextButton = new Token(new Vector2(5f, 4f), 2f, 2f); 
    	nextButton.setRegionByName("b_next", Assets.effectsAtlas); 
    	
    	homeButton = new Token(new Vector2(0.1f, 8.9f), 1.3f, 1.1f); 
    	homeButton.setRegionByName("b_home", Assets.effectsAtlas);
    	
    	reloadButton = new Token(new Vector2(1.5f, 8.9f), 1.3f, 1.1f); 
    	reloadButton.setRegionByName("b_reload", Assets.effectsAtlas);
    	
    	// The sound button gets its region from the soundOn check below.
    	soundButton = new Token(new Vector2(0f, 8.9f), 1.3f, 1.1f);
    	
    	paused = false;
    	
    	// Home stays disabled while play runs. touchDown enables it on pausing and disables it
    	// again on unpausing.
    	homeButton.setStatus(TokenStatus.DISABLED);
    	
    	// Each round starts with sound on, so the button shows "sound01" even if sound was off
    	// last round.
    	soundOn = true;
    	if (soundOn == true) {
    		soundButton.setRegionByName("sound01", Assets.effectsAtlas);
    	}
    	
        // Only SURVIVOR builds level, stage and touchHandler, so mode must be SURVIVOR before show().
        switch (mode) {
        case SURVIVOR:

        	// timeLeft is reset before it is handed to the new renderer.
        	this.timeLeft = 0;
        	
            createLevel();
        	
            // The fully qualified name is needed because the renderer shares this class's simple
            // name. The renderer of the last round is freed first, and so is the batch below.
            if (stage != null) stage.dispose();
            this.stage = new com.galrivo.greenhole.renderers.GameScreen(level, timeLeft);
        	
        	// The cast holds because createLevel builds a GameLevel for SURVIVOR.
        	touchHandler = new TouchHandler((GameLevel) level);
        	
            break;

        default:
            break;
        }
        
		background = Assets.uiAtlas.findRegion(backgroundName);
	
		if (batch != null) batch.dispose();
		batch = new SpriteBatch();
		
		// A new controller is made on each show for the current level. Releasing both directions
		// starts it with neither held.
		controller = new SwitchController(level);
		controller.releaseLeft();
		controller.releaseRight();
        
        Assets.levelMusic.setLooping(true);
    	Assets.levelMusic.setVolume(0.3f);
    	Assets.levelMusic.play();
		
    	// This screen takes all input until hide or dispose sets the processor to null.
    	Gdx.input.setInputProcessor(this);
    	
    }

    /** Builds the level for the current mode from its object and enemy spawn lists */
    private void createLevel() {
    	
    	// Any other mode leaves level as it was, which is null before the first SURVIVOR round.
    	switch (mode) {
    	case SURVIVOR:
    		
    		ArrayList<SpawnRequest> objectSpawns = new ArrayList<SpawnRequest>();
    		ArrayList<SpecialDrop> enemySpawns = new ArrayList<SpecialDrop>();
    		
    		enemySpawns.add(new SpecialDrop(Pickup.PickupKind.RED_KILLER, 2, false));
    		enemySpawns.add(new SpecialDrop(Pickup.PickupKind.BABA_EATER, 6, false));
    		enemySpawns.add(new SpecialDrop(Pickup.PickupKind.BABA_EATER, 7, false));
    		enemySpawns.add(new SpecialDrop(Pickup.PickupKind.BABA_EATER, 8, false));
    		
    		objectSpawns.add(new SpawnRequest(FallingItem.ItemType.ESTRELLAS, 2, false));
    		objectSpawns.add(new SpawnRequest(FallingItem.ItemType.LUNAS, 3, false));
    		objectSpawns.add(new SpawnRequest(FallingItem.ItemType.SOLES, 2, false));
    		objectSpawns.add(new SpawnRequest(FallingItem.ItemType.METEORITOS, 4, true));
    		objectSpawns.add(new SpawnRequest(FallingItem.ItemType.ASTEROIDES, 4, true));
    		objectSpawns.add(new SpawnRequest(FallingItem.ItemType.BOMBAS, 4, true));
    		
    		this.level = new GameLevel(0, objectSpawns, enemySpawns, 1, GameMode.SURVIVOR);
    		
    		break;
    		
    	default:
    		break;
    	}
    	
    }

    
    @Override
    public void hide() { 
    	
    	Gdx.input.setInputProcessor(null);
    	
    	// dispose() here only clears the input processor again. The batch, still drawn by the rest
    	// of a render that ends the round, is freed when show() builds the next one.
    	timeLeft = 0;
    	
    	dispose();
		
    	Assets.levelMusic.stop();
    	
    }


	@Override
	public void pause() {
		
		// An app pause freezes play like the pause button, but unlike that button it leaves home
		// disabled.
		paused = true;
		Assets.levelMusic.setLooping(false);
		Assets.levelMusic.pause();
		
	}


	@Override
	public void resume() {
		
		// An app resume also unpauses the game. The music comes back only if sound is on.
		paused = false;
		if (soundOn == true) {
			Assets.levelMusic.setLooping(true);
			Assets.levelMusic.play();
		}
		
	}

    
	@Override
    public void dispose() {
        
        Gdx.input.setInputProcessor(null);
        
	}

    
    /**
     * LEFT and RIGHT act only while unpaused. P toggles pause at any time without changing the
     * home button, and Z, X and C reach the touchHandler even while paused. Every key is reported
     * as handled.
     */
    @Override
    public boolean keyDown(final int keycode) {
        
    	if (paused == false) {
    	
    		if (keycode == Input.Keys.LEFT) {
    			// The slide sound plays at volume 0.1 on each press, and keyUp stops it when any
    			// key is released.
    			Assets.slideSound.play(0.1f);
    			this.controller.pressLeft();
    		}

    		if (keycode == Input.Keys.RIGHT) {
    			Assets.slideSound.play(0.1f);
    			this.controller.pressRight();
    		}
    		
    	}
    	
    	if (keycode == Input.Keys.P) {
    		if (paused == true) {
        		
        		paused = false;
        		
        		if (soundOn == true) {
        			Assets.levelMusic.setLooping(true);
        			Assets.levelMusic.play();
        		}
        	} else {
        		paused = true;
        		Assets.levelMusic.setLooping(false);
        		Assets.levelMusic.pause();
        	}
    	}
    	
    	if (keycode == Input.Keys.Z) {
    		
    		// Z, X and C stand in for taps at fixed points of an 800 by 600 screen, so they pass that
    		// size to the touchHandler and hit the power tokens whatever the window size.
    		touchHandler.handleTouch(63, 558, 800, 600);
    	
    	}
    	
    	if (keycode == Input.Keys.X) {
    		
    		touchHandler.handleTouch(162, 558, 800, 600);
    	
    	}
    	
    	if (keycode == Input.Keys.C) {
    		
    		touchHandler.handleTouch(239, 558, 800, 600);
    	
    	}
        
        return true;
        
    }

    
    @Override
    public boolean keyUp(final int keycode) {
    	
    	Assets.slideSound.stop();
    	
        // Releases are not gated by pause, so a key let go during pause still releases its
        // direction.
        if (keycode == Input.Keys.LEFT) {
            this.controller.releaseLeft();
        }
  
        if (keycode == Input.Keys.RIGHT) {
            this.controller.releaseRight();
        }
        
        return true;
    
    }

    
    @Override
    public boolean keyTyped(final char character) {
        return false;
    }

    
	/**
	 * The checks run in order, and each sees the paused value left by the one before. Home covers
	 * nearly the same corner as the sound button, so a tap there toggles sound while playing and
	 * leaves for the menu once paused.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {

		// The pause and next buttons both toggle pause. Next is drawn, and answers, only while
		// paused.
		if (pauseButton.overlapsTouch(screenX, screenY, screenWidth, screenHeight) || 
				(paused == true && nextButton.overlapsTouch(screenX, screenY, screenWidth, screenHeight))) {
			if (paused == true) {
				
				paused = false;
				
				if (soundOn == true) {
					Assets.levelMusic.setLooping(true);
					Assets.levelMusic.play();
				}
				
				homeButton.setStatus(TokenStatus.DISABLED);
			
				
			} else {
				paused = true;
				Assets.levelMusic.setLooping(false);
        		Assets.levelMusic.pause();
        		
        		homeButton.setStatus(TokenStatus.ENABLED);
		
			}
		}
		
		if (paused == false) {
		
			if (soundButton.overlapsTouch(screenX, screenY, screenWidth, screenHeight)) {
				if (soundOn == true) {
					soundOn = false;
					Assets.levelMusic.stop();
					soundButton.setRegionByName("sound02", Assets.effectsAtlas);
				} else {
					soundOn = true;
					Assets.levelMusic.setLooping(true);
					Assets.levelMusic.play();
					soundButton.setRegionByName("sound01", Assets.effectsAtlas);
				}
			}
		}
		
		// Home answers only when enabled, and touchDown enables it only on pausing.
		if (homeButton.overlapsTouch(screenX, screenY, screenWidth, screenHeight)) {
			if (homeButton.getStatus().equals(TokenStatus.ENABLED)) {

				Assets.buttonSound.play();
				// mode is set to SURVIVOR so the next show builds a survivor round.
				game.gameScreen.mode = GameMode.SURVIVOR;
				game.setScreen(game.menuScreen);
			} 	
		}
		
		// Reload, like next, is drawn and answers only while paused.
		if (paused == true && reloadButton.overlapsTouch(screenX, screenY, screenWidth, screenHeight)) {
			Assets.buttonSound.play();
			game.gameScreen.mode = GameMode.SURVIVOR;
			game.setScreen(game.optionsScreen);
		} 	
		
		// Every touch reaches the touchHandler, even when paused or when a button was hit.
		touchHandler.handleTouch(screenX, screenY, screenWidth, screenHeight);
		
		return true;
	}

	
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {

		// A lift over an arrow button releases that direction, and a lift anywhere else releases
		// nothing. Pause makes no difference here.
		for (Token control: level.getArrowButtons()) {

			if (control.overlapsTouch(screenX, screenY, screenWidth, screenHeight)) {

				if (control.type.equals(TokenType.LEFT)) {
		            controller.releaseLeft();
		        }
		  
		        if (control.type.equals(TokenType.RIGHT)) {
		            controller.releaseRight();
		        }
			} 
		}
		
		return true;
	}

	
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {

		if (paused == false) {
			// Sliding onto an arrow switches direction by releasing the opposite one before
			// pressing this one. A drag from the left arrow onto the right gives releaseLeft, then
			// pressRight.
			for (Token control: level.getArrowButtons()) {

				if (control.overlapsTouch(screenX, screenY, screenWidth, screenHeight)) {

					if (control.type.equals(TokenType.LEFT)) {
						controller.releaseRight();
						controller.pressLeft();
					}

					if (control.type.equals(TokenType.RIGHT)) {
						controller.releaseLeft();
						controller.pressRight();
					}
				}
			}
		}
		
		return true;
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
