package com.galrivo.greenhole;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.galrivo.greenhole.screens.GameOverScreen;
import com.galrivo.greenhole.screens.GameScreen;
import com.galrivo.greenhole.screens.HelpScreen;
import com.galrivo.greenhole.screens.IntroScreen;
import com.galrivo.greenhole.screens.LoadingScreen;
import com.galrivo.greenhole.screens.MenuScreen;
import com.galrivo.greenhole.screens.OptionsScreen;
import com.galrivo.greenhole.screens.PauseScreen;
import com.galrivo.greenhole.screens.ResultScreen;
import com.galrivo.greenhole.screens.StoryScreen;
import com.galrivo.greenhole.screens.SurvivorMenuScreen;

/**
 * Field names do not follow their types: helpScreen holds a PauseScreen, pauseScreen an
 * OptionsScreen, gameOverScreen a ResultScreen, gameScreen a HelpScreen, optionsScreen a
 * StoryScreen, and screen the GameScreen.
 */
public final class GreenholeGame extends Game {
    /**
     * One static AssetManager is shared by every screen.
     */
    public static AssetManager assetManager = new AssetManager();
    public ActionResolver platformHandler;
	public PauseScreen helpScreen;
	public OptionsScreen pauseScreen;
	public ResultScreen gameOverScreen;

	public LoadingScreen loadingScreen;
	public MenuScreen menuScreen;
	public HelpScreen gameScreen;
	public StoryScreen optionsScreen;
	public GameScreen screen;

	private IntroScreen introScreen;
	
	/**
	 * Main builds this game before the LwjglApplication, so these screen constructors run before
	 * libGDX has started.
	 */
	public GreenholeGame(ActionResolver handler){
		screen = new GameScreen(this);
		new GameOverScreen(this);
		loadingScreen = new LoadingScreen(this);
		new SurvivorMenuScreen(this);
		menuScreen = new MenuScreen(this);
		gameScreen = new HelpScreen(this);
		optionsScreen = new StoryScreen(this);
		helpScreen = new PauseScreen(this);
		pauseScreen = new OptionsScreen(this);
		gameOverScreen = new ResultScreen(this);
		introScreen = new IntroScreen(this);
		platformHandler = handler;
	}
	
	@Override public final void create() {
		// Play always starts on the intro screen. The other screens are reached through setScreen
		// calls in other code.
		this.setScreen(introScreen);
	}
}
