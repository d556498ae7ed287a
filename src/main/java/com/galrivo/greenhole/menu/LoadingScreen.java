/*
 * Shows a loading image while the game's shared AssetManager reads atlases, sounds and music, then
 * hands the results to the rest of the game. show queues the paths and creates a batch and the
 * loading texture. render calls update each frame and draws the image through drawBackground. On
 * the frame update reports completion, render copies loaded assets and atlas regions into Assets
 * static fields, writes a default hiscores file if none exists locally, and switches mainGame to
 * its story screen. show must run before render and dispose, because both use the objects show
 * creates, and render may only fetch paths that show queued.
 */
package com.galrivo.greenhole.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.galrivo.greenhole.Assets;
import com.galrivo.greenhole.GreenholeGame;
import com.galrivo.greenhole.savedata.SaveStore;
import com.galrivo.greenhole.savedata.SaveRecord;
import com.galrivo.greenhole.screens.BaseScreen;

/**
 * Queues every asset in show, polls the shared AssetManager each frame in render, copies the
 * loaded assets into the Assets statics, and then moves to the story screen.
 */
public final class LoadingScreen extends BaseScreen implements Screen{
	
	/**
	 * The owning game, used only to switch to its storyScreen once every queued asset has loaded.
	 */
	private GreenholeGame mainGame;
	/**
	 * Read from an internal file in show, drawn stretched every frame and released in dispose. It
	 * and loadingBatch stay null until show runs, so drawBackground and dispose both rely on show
	 * having been called first.
	 */
	private Texture loadingTexture;
	/**
	 * Made in show for this screen alone; it draws nothing but the loading texture.
	 */
	private SpriteBatch loadingBatch;
	
	/**
	 * Only stores the game; nothing is queued or created until show runs.
	 */
	public LoadingScreen(GreenholeGame game) {
		this.mainGame = game;

	}

