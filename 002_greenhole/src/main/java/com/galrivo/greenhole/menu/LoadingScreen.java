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
import com.galrivo.greenhole.GameData;
import com.galrivo.greenhole.MainGame;
import com.galrivo.greenhole.game.scores.HiScores;
import com.galrivo.greenhole.game.scores.ScoreEntry;

/**
 * Queues every asset in show, polls the shared AssetManager each frame in render, copies the
 * loaded assets into the Assets statics, and then moves to the menu screen.
 */
public final class LoadingScreen extends BaseScreen implements Screen{
	
	private MainGame mainGame;
	private Texture loadingTexture;
	private SpriteBatch loadingBatch;
	
	public LoadingScreen(MainGame g) {
		this.mainGame = g;

	}

	@Override
	public void render(float delta) {	
		// update() loads a little per call and returns true only once everything queued is
		// finished. Until then, only the loading image is drawn. Each get below needs its path to
		// have been queued in show. AssetManager.get throws for a path that is not loaded.
		if(MainGame.assetManager.update()) {
			// The atlases are fetched first because the region lookups further down read
			// Assets.actorsAtlas, Assets.screensAtlas and Assets.gpsAtlas.
			Assets.actorsAtlas = MainGame.assetManager.get("actors.pack", TextureAtlas.class);
			Assets.settingsAtlas = MainGame.assetManager.get("settings.pack", TextureAtlas.class);
			Assets.screensAtlas = MainGame.assetManager.get("pantallas.pack", TextureAtlas.class);
			Assets.storyAtlas = MainGame.assetManager.get("historia.pack", TextureAtlas.class);
			Assets.gpsAtlas = MainGame.assetManager.get("gps.pack", TextureAtlas.class);
			
			// Bidi actor
			Assets.bidiHurtSound = MainGame.assetManager.get("soundfx/bidi-hurt.wav", Sound.class);
			Assets.bidiSlideSound = MainGame.assetManager.get("soundfx/bidi-slide.wav", Sound.class);
			// Bullet
			Assets.bulletSound = MainGame.assetManager.get("soundfx/bullet-rk.wav", Sound.class);
			// gui actor
			Assets.buttonSound = MainGame.assetManager.get("soundfx/button-selection.wav", Sound.class);
			Assets.overlapBulletSound = MainGame.assetManager.get("soundfx/overlap-bullet.wav", Sound.class);
			Assets.overlapGoodSound = MainGame.assetManager.get("soundfx/overlap-goodguys.wav", Sound.class);
			Assets.overlapReductorSound = MainGame.assetManager.get("soundfx/overlap-reductor.wav", Sound.class);
			Assets.overlapSpecialSound = MainGame.assetManager.get("soundfx/overlap-specialItem.wav", Sound.class);
			// common actor
			Assets.moveSound = MainGame.assetManager.get("soundfx/move.wav", Sound.class);
			Assets.bidiDieSound = MainGame.assetManager.get("soundfx/bidi-die.wav", Sound.class);
			Assets.giftOpenSound = MainGame.assetManager.get("soundfx/gift-open.wav", Sound.class);
			Assets.dontSound = MainGame.assetManager.get("soundfx/dont.wav", Sound.class);
			// enemy actor
			Assets.fartSound = MainGame.assetManager.get("soundfx/fart.wav", Sound.class);
			Assets.boingSound = MainGame.assetManager.get("soundfx/boing.wav", Sound.class);
			Assets.explosionSound = MainGame.assetManager.get("soundfx/explosion.wav", Sound.class);
			Assets.poopSound = MainGame.assetManager.get("soundfx/poop.wav", Sound.class);
			Assets.greenMistSound = MainGame.assetManager.get("soundfx/greenmist.wav", Sound.class);
			// special
			Assets.specialUsedSound = MainGame.assetManager.get("soundfx/special-used.wav", Sound.class);
			Assets.notaSound = MainGame.assetManager.get("soundfx/nota.wav", Sound.class);
			Assets.explosionSpecialSound = MainGame.assetManager.get("soundfx/explosion-special.wav", Sound.class);
			
			Assets.mainMusic = MainGame.assetManager.get("bgsound/main_bg.ogg", Music.class);
			Assets.newBgMusic = MainGame.assetManager.get("bgsound/newbg.ogg", Music.class);
			Assets.helpMusic = MainGame.assetManager.get("bgsound/help.ogg", Music.class);
			Assets.levelMusic = MainGame.assetManager.get("bgsound/level_bg.ogg", Music.class);
			
			// Extract texture regions from atlas
			Assets.redKiller01Region = Assets.actorsAtlas.findRegion("red_killer01");
			Assets.redKiller02Region = Assets.actorsAtlas.findRegion("red_killer02");
			Assets.balling01Region = Assets.actorsAtlas.findRegion("balling01");
			Assets.casquitoRegion = Assets.actorsAtlas.findRegion("casquito");
			Assets.desintegradorRegion = Assets.actorsAtlas.findRegion("desintegrador");
			Assets.giftRegion = Assets.actorsAtlas.findRegion("gift");
			Assets.casquito01Region = Assets.actorsAtlas.findRegion("casquito01");
			Assets.desintegrador01Region = Assets.actorsAtlas.findRegion("desintegrador01");
			Assets.gift01Region = Assets.actorsAtlas.findRegion("gift01");
			Assets.actorsAtlas.findRegion("veloz");
			Assets.actorsAtlas.findRegion("veloz01");
			Assets.power01Region = Assets.actorsAtlas.findRegion("power01");
			Assets.power02Region = Assets.actorsAtlas.findRegion("power02");
			Assets.power03Region = Assets.actorsAtlas.findRegion("power03");
			Assets.power04Region = Assets.actorsAtlas.findRegion("power04");
			Assets.power05Region = Assets.actorsAtlas.findRegion("power05");
			Assets.actorsAtlas.findRegion("help_casco");
			Assets.actorsAtlas.findRegion("help_pelota");
			Assets.actorsAtlas.findRegion("help_reductor");
			Assets.actorsAtlas.findRegion("help_reloj");
			Assets.actorsAtlas.findRegion("help_veloz");
			Assets.bidi01Region = Assets.actorsAtlas.findRegion("bidi01");
			Assets.bidi02Region = Assets.actorsAtlas.findRegion("bidi02");
			Assets.cbidi01Region = Assets.actorsAtlas.findRegion("cbidi01");
			Assets.cbidi02Region = Assets.actorsAtlas.findRegion("cbidi02");
			Assets.dbidi01Region = Assets.actorsAtlas.findRegion("dbidi01");
			Assets.dbidi02Region = Assets.actorsAtlas.findRegion("dbidi02");
			Assets.actorsAtlas.findRegion("vbidi01");
			Assets.actorsAtlas.findRegion("vbidi02");
			Assets.vcbidi01Region = Assets.actorsAtlas.findRegion("vcbidi01");
			Assets.vcbidi02Region = Assets.actorsAtlas.findRegion("vcbidi02");
			Assets.vdbidi01Region = Assets.actorsAtlas.findRegion("vdbidi01");
			Assets.vdbidi02Region = Assets.actorsAtlas.findRegion("vdbidi02");
			Assets.hbidi01Region = Assets.actorsAtlas.findRegion("hbidi01");
			Assets.hbidi02Region = Assets.actorsAtlas.findRegion("hbidi02");
			Assets.hdbidi01Region = Assets.actorsAtlas.findRegion("hdbidi01");
			Assets.hdbidi02Region = Assets.actorsAtlas.findRegion("hdbidi02");
			Assets.bNextRegion = Assets.actorsAtlas.findRegion("b_next");
			Assets.cReloj01Region = Assets.actorsAtlas.findRegion("c_reloj01");
			Assets.actorsAtlas.findRegion("c_reloj02");
			Assets.baba01Region = Assets.actorsAtlas.findRegion("baba01");
			Assets.baba02Region = Assets.actorsAtlas.findRegion("baba02");
			Assets.bien01Region = Assets.actorsAtlas.findRegion("bien01");
			Assets.mal02Region = Assets.actorsAtlas.findRegion("mal02");
			Assets.fuchi01Region = Assets.actorsAtlas.findRegion("fuchi01");
			// This region comes from the screens atlas, unlike the actor regions around it.
			Assets.bombaSurvivorRegion = Assets.screensAtlas.findRegion("bomba_survivor");
			Assets.boomRegion = Assets.actorsAtlas.findRegion("boom");
			Assets.auchRegion = Assets.actorsAtlas.findRegion("auch");
			Assets.upsRegion = Assets.actorsAtlas.findRegion("ups");
			Assets.greatRegion = Assets.actorsAtlas.findRegion("great");
			Assets.goodRegion = Assets.actorsAtlas.findRegion("good");
			Assets.p50Region = Assets.actorsAtlas.findRegion("p50");
			Assets.p150Region = Assets.actorsAtlas.findRegion("p150");
			Assets.p200Region = Assets.actorsAtlas.findRegion("p200");
			Assets.p500Region = Assets.actorsAtlas.findRegion("p500");
			Assets.p50Region = Assets.actorsAtlas.findRegion("p50");
			Assets.p1000Region = Assets.actorsAtlas.findRegion("p1000");
			Assets.p2000Region = Assets.actorsAtlas.findRegion("p2000");
			Assets.p3000Region = Assets.actorsAtlas.findRegion("p3000");
			Assets.p4000Region = Assets.actorsAtlas.findRegion("p4000");
			Assets.p5000Region = Assets.actorsAtlas.findRegion("p5000");
			Assets.p6000Region = Assets.actorsAtlas.findRegion("p6000");
			Assets.p7000Region = Assets.actorsAtlas.findRegion("p7000");
			Assets.p8000Region = Assets.actorsAtlas.findRegion("p8000");
			Assets.p9000Region = Assets.actorsAtlas.findRegion("p9000");
			Assets.p10000Region = Assets.actorsAtlas.findRegion("p10000");
			Assets.p20000Region = Assets.actorsAtlas.findRegion("p20000");
			Assets.p30000Region = Assets.actorsAtlas.findRegion("p30000");
			Assets.p40000Region = Assets.actorsAtlas.findRegion("p40000");
			Assets.p50000Region = Assets.actorsAtlas.findRegion("p50000");
			Assets.p60000Region = Assets.actorsAtlas.findRegion("p60000");
			Assets.p70000Region = Assets.actorsAtlas.findRegion("p70000");
			Assets.p80000Region = Assets.actorsAtlas.findRegion("p80000");
			Assets.p90000Region = Assets.actorsAtlas.findRegion("p90000");
			Assets.p100000Region = Assets.actorsAtlas.findRegion("p100000");
			Assets.combo21Region = Assets.actorsAtlas.findRegion("combo21");
			Assets.combo22Region = Assets.actorsAtlas.findRegion("combo22");
			Assets.combo23Region = Assets.actorsAtlas.findRegion("combo23");
			Assets.combo24Region = Assets.actorsAtlas.findRegion("combo24");
			Assets.combo25Region = Assets.actorsAtlas.findRegion("combo25");
			Assets.m5Region = Assets.actorsAtlas.findRegion("m5");
			Assets.nieblas01Region = Assets.actorsAtlas.findRegion("nieblas01");
			Assets.monstrosRegion = Assets.actorsAtlas.findRegion("monstros");
			Assets.sombraRegion = Assets.actorsAtlas.findRegion("sombra");
			// gps atlas
			Assets.gpsAtlas.findRegion("login");
			Assets.gpsAtlas.findRegion("leaderboards_services");
			Assets.gpsAtlas.findRegion("achievement_services");
			Assets.gpsAtlas.findRegion("sign_in");
			Assets.gpsAtlas.findRegion("sign_out");

			// Define hiscores to the system
			boolean hiscoresExists = Gdx.files.local("hiscores.dat").exists();
			if(!hiscoresExists) {
				HiScores scores = new HiScores();
				for(int i = 0; i < 5; i++) {
					scores.add(new ScoreEntry(1, "1,1,1", 100, 0, 0));
				}
				Assets.saveHiScores("hiscores.dat",scores);
			}
	
			// setScreen hides this screen and shows the menu. Because of that, this block runs on
			// a single frame only, unless show queues the assets again later.
			mainGame.setScreen(mainGame.menuScreen);	
		}
		// This draw still runs on the frame that switches screens, so the loading image is painted
		// one final time.
		drawLoading();
	}
	
