/*
 * Builds every screen once, in the constructor, each holding a reference back to this game so it
 * can switch to the others, and keeps them in fields for reuse. Once libGDX is running, create()
 * shows the loading screen first. The asset manager is static, so all screens share the same
 * loaded assets.
 */
package com.galrivo.greenhole;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.assets.AssetManager;
import com.galrivo.greenhole.menu.HighScoresScreen;
import com.galrivo.greenhole.menu.LoadingScreen;
import com.galrivo.greenhole.screens.GameOverScreen;
import com.galrivo.greenhole.screens.GameScreen;
import com.galrivo.greenhole.screens.HelpScreen;
import com.galrivo.greenhole.screens.OptionsScreen;
import com.galrivo.greenhole.screens.StoryScreen;
import com.galrivo.greenhole.screens.SurvivorMenuScreen;

/**
 * recordScreen is the game-over screen that shows a new record, and introScreen the asset loader.
 */
public final class GreenholeGame extends Game {
    /**
     * Created when the class loads, before any screen exists, and shared by every instance of the
     * game.
     */
    public static AssetManager assetManager = new AssetManager();
    public ActionResolver platformHandler;
	public GameOverScreen recordScreen;
	public OptionsScreen optionsScreen;
	public GameOverScreen gameOverScreen;

	public SurvivorMenuScreen menuScreen;
	public HighScoresScreen highScoresScreen;
	public HelpScreen helpScreen;
	public StoryScreen storyScreen;
	public GameScreen gameScreen;

	private LoadingScreen introScreen;
	
	/**
	 * The handler is stored after all screens are built, so platformHandler is still null while
	 * their constructors run.
	 */
	public GreenholeGame(ActionResolver handler){
		gameScreen = new GameScreen(this);
		menuScreen = new SurvivorMenuScreen(this);
		highScoresScreen = new HighScoresScreen(this);
		helpScreen = new HelpScreen(this);
		storyScreen = new StoryScreen(this);
		recordScreen = new GameOverScreen(this);
		optionsScreen = new OptionsScreen(this);
		gameOverScreen = new GameOverScreen(this);
		introScreen = new LoadingScreen(this);
		platformHandler = handler;
	}
	
	/**
	 * libGDX calls this once its graphics context is ready, which is why the first screen is set
	 * here and not in the constructor.
	 */
	@Override public final void create() {
		this.setScreen(introScreen);
	}
}