	/**
	 * Each call draws the loading image whether or not loading has finished, so the screen never
	 * goes blank while assets are read.
	 */
	@Override
	public void render(float delta) {	
		// update() loads a little per call and returns true only once everything queued is
		// finished. Until then, only the loading image is drawn. Each get below needs its path to
		// have been queued in show. AssetManager.get throws for a path that is not loaded.
		if(GreenholeGame.assetManager.update()) {
			// The atlases are fetched first because the region lookups further down read
			// Assets.effectsAtlas, Assets.uiAtlas and Assets.gpsAtlas.
			Assets.effectsAtlas = GreenholeGame.assetManager.get("actors.pack", TextureAtlas.class);
			// mainAtlas and characterAtlas are stored but not read by any region lookup in this
			// method.
			Assets.mainAtlas = GreenholeGame.assetManager.get("settings.pack", TextureAtlas.class);
			Assets.uiAtlas = GreenholeGame.assetManager.get("pantallas.pack", TextureAtlas.class);
			Assets.characterAtlas = GreenholeGame.assetManager.get("historia.pack", TextureAtlas.class);
			Assets.gpsAtlas = GreenholeGame.assetManager.get("gps.pack", TextureAtlas.class);
			
			// Bidi actor
			Assets.hurtSound = GreenholeGame.assetManager.get("soundfx/bidi-hurt.wav", Sound.class);
			Assets.slideSound = GreenholeGame.assetManager.get("soundfx/bidi-slide.wav", Sound.class);
			// Bullet
			Assets.bulletSound = GreenholeGame.assetManager.get("soundfx/bullet-rk.wav", Sound.class);
			// gui actor
			Assets.buttonSound = GreenholeGame.assetManager.get("soundfx/button-selection.wav", Sound.class);
			// Each Sound field holds the instance the AssetManager keeps for that path, so every
			// place that reads the field plays the same loaded sound rather than a copy.
			Assets.bulletOverlapSound = GreenholeGame.assetManager.get("soundfx/overlap-bullet.wav", Sound.class);
			Assets.goodOverlapSound = GreenholeGame.assetManager.get("soundfx/overlap-goodguys.wav", Sound.class);
			Assets.reducerOverlapSound = GreenholeGame.assetManager.get("soundfx/overlap-reductor.wav", Sound.class);
			Assets.specialItemSound = GreenholeGame.assetManager.get("soundfx/overlap-specialItem.wav", Sound.class);
			// common actor
			GreenholeGame.assetManager.get("soundfx/move.wav", Sound.class);
			Assets.dieSound = GreenholeGame.assetManager.get("soundfx/bidi-die.wav", Sound.class);
			Assets.giftOpenSound = GreenholeGame.assetManager.get("soundfx/gift-open.wav", Sound.class);
			Assets.dontSound = GreenholeGame.assetManager.get("soundfx/dont.wav", Sound.class);
			// enemy actor
			Assets.fartSound = GreenholeGame.assetManager.get("soundfx/fart.wav", Sound.class);
			Assets.bounceSound = GreenholeGame.assetManager.get("soundfx/boing.wav", Sound.class);
			Assets.fallSound = GreenholeGame.assetManager.get("soundfx/explosion.wav", Sound.class);
			Assets.popoFallSound = GreenholeGame.assetManager.get("soundfx/poop.wav", Sound.class);
			GreenholeGame.assetManager.get("soundfx/greenmist.wav", Sound.class);
			// special
			Assets.specialUsedSound = GreenholeGame.assetManager.get("soundfx/special-used.wav", Sound.class);
			GreenholeGame.assetManager.get("soundfx/nota.wav", Sound.class);
			Assets.bonusSound = GreenholeGame.assetManager.get("soundfx/explosion-special.wav", Sound.class);
			
			// These fields hold the manager's Music instances; nothing in this screen starts
			// playback.
			Assets.mainMusic = GreenholeGame.assetManager.get("bgsound/main_bg.ogg", Music.class);
			Assets.newBgMusic = GreenholeGame.assetManager.get("bgsound/newbg.ogg", Music.class);
			Assets.helpMusic = GreenholeGame.assetManager.get("bgsound/help.ogg", Music.class);
			Assets.levelMusic = GreenholeGame.assetManager.get("bgsound/level_bg.ogg", Music.class);
			
			// Extract texture regions from atlas
			Assets.redKiller01Region = Assets.effectsAtlas.findRegion("red_killer01");
			// findRegion returns null instead of throwing when a name is not in the atlas, so a
			// misspelled region name here only surfaces later, where that region is used.
			Assets.redKiller02Region = Assets.effectsAtlas.findRegion("red_killer02");
			Assets.ballButtonRegion = Assets.effectsAtlas.findRegion("balling01");
			Assets.helmetRegion = Assets.effectsAtlas.findRegion("casquito");
			Assets.disintegratorRegion = Assets.effectsAtlas.findRegion("desintegrador");
			Assets.giftRegion = Assets.effectsAtlas.findRegion("gift");
			Assets.helmetButtonRegion = Assets.effectsAtlas.findRegion("casquito01");
			Assets.laserButtonRegion = Assets.effectsAtlas.findRegion("desintegrador01");
			Assets.gift01Region = Assets.effectsAtlas.findRegion("gift01");
			Assets.speedRayRegion = Assets.effectsAtlas.findRegion("veloz");
			Assets.fastLaserButtonRegion = Assets.effectsAtlas.findRegion("veloz01");
			Assets.star01Region = Assets.effectsAtlas.findRegion("power01");
			Assets.star02Region = Assets.effectsAtlas.findRegion("power02");
			Assets.star03Region = Assets.effectsAtlas.findRegion("power03");
			Assets.star04Region = Assets.effectsAtlas.findRegion("power04");
			Assets.star05Region = Assets.effectsAtlas.findRegion("power05");
			Assets.effectsAtlas.findRegion("help_casco");
			Assets.effectsAtlas.findRegion("help_pelota");
			Assets.effectsAtlas.findRegion("help_reductor");
			Assets.effectsAtlas.findRegion("help_reloj");
			Assets.effectsAtlas.findRegion("help_veloz");
			// Each paddle state has a pair of regions: the name ending in 01 is stored in the
			// still field and the one ending in 02 in the matching Moving field, with the letter
			// prefix choosing the state.
			Assets.paddleNormalRegion = Assets.effectsAtlas.findRegion("bidi01");
			Assets.paddleNormalMovingRegion = Assets.effectsAtlas.findRegion("bidi02");
			Assets.paddleProtegidoRegion = Assets.effectsAtlas.findRegion("cbidi01");
			Assets.paddleProtegidoMovingRegion = Assets.effectsAtlas.findRegion("cbidi02");
			Assets.paddleArmaReductorRegion = Assets.effectsAtlas.findRegion("dbidi01");
			Assets.paddleArmaReductorMovingRegion = Assets.effectsAtlas.findRegion("dbidi02");
			Assets.paddleVelozRegion = Assets.effectsAtlas.findRegion("vbidi01");
			Assets.paddleVelozMovingRegion = Assets.effectsAtlas.findRegion("vbidi02");
			Assets.paddleVelozProtegidoRegion = Assets.effectsAtlas.findRegion("vcbidi01");
			Assets.paddleVelozProtegidoMovingRegion = Assets.effectsAtlas.findRegion("vcbidi02");
			Assets.paddleVelozReductorRegion = Assets.effectsAtlas.findRegion("vdbidi01");
			Assets.paddleVelozReductorMovingRegion = Assets.effectsAtlas.findRegion("vdbidi02");
			// The h-prefixed names come in the same still and moving pairs but cover only the
			// normal and reductor states.
			Assets.paddleHNormalRegion = Assets.effectsAtlas.findRegion("hbidi01");
			Assets.paddleHNormalMovingRegion = Assets.effectsAtlas.findRegion("hbidi02");
			Assets.paddleHArmaReductorRegion = Assets.effectsAtlas.findRegion("hdbidi01");
			Assets.paddleHArmaReductorMovingRegion = Assets.effectsAtlas.findRegion("hdbidi02");
			Assets.controlButtonRegion = Assets.effectsAtlas.findRegion("b_next");
			Assets.clockButtonRegion = Assets.effectsAtlas.findRegion("c_reloj01");
			Assets.effectsAtlas.findRegion("c_reloj02");
			Assets.baba01Region = Assets.effectsAtlas.findRegion("baba01");
			Assets.baba02Region = Assets.effectsAtlas.findRegion("baba02");
			Assets.goodCollisionRegion = Assets.effectsAtlas.findRegion("bien01");
			Assets.badCollisionRegion = Assets.effectsAtlas.findRegion("mal02");
			Assets.upsCollisionRegion = Assets.effectsAtlas.findRegion("fuchi01");
			// This region comes from the screens atlas, unlike the actor regions around it.
			Assets.bombRegion = Assets.uiAtlas.findRegion("bomba_survivor");
			Assets.bulletCollisionRegion = Assets.effectsAtlas.findRegion("boom");
			Assets.auchRegion = Assets.effectsAtlas.findRegion("auch");
			Assets.upsRegion = Assets.effectsAtlas.findRegion("ups");
			Assets.greatRegion = Assets.effectsAtlas.findRegion("great");
			Assets.goodRegion = Assets.effectsAtlas.findRegion("good");
			// Each score popup field takes the region named p plus the same number, so p500Region
			// comes from "p500"; adding a value needs both a field in Assets and a region of that
			// name in the actors atlas.
			Assets.p50Region = Assets.effectsAtlas.findRegion("p50");
			Assets.p150Region = Assets.effectsAtlas.findRegion("p150");
			Assets.p200Region = Assets.effectsAtlas.findRegion("p200");
			Assets.p500Region = Assets.effectsAtlas.findRegion("p500");
			Assets.p1000Region = Assets.effectsAtlas.findRegion("p1000");
			Assets.p2000Region = Assets.effectsAtlas.findRegion("p2000");
			Assets.p3000Region = Assets.effectsAtlas.findRegion("p3000");
			Assets.p4000Region = Assets.effectsAtlas.findRegion("p4000");
			Assets.p5000Region = Assets.effectsAtlas.findRegion("p5000");
			Assets.p6000Region = Assets.effectsAtlas.findRegion("p6000");
			Assets.p7000Region = Assets.effectsAtlas.findRegion("p7000");
			Assets.p8000Region = Assets.effectsAtlas.findRegion("p8000");
			Assets.p9000Region = Assets.effectsAtlas.findRegion("p9000");
			Assets.p10000Region = Assets.effectsAtlas.findRegion("p10000");
			Assets.p20000Region = Assets.effectsAtlas.findRegion("p20000");
			Assets.p30000Region = Assets.effectsAtlas.findRegion("p30000");
			Assets.p40000Region = Assets.effectsAtlas.findRegion("p40000");
			Assets.p50000Region = Assets.effectsAtlas.findRegion("p50000");
			Assets.p60000Region = Assets.effectsAtlas.findRegion("p60000");
			Assets.p70000Region = Assets.effectsAtlas.findRegion("p70000");
			Assets.p80000Region = Assets.effectsAtlas.findRegion("p80000");
			Assets.p90000Region = Assets.effectsAtlas.findRegion("p90000");
			Assets.p100000Region = Assets.effectsAtlas.findRegion("p100000");
			// Five combo regions, numbered 21 through 25, each read into the field with the same
			// number.
			Assets.combo21Region = Assets.effectsAtlas.findRegion("combo21");
			Assets.combo22Region = Assets.effectsAtlas.findRegion("combo22");
			Assets.combo23Region = Assets.effectsAtlas.findRegion("combo23");
			Assets.combo24Region = Assets.effectsAtlas.findRegion("combo24");
			Assets.combo25Region = Assets.effectsAtlas.findRegion("combo25");
			Assets.m5Region = Assets.effectsAtlas.findRegion("m5");
			Assets.niebla = Assets.effectsAtlas.findRegion("nieblas01");
			Assets.effectsAtlas.findRegion("monstros");
			// The field name and region name differ here: slotRegion is read from the region
			// called "sombra".
			Assets.slotRegion = Assets.effectsAtlas.findRegion("sombra");
			// gps atlas
			Assets.gpsAtlas.findRegion("login");
			Assets.gpsAtlas.findRegion("leaderboards_services");
			Assets.gpsAtlas.findRegion("achievement_services");
			Assets.gpsAtlas.findRegion("sign_in");
			Assets.gpsAtlas.findRegion("sign_out");

			// Define hiscores to the system
			boolean hiscoresExists = Gdx.files.local("hiscores.dat").exists();
			if(!hiscoresExists) {
				SaveStore scores = new SaveStore();
				// Adds five identical entries, each SaveRecord(1, "1,1,1", 100, 0, 0), so a first
				// run starts with five rows.
				for(int i = 0; i < 5; i++) {
					scores.addRecord(new SaveRecord(1, "1,1,1", 100, 0, 0));
				}
				// Saved on the same frame, before the screen switch below.
				Assets.saveData("hiscores.dat",scores);
			}
	
			// setScreen hides this screen and shows the story. Because of that, this block runs on
			// a single frame only, unless show queues the assets again later.
			mainGame.setScreen(mainGame.storyScreen);	
		}
		// This draw still runs on the frame that switches screens, so the loading image is painted
		// one final time.
		drawBackground();
	}
	