	@Override
	public void resize(int width, int height) {
		
	}
	
	@Override
	public void pause() {
		
	}
	
	@Override
	public void resume() {
		
	}
	
	@Override
	public void dispose() {
		
	}
	
	@Override
	public void hide() {
		
	}
	
	@Override
	public void show() {
		
		// Loading is asynchronous. These calls only queue the paths, and the files are read during
		// the update calls in render. Any path fetched in render must be listed here.
		MainGame.assetManager.load("actors.pack", TextureAtlas.class);
		MainGame.assetManager.load("settings.pack", TextureAtlas.class);
		MainGame.assetManager.load("pantallas.pack", TextureAtlas.class);
		MainGame.assetManager.load("historia.pack", TextureAtlas.class);
		MainGame.assetManager.load("gps.pack", TextureAtlas.class);

		// Bidi actor
		MainGame.assetManager.load("soundfx/bidi-hurt.wav", Sound.class);
		MainGame.assetManager.load("soundfx/bidi-slide.wav", Sound.class);
		// Bullet
		MainGame.assetManager.load("soundfx/bullet-reductor.wav", Sound.class);
		MainGame.assetManager.load("soundfx/bullet-rk.wav", Sound.class);
		// gui actors
		MainGame.assetManager.load("soundfx/button-selection.wav", Sound.class);
		MainGame.assetManager.load("soundfx/overlap-bullet.wav", Sound.class);
		MainGame.assetManager.load("soundfx/overlap-goodguys.wav", Sound.class);
		MainGame.assetManager.load("soundfx/overlap-reductor.wav", Sound.class);
		MainGame.assetManager.load("soundfx/overlap-specialItem.wav", Sound.class);
		// common actor
		MainGame.assetManager.load("soundfx/move.wav", Sound.class);
		MainGame.assetManager.load("soundfx/bidi-die.wav", Sound.class);
		MainGame.assetManager.load("soundfx/gift-open.wav", Sound.class);
		MainGame.assetManager.load("soundfx/dont.wav", Sound.class);
		// enemy actor
		MainGame.assetManager.load("soundfx/fart.wav", Sound.class);
		MainGame.assetManager.load("soundfx/boing.wav", Sound.class);
		MainGame.assetManager.load("soundfx/explosion.wav", Sound.class);
		MainGame.assetManager.load("soundfx/poop.wav", Sound.class);
		MainGame.assetManager.load("soundfx/greenmist.wav", Sound.class);
		// special
		MainGame.assetManager.load("soundfx/special-used.wav", Sound.class);
		MainGame.assetManager.load("soundfx/nota.wav", Sound.class);
		MainGame.assetManager.load("soundfx/explosion-special.wav", Sound.class);

	
		MainGame.assetManager.load("bgsound/level_bg.ogg", Music.class);
		MainGame.assetManager.load("bgsound/history_bg.ogg", Music.class);
		MainGame.assetManager.load("bgsound/historyold_bg.ogg", Music.class);
		MainGame.assetManager.load("bgsound/score.ogg", Music.class);
		MainGame.assetManager.load("bgsound/help.ogg", Music.class);
		MainGame.assetManager.load("bgsound/main_bg.ogg", Music.class);
		MainGame.assetManager.load("bgsound/screen_bg.ogg", Music.class);
		MainGame.assetManager.load("bgsound/screen_bg.ogg", Music.class);
		MainGame.assetManager.load("bgsound/newbg.ogg", Music.class);
		
		// The batch and texture are created in show because drawLoading uses them on every render
		// call, including the very first.
		loadingBatch = new SpriteBatch();
		loadingTexture = new Texture(Gdx.files.internal("loading/p_loading.png"));

		GameData gameData = mainGame.gameData;
	}
	
	@Override
	public void drawLoading() {
		// The screen is cleared every frame, before the full-screen image is drawn over it.
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		loadingBatch.begin();
			// The loading image is stretched to the current window size, whatever its aspect
			// ratio.
			loadingBatch.draw(loadingTexture, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		loadingBatch.end();
	}
	
}