	/**
	 * Nothing to do on resize, because drawBackground reads the window size on every frame.
	 */
	@Override
	public void resize(int width, int height) {
		
	}
	
	/**
	 * The AssetManager keeps its queue across a pause, and the next render simply calls update
	 * again, so neither pause nor resume needs code here.
	 */
	@Override
	public void pause() {
		
	}
	
	@Override
	public void resume() {
		
	}
	
	/**
	 * Releases only the two objects made in show; the assets fetched in render remain owned by the
	 * shared AssetManager and are still referenced from the Assets fields.
	 */
	@Override
	public void dispose() {
		loadingBatch.dispose();
		loadingTexture.dispose();
	}
	
	/**
	 * Nothing is freed on hide, so the batch and texture live on after the switch to the story
	 * screen until dispose is called.
	 */
	@Override
	public void hide() {
		
	}
	
	/**
	 * The order of these load calls need not match the order of the gets in render; a get only
	 * needs its path and type to be in the queue and finished.
	 */
	@Override
	public void show() {
		
		// Loading is asynchronous. These calls only queue the paths, and the files are read during
		// the update calls in render. Any path fetched in render must be listed here.
		GreenholeGame.assetManager.load("actors.pack", TextureAtlas.class);
		GreenholeGame.assetManager.load("settings.pack", TextureAtlas.class);
		GreenholeGame.assetManager.load("pantallas.pack", TextureAtlas.class);
		GreenholeGame.assetManager.load("historia.pack", TextureAtlas.class);
		GreenholeGame.assetManager.load("gps.pack", TextureAtlas.class);

		// Bidi actor
		GreenholeGame.assetManager.load("soundfx/bidi-hurt.wav", Sound.class);
		GreenholeGame.assetManager.load("soundfx/bidi-slide.wav", Sound.class);
		// Bullet
		GreenholeGame.assetManager.load("soundfx/bullet-reductor.wav", Sound.class);
		GreenholeGame.assetManager.load("soundfx/bullet-rk.wav", Sound.class);
		// gui actors
		GreenholeGame.assetManager.load("soundfx/button-selection.wav", Sound.class);
		GreenholeGame.assetManager.load("soundfx/overlap-bullet.wav", Sound.class);
		GreenholeGame.assetManager.load("soundfx/overlap-goodguys.wav", Sound.class);
		GreenholeGame.assetManager.load("soundfx/overlap-reductor.wav", Sound.class);
		GreenholeGame.assetManager.load("soundfx/overlap-specialItem.wav", Sound.class);
		// common actor
		GreenholeGame.assetManager.load("soundfx/move.wav", Sound.class);
		GreenholeGame.assetManager.load("soundfx/bidi-die.wav", Sound.class);
		GreenholeGame.assetManager.load("soundfx/gift-open.wav", Sound.class);
		GreenholeGame.assetManager.load("soundfx/dont.wav", Sound.class);
		// enemy actor
		GreenholeGame.assetManager.load("soundfx/fart.wav", Sound.class);
		GreenholeGame.assetManager.load("soundfx/boing.wav", Sound.class);
		GreenholeGame.assetManager.load("soundfx/explosion.wav", Sound.class);
		GreenholeGame.assetManager.load("soundfx/poop.wav", Sound.class);
		GreenholeGame.assetManager.load("soundfx/greenmist.wav", Sound.class);
		// special
		GreenholeGame.assetManager.load("soundfx/special-used.wav", Sound.class);
		GreenholeGame.assetManager.load("soundfx/nota.wav", Sound.class);
		GreenholeGame.assetManager.load("soundfx/explosion-special.wav", Sound.class);

	
		// Music paths are queued like the sounds; render fetches main_bg, newbg, help and level_bg
		// among them.
		GreenholeGame.assetManager.load("bgsound/level_bg.ogg", Music.class);
		GreenholeGame.assetManager.load("bgsound/history_bg.ogg", Music.class);
		GreenholeGame.assetManager.load("bgsound/historyold_bg.ogg", Music.class);
		GreenholeGame.assetManager.load("bgsound/score.ogg", Music.class);
		GreenholeGame.assetManager.load("bgsound/help.ogg", Music.class);
		GreenholeGame.assetManager.load("bgsound/main_bg.ogg", Music.class);
		GreenholeGame.assetManager.load("bgsound/screen_bg.ogg", Music.class);
		GreenholeGame.assetManager.load("bgsound/screen_bg.ogg", Music.class);
		GreenholeGame.assetManager.load("bgsound/newbg.ogg", Music.class);
		
		// The batch and texture are created in show because drawBackground uses them on every render
		// call, including the very first.
		loadingBatch = new SpriteBatch();
		// Loaded directly rather than through the AssetManager, so the image is ready on the first
		// render, before update has finished anything.
		loadingTexture = new Texture(Gdx.files.internal("loading/p_loading.png"));
	}
	
	/**
	 * Overrides the BaseScreen hook; in this class only render calls it, once per frame.
	 */
	@Override
	public void drawBackground() {
		// The screen is cleared every frame, before the full-screen image is drawn over it.
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The draw must sit between begin and end; the batch sends its queued sprite to the GPU at
		// end.
		loadingBatch.begin();
			// The loading image is stretched to the current window size, whatever its aspect
			// ratio.
			loadingBatch.draw(loadingTexture, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		loadingBatch.end();
	}
	
}
