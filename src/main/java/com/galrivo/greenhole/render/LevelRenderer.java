/*
 * Draws one frame of a level with a libGDX SpriteBatch on a grid 12 units wide and 10 units tall;
 * every position and size is in those units and is multiplied by the pixels-per-unit values from
 * resize. The constructor takes the level's paddle, gives it its starting texture name and copies
 * texture regions from Assets into fields and small frame arrays. Each frame, run opens the batch
 * and draw closes it. In between, draw reads the level's items, score, paddle state and costume,
 * hurt count, buttons and eyes, and picks a region for each. The protected helpers map effect,
 * bullet and combo types to regions in the same way and draw them at the effect's position.
 */
package com.galrivo.greenhole.render;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.TimeUtils;
import com.galrivo.greenhole.Assets;
import com.galrivo.greenhole.core.Actor;
import com.galrivo.greenhole.level.Level;
import com.galrivo.greenhole.objects.Bullet;
import com.galrivo.greenhole.objects.FallingItem;
import com.galrivo.greenhole.objects.MovingObject;
import com.galrivo.greenhole.objects.Paddle;
import com.galrivo.greenhole.objects.Particle;
import com.galrivo.greenhole.objects.Token;

import java.util.ArrayList;

/**
 * Holds no scene state of its own; the level's data is read again on every draw, and the fields
 * only cache regions and layout values.
 */
public class LevelRenderer {
	/**
	 * Looked up again from the effects atlas on every draw call, so the value assigned in
	 * loadTextures is always replaced before it is drawn.
	 */
	private TextureRegion monstersRegion;
	private TextureRegion eyeFrame;
	private TextureRegion bulletRegion;
	/**
	 * Shared by the effect helpers: it keeps the region of the last matched effect, so an effect
	 * whose type matches no case is drawn with the region left here (an empty TextureRegion before
	 * any match).
	 */
	private TextureRegion effectRegion = new TextureRegion();
	private TextureRegion comboRegion;
	protected TextureRegion redKillerRegion = new TextureRegion();
	private TextureRegion numberRegion = new TextureRegion();
	private TextureRegion heartRegion = new TextureRegion();
	/**
	 * Index 0 holds the "24" region and index 1 the hurt-dependent glyph; both are refilled on
	 * each draw.
	 */
	private TextureRegion[] livesRegions = new TextureRegion[2];
	/**
	 * Two-frame arrays built in loadTextures: index 0 is the H region and index 1 is its plain
	 * counterpart. The Moving variants hold the moving regions.
	 */
	private TextureRegion[] hnormalFrames;
	private TextureRegion[] harmFrames;
	private TextureRegion[] hnormalMovingFrames;
	private TextureRegion[] harmMovingFrames;
	/**
	 * Five star regions in order star01 to star05, exposed through getStarFrames.
	 */
	private TextureRegion[] starFrames;
	/**
	 * Both buttons are rebuilt on every draw call, so any state set on them earlier does not carry
	 * over.
	 */
	private Token buttonLeft;
	private Token buttonRight;
	protected TextureRegion helmetRegion;
	protected TextureRegion disintegratorRegion;
	private TextureRegion ballButtonRegion;
	private TextureRegion helmetButtonRegion;
	private TextureRegion laserButtonRegion;
	protected TextureRegion speedRayRegion;
	private TextureRegion fastLaserButtonRegion;
	private TextureRegion paddleNormalRegion;
	private TextureRegion paddleNormalMovingRegion;
	private TextureRegion paddleProtegidoRegion;
	private TextureRegion paddleProtegidoMovingRegion;
	private TextureRegion paddleArmaReductorRegion;
	private TextureRegion paddleArmaReductorMovingRegion;
	private TextureRegion paddleVelozRegion;
	private TextureRegion paddleVelozMovingRegion;
	private TextureRegion paddleVelozProtegidoRegion;
	private TextureRegion paddleVelozProtegidoMovingRegion;
	private TextureRegion paddleVelozReductorRegion;
	private TextureRegion paddleVelozReductorMovingRegion;
	private TextureRegion paddleHNormalRegion;
	private TextureRegion paddleHNormalMovingRegion;
	private TextureRegion paddleHArmaReductorRegion;
	private TextureRegion paddleHArmaReductorMovingRegion;
	private TextureRegion controlButtonRegion;
	private TextureRegion clockButtonRegion;
	private TextureRegion goodCollisionRegion;
	private TextureRegion badCollisionRegion;
	private TextureRegion upsCollisionRegion;
	private TextureRegion bulletCollisionRegion;
	private TextureRegion auchRegion;
	private TextureRegion upsRegion;
	private TextureRegion greatRegion;
	private TextureRegion goodRegion;
	private TextureRegion p50Region;
	private TextureRegion p150Region;
	private TextureRegion p200Region;
	private TextureRegion p500Region;
	private TextureRegion p1000Region;
	private TextureRegion p2000Region;
	private TextureRegion p3000Region;
	private TextureRegion p4000Region;
	private TextureRegion p5000Region;
	private TextureRegion p6000Region;
	private TextureRegion p7000Region;
	private TextureRegion p8000Region;
	private TextureRegion p9000Region;
	private TextureRegion p10000Region;
	private TextureRegion p20000Region;
	private TextureRegion p30000Region;
	private TextureRegion p40000Region;
	private TextureRegion p50000Region;
	private TextureRegion p60000Region;
	private TextureRegion p70000Region;
	private TextureRegion p80000Region;
	private TextureRegion p90000Region;
	private TextureRegion p100000Region;
	private TextureRegion m5Region;
	private TextureRegion star01Region;
	private TextureRegion star02Region;
	private TextureRegion star03Region;
	private TextureRegion star04Region;
	private TextureRegion star05Region;
	private TextureRegion slotRegion;
	/**
	 * Built once from the two eye regions; drawEyes samples it with each eye's own age, so eyes at
	 * different ages show different frames.
	 */
	private Animation eyeAnimation;
	
	protected SpriteBatch batch;                 //recibe una camera y dibuja el juego
	private Level level;
	protected Paddle paddle;
	private OrthographicCamera camera;
	private int screenWidth;
	private int screenHeight;
	/**
	 * Both stay 0 until resize runs, and draws made before that have zero size.
	 */
	protected float unitWidth; //ancho 
	protected float unitHeight; //largo
	protected long startTime;
	protected long elapsedTime;
	/**
	 * Passed in by the constructor and returned unchanged by run.
	 */
	private int nivel;
	
	/**
	 * With two frames at 0.5 each, one loop of the eye animation lasts 1.0 time units.
	 */
	private float eyeFrameDuration = 0.5f;

	/**
	 * Starts at -1; getSelectedIndex reports it.
	 */
	protected int selectedIndex = -1;
	
	
	/**
	 * Returns the array held by this renderer, not a copy, so a caller writing into it changes the
	 * frames stored here. It is non-null once the constructor has run loadTextures.
	 */
	public final TextureRegion[] getStarFrames() {
		return starFrames;
	}

	/**
	 * The order matters: the paddle must be fetched and given its texture name before
	 * loadTextures, which reads that name back to pick the paddle's region. level.getPlayer() must
	 * return a paddle, or the next call fails.
	 */
	public LevelRenderer(Level level, int nivel) { //constructor
		this.level = level;
		this.nivel = nivel;
		// The 12 by 10 viewport matches the 12.0 and 10.0 divisors in resize.
		camera = new OrthographicCamera(12.0f, 10.0f); //float width, float height
		// 12 / 2 and 10 / 2 are integer divisions, but both are exact (6 and 5), so the view
		// covers x 0 to 12 and y 0 to 10.
		camera.position.set(12 / 2, 10 / 2, 0);   //establecemos como origen el punto medio de la camara
		camera.update();                        //actualizamos
		batch = new SpriteBatch();
		// Nanosecond timestamp taken when the renderer is built.
		startTime = TimeUtils.nanoTime();
		paddle = level.getPlayer();
		paddle.setTextureName("0bidi01");
		
		loadTextures();
	}

	/**
	 * Must run before the first draw, and again whenever the window changes size. Example: a 1200
	 * by 800 screen gives unitWidth 100 and unitHeight 80 pixels, so a 0.6-unit digit becomes 60
	 * by 48 pixels.
	 */
	public final void resize(int width, int height) {
		screenWidth = width;
		screenHeight = height;
		unitWidth = screenWidth / 12.0F; //ancho en pixels de cada unidad de nuestra camara (un cuadro en pantalla)
		unitHeight = screenHeight / 10.0F; //largo en pixels de cada unidad de nuestra camara (un cuadro en pantalla)
	}
	
	/**
	 * Called once from the constructor. Each region field ends up pointing at the matching Assets
	 * static, so Assets and both atlases must be loaded before a LevelRenderer is built. The star
	 * and H-paddle arrays are filled here from those fields, so later writes to the fields do not
	 * reach the arrays.
	 */
	private void loadTextures() {
		// The paddle's texture name was set in the constructor just before this call.
		paddle.setRegionByName(paddle.getTextureName(), Assets.effectsAtlas); //asignamos el texture region (imagen) al movingobject

		//cargamos la misma imagen en todos los tokens
		for (Token token : level.getArrowButtons()) {
			// Every arrow button gets the same "card02" region, whatever its type or position.
			token.setRegionByName("card02", Assets.effectsAtlas);
		}
		
		helmetRegion = new TextureRegion();
		disintegratorRegion = new TextureRegion();
		ballButtonRegion = new TextureRegion();  
		helmetButtonRegion = new TextureRegion();  
		laserButtonRegion = new TextureRegion();  
		speedRayRegion = new TextureRegion();  
		fastLaserButtonRegion = new TextureRegion();
		paddleNormalRegion = new TextureRegion();
		paddleNormalMovingRegion = new TextureRegion();
		paddleProtegidoRegion = new TextureRegion();
		paddleProtegidoMovingRegion = new TextureRegion();
		paddleArmaReductorRegion = new TextureRegion();
		paddleArmaReductorMovingRegion = new TextureRegion();
		paddleVelozRegion = new TextureRegion();
		paddleVelozMovingRegion = new TextureRegion();
		paddleVelozProtegidoRegion = new TextureRegion();
		paddleVelozProtegidoMovingRegion = new TextureRegion();
		paddleVelozReductorRegion = new TextureRegion();
		paddleVelozReductorMovingRegion = new TextureRegion();
		paddleHNormalRegion = new TextureRegion();
		paddleHNormalMovingRegion = new TextureRegion();
		paddleHArmaReductorRegion = new TextureRegion();
		paddleHArmaReductorMovingRegion = new TextureRegion();
		controlButtonRegion = new TextureRegion();
		clockButtonRegion = new TextureRegion();
		goodCollisionRegion = new TextureRegion();
		badCollisionRegion = new TextureRegion();
		upsCollisionRegion = new TextureRegion();
		bulletCollisionRegion = new TextureRegion();
		auchRegion = new TextureRegion();
		upsRegion = new TextureRegion();
		greatRegion = new TextureRegion();
		goodRegion = new TextureRegion();
		p50Region = new TextureRegion();        
		p150Region = new TextureRegion();  
		p200Region = new TextureRegion();  
		p500Region = new TextureRegion();  
		p1000Region = new TextureRegion();  
		p2000Region = new TextureRegion();  
		p3000Region = new TextureRegion();  
		p4000Region = new TextureRegion();  
		p5000Region = new TextureRegion();  
		p6000Region = new TextureRegion();  
		p7000Region = new TextureRegion();  
		p8000Region = new TextureRegion();  
		p9000Region = new TextureRegion();  
		p10000Region = new TextureRegion();  
		p20000Region = new TextureRegion();  
		p30000Region = new TextureRegion();  
		p40000Region = new TextureRegion();  
		p50000Region = new TextureRegion();  
		p60000Region = new TextureRegion();  
		p70000Region = new TextureRegion();  
		p80000Region = new TextureRegion();  
		p90000Region = new TextureRegion();  
		p100000Region = new TextureRegion();  
		m5Region = new TextureRegion();
		star01Region = new TextureRegion();  
		star02Region = new TextureRegion();  
		star03Region = new TextureRegion();
		star04Region = new TextureRegion();
		star05Region = new TextureRegion();
		slotRegion = new TextureRegion();


		ballButtonRegion = Assets.ballButtonRegion;
		helmetRegion = Assets.helmetRegion;
		disintegratorRegion = Assets.disintegratorRegion;
		helmetButtonRegion = Assets.helmetButtonRegion;
		laserButtonRegion = Assets.laserButtonRegion;
		speedRayRegion = Assets.speedRayRegion;
		fastLaserButtonRegion = Assets.fastLaserButtonRegion;
		slotRegion = Assets.slotRegion;
		paddleNormalRegion = Assets.paddleNormalRegion;
		paddleNormalMovingRegion = Assets.paddleNormalMovingRegion;
		paddleProtegidoRegion = Assets.paddleProtegidoRegion;
		paddleProtegidoMovingRegion = Assets.paddleProtegidoMovingRegion;
		paddleArmaReductorRegion = Assets.paddleArmaReductorRegion;
		paddleArmaReductorMovingRegion = Assets.paddleArmaReductorMovingRegion;
		paddleVelozRegion = Assets.paddleVelozRegion;
		paddleVelozMovingRegion = Assets.paddleVelozMovingRegion;
		paddleVelozProtegidoRegion = Assets.paddleVelozProtegidoRegion;
		paddleVelozProtegidoMovingRegion = Assets.paddleVelozProtegidoMovingRegion;
		paddleVelozReductorRegion = Assets.paddleVelozReductorRegion;
		paddleVelozReductorMovingRegion = Assets.paddleVelozReductorMovingRegion;
		paddleHNormalRegion = Assets.paddleHNormalRegion;
		paddleHNormalMovingRegion = Assets.paddleHNormalMovingRegion;
		paddleHArmaReductorRegion = Assets.paddleHArmaReductorRegion;
		paddleHArmaReductorMovingRegion = Assets.paddleHArmaReductorMovingRegion;

		// frames que se alternan cuando la pala esta en modo H
		hnormalMovingFrames = new TextureRegion[2];
		harmMovingFrames = new TextureRegion[2];
		// These arrays are passed to setAnimationFrames while the paddle is moving in an H
		// costume. The last argument is 0 when it faces right and 1 when it faces left.
		hnormalMovingFrames[0] = paddleHNormalMovingRegion;
		hnormalMovingFrames[1] = paddleNormalMovingRegion;
		harmMovingFrames[0] = paddleHArmaReductorMovingRegion;
		harmMovingFrames[1] = paddleArmaReductorMovingRegion;
			
		// The idle H arrays use the same layout, but draw always passes 0 for them.
		hnormalFrames = new TextureRegion[2];
		harmFrames = new TextureRegion[2];
		hnormalFrames[0] = paddleHNormalRegion;
		hnormalFrames[1] = paddleNormalRegion;
		harmFrames[0] = paddleHArmaReductorRegion;
		harmFrames[1] = paddleArmaReductorRegion;

		controlButtonRegion = Assets.controlButtonRegion;
		clockButtonRegion = Assets.clockButtonRegion;
		star01Region = Assets.star01Region;
		star02Region = Assets.star02Region;
		star03Region = Assets.star03Region;
		star04Region = Assets.star04Region;
		star05Region = Assets.star05Region;

		// Filled in star01 to star05 order, so index n holds star number n + 1.
		starFrames = new TextureRegion[5];
		starFrames[0] = star01Region;
		starFrames[1] = star02Region;
		starFrames[2] = star03Region;
		starFrames[3] = star04Region;
		starFrames[4] = star05Region;

		goodCollisionRegion = Assets.goodCollisionRegion;
		badCollisionRegion = Assets.badCollisionRegion;
		upsCollisionRegion = Assets.upsCollisionRegion;
		bulletCollisionRegion = Assets.bulletCollisionRegion;
		auchRegion = Assets.auchRegion;
		upsRegion = Assets.upsRegion;
		greatRegion = Assets.greatRegion;
		goodRegion = Assets.goodRegion;
		p50Region = Assets.p50Region;
		p150Region = Assets.p150Region;
		p200Region = Assets.p200Region;
		p500Region = Assets.p500Region;
		p1000Region = Assets.p1000Region;
		p2000Region = Assets.p2000Region;
		p3000Region = Assets.p3000Region;
		p4000Region = Assets.p4000Region;
		p5000Region = Assets.p5000Region;
		p6000Region = Assets.p6000Region;
		p7000Region = Assets.p7000Region;
		p8000Region = Assets.p8000Region;
		p9000Region = Assets.p9000Region;
		p10000Region = Assets.p10000Region;
		p20000Region = Assets.p20000Region;
		p30000Region = Assets.p30000Region;
		p40000Region = Assets.p40000Region;
		p50000Region = Assets.p50000Region;
		p60000Region = Assets.p60000Region;
		p70000Region = Assets.p70000Region;
		p80000Region = Assets.p80000Region;
		p90000Region = Assets.p90000Region;
		p100000Region = Assets.p100000Region;
		m5Region = Assets.m5Region;

		// These three regions are replaced on every draw (eyeFrame by the animation, bulletRegion
		// by the bullet type, monstersRegion by the band lookup).
		eyeFrame = new TextureRegion();
		bulletRegion = new TextureRegion();
		monstersRegion = new TextureRegion();
		
		/* Eye frames */
		final TextureRegion[] eyeFrames = new TextureRegion[2];
		// i runs over 0 and 1, so the names looked up are "ojos01" and "ojos02".
		for (int i = 0; i < eyeFrames.length; i++)
			eyeFrames[i] = Assets.effectsAtlas.findRegion("ojos0" + (i + 1));
		
		/* Initiate animation eye frames */
		eyeAnimation = new Animation(eyeFrameDuration, eyeFrames);
	}
	
	/**
	 * Pairs the batch.begin here with the batch.end at the bottom of draw, so each call leaves the
	 * batch closed. It returns the level number given to the constructor.
	 */
	public int run(float deltaTime) {
		batch.begin();
		draw();
		return nivel; //devolvemos el nivel
	}
	
	
	/**
	 * SpriteBatch paints in call order, so later steps cover earlier ones. The order is falling
	 * items, then the monster band, score, paddle, lives, slots, badges and finally eyes, which
	 * end up on top. The batch must already be begun; draw ends it.
	 */
	public final void draw() {

		//	-----------------------Capa de los animated gifs------------------------

		for (FallingItem fallingItem : level.getItems()) {//recorremos los objetos que caen
			//asignamos un animated gif
			if (fallingItem.getDirection().equals(FallingItem.ItemDirection.BACK))
				fallingItem.setAnimationFromAtlas(fallingItem, 2, Assets.effectsAtlas, 1);//escogemos la imagen frame 1 con ese refreshRate
			else fallingItem.setAnimationFromAtlas(fallingItem, 2, Assets.effectsAtlas, 0);//escogemos la imagen frame 0 con ese refreshRate

			// Falling items go first, so every later layer in draw covers them where they overlap.
			Actor.drawAnimated(fallingItem, unitWidth, unitHeight, batch);
		}

		// banda superior de monstruos
		monstersRegion = Assets.effectsAtlas.findRegion("monstros");
		// Covers the full 12-unit width from y 7.5 to 10.0, the top quarter of the view. At
		// unitHeight 80 it starts at 600 pixels and is 200 pixels tall.
		batch.draw(monstersRegion, 0.0f * unitWidth, 7.5f * unitHeight, 12.0f * unitWidth, 2.5f * unitHeight);

		// puntuacion, un digito por region
		final float digitWidth = 0.6f;
		// The score row starts at y 9.5, inside the monster band. Because it is drawn after the
		// band, the digits stay visible on top of it.
		final float digitHeight = 0.6f;
		final float digitY = 9.5f;
		float digitX = 2.5f;
		// Index 2 of the level's item data is the score. Each character of its decimal string, including
		// a leading '-' when the value is negative, is looked up as "c" plus that character.
		String score = Integer.toString(level.getItemData()[2]);
		// Inserting at index i appends, because i always equals the list's current size. For
		// example, a score of 1250 yields the regions "c1", "c2", "c5" and "c0" in that order.
		ArrayList<TextureRegion> digits = new ArrayList<>();
		for (int i = 0; i < score.length(); i++) {
			String digit = Character.toString(score.charAt(i));
			// TextureAtlas.findRegion returns null when no region has that name, so every
			// character that can appear in the score needs a matching "c" region in the main
			// atlas.
			digits.add(i, Assets.mainAtlas.findRegion("c" + digit));
		}
		for (TextureRegion digitRegion : digits) {
			batch.draw(digitRegion, digitX * unitWidth, digitY * unitHeight, digitWidth * unitWidth, digitHeight * unitHeight);
			// Each digit moves the next one 0.6 units to the right. Four digits span x 2.5 to 4.9,
			// and the row grows rightward with no limit.
			digitX += digitWidth;
		}

		// pala
		if (paddle.getState().equals(Paddle.PaddleState.MOVING)) {
			if (paddle.getCostume().equals(Paddle.PaddleCostume.NORMAL)) {
				paddle.setRegion(paddleNormalMovingRegion);
				if (paddle.isFacingRight()) Paddle.draw(paddle, unitWidth, unitHeight, batch);
				else Actor.drawFlipped(paddle, unitWidth, unitHeight, batch);
			}
			// setRegion runs first, then setAnimationFrames hands over the two-frame array, which
			// drawAnimated uses for this costume.
			if (paddle.getCostume().equals(Paddle.PaddleCostume.HNORMAL)) {
				paddle.setRegion(paddleHNormalMovingRegion);
				if (paddle.isFacingRight()) paddle.setAnimationFrames(hnormalMovingFrames, 2, 0);
				else paddle.setAnimationFrames(hnormalMovingFrames, 2, 1);
				Actor.drawAnimated(paddle, unitWidth, unitHeight, batch);
			}
			if (paddle.getCostume().equals(Paddle.PaddleCostume.PROTEGIDO)) {
				paddle.setRegion(paddleProtegidoMovingRegion);
				if (paddle.isFacingRight()) Paddle.draw(paddle, unitWidth, unitHeight, batch);
				else Actor.drawFlipped(paddle, unitWidth, unitHeight, batch);
			}
			if (paddle.getCostume().equals(Paddle.PaddleCostume.ARMAREDUCTOR)) {
				paddle.setRegion(paddleArmaReductorMovingRegion);
				if (paddle.isFacingRight()) Paddle.draw(paddle, unitWidth, unitHeight, batch);
				else Actor.drawFlipped(paddle, unitWidth, unitHeight, batch);
			}
			if (paddle.getCostume().equals(Paddle.PaddleCostume.HARMAREDUCTOR)) {
				paddle.setRegion(paddleHArmaReductorMovingRegion);
				if (paddle.isFacingRight()) paddle.setAnimationFrames(harmMovingFrames, 2, 0);
				else paddle.setAnimationFrames(harmMovingFrames, 2, 1);
				Actor.drawAnimated(paddle, unitWidth, unitHeight, batch);
			}
			if (paddle.getCostume().equals(Paddle.PaddleCostume.VELOZREDUCTOR)) {
				paddle.setRegion(paddleVelozReductorMovingRegion);
				if (paddle.isFacingRight()) Paddle.draw(paddle, unitWidth, unitHeight, batch);
				else Actor.drawFlipped(paddle, unitWidth, unitHeight, batch);
			}
			if (paddle.getCostume().equals(Paddle.PaddleCostume.VELOZPROTEGIDO)) {
				paddle.setRegion(paddleVelozProtegidoMovingRegion);
				if (paddle.isFacingRight()) Paddle.draw(paddle, unitWidth, unitHeight, batch);
				else Actor.drawFlipped(paddle, unitWidth, unitHeight, batch);
			}
			if (paddle.getCostume().equals(Paddle.PaddleCostume.VELOZ)) {
				paddle.setRegion(paddleVelozMovingRegion);
				if (paddle.isFacingRight()) Paddle.draw(paddle, unitWidth, unitHeight, batch);
				else Actor.drawFlipped(paddle, unitWidth, unitHeight, batch);
			}
		} else {
			if (paddle.getCostume().equals(Paddle.PaddleCostume.NORMAL)) {
				paddle.setRegion(paddleNormalRegion);
				Paddle.draw(paddle, unitWidth, unitHeight, batch);
			}
			if (paddle.getCostume().equals(Paddle.PaddleCostume.HNORMAL)) {
				paddle.setRegion(paddleHNormalRegion);
				paddle.setAnimationFrames(hnormalFrames, 2, 0);
				Actor.drawAnimated(paddle, unitWidth, unitHeight, batch);
			}
			if (paddle.getCostume().equals(Paddle.PaddleCostume.PROTEGIDO)) {
				paddle.setRegion(paddleProtegidoRegion);
				Paddle.draw(paddle, unitWidth, unitHeight, batch);
			}
			if (paddle.getCostume().equals(Paddle.PaddleCostume.ARMAREDUCTOR)) {
				paddle.setRegion(paddleArmaReductorRegion);
				Paddle.draw(paddle, unitWidth, unitHeight, batch);
			}
			if (paddle.getCostume().equals(Paddle.PaddleCostume.HARMAREDUCTOR)) {
				paddle.setRegion(paddleHArmaReductorRegion);
				paddle.setAnimationFrames(harmFrames, 2, 0);
				Actor.drawAnimated(paddle, unitWidth, unitHeight, batch);
			}
			if (paddle.getCostume().equals(Paddle.PaddleCostume.VELOZREDUCTOR)) {
				paddle.setRegion(paddleVelozReductorRegion);
				Paddle.draw(paddle, unitWidth, unitHeight, batch);
			}
			if (paddle.getCostume().equals(Paddle.PaddleCostume.VELOZPROTEGIDO)) {
				paddle.setRegion(paddleVelozProtegidoRegion);
				Paddle.draw(paddle, unitWidth, unitHeight, batch);
			}
			if (paddle.getCostume().equals(Paddle.PaddleCostume.VELOZ)) {
				paddle.setRegion(paddleVelozRegion);
				Paddle.draw(paddle, unitWidth, unitHeight, batch);
			}
		}

		// vidas
		heartRegion = Assets.effectsAtlas.findRegion("corazon");
		livesRegions[0] = Assets.mainAtlas.findRegion("24");
		// The glyph suffix is 5 minus the hurt count: 0 hurts gives "a5" and 5 hurts gives "a0".
		// Any other count skips the glyph, but the "24" region and the heart below are still
		// drawn.
		switch (level.getHurts()) {
		case 0:
			livesRegions[1] = Assets.mainAtlas.findRegion("a5");
			batch.draw(livesRegions[1], 8.8f * unitWidth, 0.8f * unitHeight, 0.3f * unitWidth, 0.3f * unitHeight);
			break;
		case 1:
			livesRegions[1] = Assets.mainAtlas.findRegion("a4");
			batch.draw(livesRegions[1], 8.8f * unitWidth, 0.8f * unitHeight, 0.3f * unitWidth, 0.3f * unitHeight);
			break;
		case 2:
			livesRegions[1] = Assets.mainAtlas.findRegion("a3");
			batch.draw(livesRegions[1], 8.8f * unitWidth, 0.8f * unitHeight, 0.3f * unitWidth, 0.3f * unitHeight);
			break;
		case 3:
			livesRegions[1] = Assets.mainAtlas.findRegion("a2");
			batch.draw(livesRegions[1], 8.8f * unitWidth, 0.8f * unitHeight, 0.3f * unitWidth, 0.3f * unitHeight);
			break;
		case 4:
			livesRegions[1] = Assets.mainAtlas.findRegion("a1");
			batch.draw(livesRegions[1], 8.8f * unitWidth, 0.8f * unitHeight, 0.3f * unitWidth, 0.3f * unitHeight);
			break;
		case 5:
			livesRegions[1] = Assets.mainAtlas.findRegion("a0");
			batch.draw(livesRegions[1], 8.8f * unitWidth, 0.8f * unitHeight, 0.3f * unitWidth, 0.3f * unitHeight);
			break;
		default:
			break;
		}
		// The "24" region sits at x 8.6 and the hurt glyph at x 8.8, both at y 0.8 and 0.3 units
		// square, with the 0.5-unit heart below them at y 0.3.
		batch.draw(livesRegions[0], 8.6f * unitWidth, 0.8f * unitHeight, 0.3f * unitWidth, 0.3f * unitHeight);
		batch.draw(heartRegion, 8.6f * unitWidth, 0.3f * unitHeight, 0.5f * unitWidth, 0.5f * unitHeight);

		// botones de control
		buttonRight = new Token(new Vector2(10.7f, 0.2f), 1.3f, 1.3f);
		buttonRight.setRegion(controlButtonRegion);
		buttonLeft = new Token(new Vector2(9.1f, 0.2f), 1.3f, 1.3f);
		buttonLeft.setRegion(controlButtonRegion);

		// huecos inferiores
		final float slotSize = 0.7f;
		batch.draw(slotRegion, 0.5f * unitWidth, 0.4f * unitHeight, slotSize * unitWidth, slotSize * unitHeight);
		batch.draw(slotRegion, 2.0f * unitWidth, 0.4f * unitHeight, slotSize * unitWidth, slotSize * unitHeight);
		batch.draw(slotRegion, 3.5f * unitWidth, 0.4f * unitHeight, slotSize * unitWidth, slotSize * unitHeight);

		// Badges come before eyes, so eyes draw over them. batch.end then closes the begin made in
		// run.
		drawBadges();
		drawEyes();
		batch.end();
	}

	

	
	//Funciones auxiliares de dibujado
	
	
	protected final void drawBidiEffects() {
		for (MovingObject effect : level.getBidiEffects()) {
			switch (effect.getType()) {
			case BADCOLISIONBIDI:
				effect.setRegion(badCollisionRegion);
				effectRegion = effect.getRegion();
				break;
			case GOODCOLISIONBIDI:
				effect.setRegion(goodCollisionRegion);
				effectRegion = effect.getRegion();
				break;
			case UPSCOLISIONBIDI:
				effect.setRegion(upsCollisionRegion);
				effectRegion = effect.getRegion();
				break;
			default:
				break;
			}
			// effectRegion is still set if the switch matched nothing, so an unmatched type reuses
			// the region of the previous effect.
			batch.draw(effectRegion, effect.getPosition().x * unitWidth,
					effect.getPosition().y * unitHeight, 2.5f * unitWidth, 1.5f * unitHeight);
		}
	}
	
	/**
	 * BIGCOLISION reuses the good-collision region. Both types are drawn 2.5 by 1.5 units, the
	 * same size as bidi effects.
	 */
	protected final void drawBulletEffects() {
		for (MovingObject effect : level.getBulletEffects()) {
			switch (effect.getType()) {
			case BULLETCOLISION:
				effect.setRegion(bulletCollisionRegion);
				effectRegion = effect.getRegion();
				break;
			case BIGCOLISION:
				effect.setRegion(goodCollisionRegion);
				effectRegion = effect.getRegion();
				break;
			default:
				break;
			}  
			batch.draw(effectRegion, effect.getPosition().x * unitWidth,
					effect.getPosition().y * unitHeight, 2.5f * unitWidth, 1.5f * unitHeight);
		}
	}
	
	/**
	 * Unlike the other helpers, this one uses a draw flag, so a type that matches no case is
	 * skipped rather than drawn with an old region. Each region is looked up by name on every call
	 * and drawn 2.5 units square.
	 */
	protected final void drawComboTexts() {
		for (MovingObject effect : level.getComboEffects()) {
			boolean draw = false;
			switch (effect.getType()) {
			case COMBO1:
				// COMBO1 through COMBO9 map to "combo01" through "combo09" with a leading zero;
				// COMBO10 through COMBO25 use their two-digit number directly.
				comboRegion = Assets.effectsAtlas.findRegion("combo01");
				draw = true;
				break;
			case COMBO2:
				comboRegion = Assets.effectsAtlas.findRegion("combo02");
				draw = true;
				break;
			case COMBO3:
				comboRegion = Assets.effectsAtlas.findRegion("combo03");
				draw = true;
				break;
			case COMBO4:
				comboRegion = Assets.effectsAtlas.findRegion("combo04");
				draw = true;
				break;
			case COMBO5:
				comboRegion = Assets.effectsAtlas.findRegion("combo05");
				draw = true;
				break;
			case COMBO6:
				comboRegion = Assets.effectsAtlas.findRegion("combo06");
				draw = true;
				break;
			case COMBO7:
				comboRegion = Assets.effectsAtlas.findRegion("combo07");
				draw = true;
				break;
			case COMBO8:
				comboRegion = Assets.effectsAtlas.findRegion("combo08");
				draw = true;
				break;
			case COMBO9:
				comboRegion = Assets.effectsAtlas.findRegion("combo09");
				draw = true;
				break;  
			case COMBO10:
				comboRegion = Assets.effectsAtlas.findRegion("combo10");
				draw = true;
				break;  
			case COMBO11:
				comboRegion = Assets.effectsAtlas.findRegion("combo11");
				draw = true;
				break;  
			case COMBO12:
				comboRegion = Assets.effectsAtlas.findRegion("combo12");
				draw = true;
				break;  
			case COMBO13:
				comboRegion = Assets.effectsAtlas.findRegion("combo13");
				draw = true;
				break;  
			case COMBO14:
				comboRegion = Assets.effectsAtlas.findRegion("combo14");
				draw = true;
				break;  
			case COMBO15:
				comboRegion = Assets.effectsAtlas.findRegion("combo15");
				draw = true;
				break;  
			case COMBO16:
				comboRegion = Assets.effectsAtlas.findRegion("combo16");
				draw = true;
				break;  
			case COMBO17:
				comboRegion = Assets.effectsAtlas.findRegion("combo17");
				draw = true;
				break;  
			case COMBO18:
				comboRegion = Assets.effectsAtlas.findRegion("combo18");
				draw = true;
				break;
			case COMBO19:
				comboRegion = Assets.effectsAtlas.findRegion("combo19");
				draw = true;
				break;  
			case COMBO20:
				comboRegion = Assets.effectsAtlas.findRegion("combo20");
				draw = true;
				break;  
			case COMBO21:
				comboRegion = Assets.effectsAtlas.findRegion("combo21");
				draw = true;
				break;  
			case COMBO22:
				comboRegion = Assets.effectsAtlas.findRegion("combo22");
				draw = true;
				break;  
			case COMBO23:
				comboRegion = Assets.effectsAtlas.findRegion("combo23");
				draw = true;
				break;  
			case COMBO24:
				comboRegion = Assets.effectsAtlas.findRegion("combo24");
				draw = true;
				break;  
			case COMBO25:
				comboRegion = Assets.effectsAtlas.findRegion("combo25");
				draw = true;
				break;
			default:
				break;
			}
			
			if (draw)                      //el tamaño final
				batch.draw(comboRegion, effect.getPosition().x * unitWidth,
						effect.getPosition().y * unitHeight, 2.5f * unitWidth, 2.5f * unitHeight);
		}
	}



	/**
	 * Hit texts are drawn 2.5 by 2.0 units at the effect position.
	 */
	protected final void drawHitEffects() {
		// AUCH and UPS each have a region. Any other type is drawn with whatever effectRegion was
		// left by the previous effect, or by another helper.
		for (MovingObject effect : level.getMessageEffects()) {
			switch (effect.getType()) {
			case AUCH:
				effect.setRegion(auchRegion);
				effectRegion = effect.getRegion();
				break;
			case UPS:
				effect.setRegion(upsRegion);
				effectRegion = effect.getRegion();
				break;
			default:
				break;
			}  
			batch.draw(effectRegion, effect.getPosition().x * unitWidth,
					effect.getPosition().y * unitHeight, 2.5f * unitWidth, 2.0f * unitHeight);
		}
	}
	
	/**
	 * GREAT and GOOD map to their regions and are drawn 2.5 by 2.0 units, the same size as hit
	 * texts.
	 */
	protected final void drawGoodEffects() {
		for (MovingObject effect : level.getGoodEffects()) {
			switch (effect.getType()) {
			case GREAT:
				effect.setRegion(greatRegion);
				effectRegion = effect.getRegion();
				break;
			case GOOD:
				effect.setRegion(goodRegion);
				effectRegion = effect.getRegion();
				break;
			default:
				break;
			}  
			batch.draw(effectRegion, effect.getPosition().x * unitWidth,
					effect.getPosition().y * unitHeight, 2.5f * unitWidth, 2.0f * unitHeight);
		}
	}
	
	/**
	 * Each point type maps to the region of the same value, and M5 maps to m5Region. Point texts
	 * are drawn 2.0 by 1.0 units, smaller than the other effect texts.
	 */
	protected final void drawPointEffects() {
		for (MovingObject effect : level.getPointEffects()) {
			switch (effect.getType()) {
			case P50:
				effect.setRegion(p50Region);
				effectRegion = effect.getRegion();
				break;
			case P150:
				effect.setRegion(p150Region);
				effectRegion = effect.getRegion();
				break;
			case P200:
				effect.setRegion(p200Region);
				effectRegion = effect.getRegion();
				break;
			case P500:
				effect.setRegion(p500Region);
				effectRegion = effect.getRegion();
				break;
			case P1000:
				effect.setRegion(p1000Region);
				effectRegion = effect.getRegion();
				break;
			case P2000:
				effect.setRegion(p2000Region);
				effectRegion = effect.getRegion();
				break;
			case P3000:
				effect.setRegion(p3000Region);
				effectRegion = effect.getRegion();
				break;
			case P4000:
				effect.setRegion(p4000Region);
				effectRegion = effect.getRegion();
				break;
			case P5000:
				effect.setRegion(p5000Region);
				effectRegion = effect.getRegion();
				break;
			case P6000:
				effect.setRegion(p6000Region);
				effectRegion = effect.getRegion();
				break;
			case P7000:
				effect.setRegion(p7000Region);
				effectRegion = effect.getRegion();
				break;
			case P8000:
				effect.setRegion(p8000Region);
				effectRegion = effect.getRegion();
				break;
			case P9000:
				effect.setRegion(p9000Region);
				effectRegion = effect.getRegion();
				break;
			case P10000:
				effect.setRegion(p10000Region);
				effectRegion = effect.getRegion();
				break;
			case P20000:
				effect.setRegion(p20000Region);
				effectRegion = effect.getRegion();
				break;
			case P30000:
				effect.setRegion(p30000Region);
				effectRegion = effect.getRegion();
				break;
			case P40000:
				effect.setRegion(p40000Region);
				effectRegion = effect.getRegion();
				break;
			case P50000:
				effect.setRegion(p50000Region);
				effectRegion = effect.getRegion();
				break;
			case P60000:
				effect.setRegion(p60000Region);
				effectRegion = effect.getRegion();
				break;
			case P70000:
				effect.setRegion(p70000Region);
				effectRegion = effect.getRegion();
				break;
			case P80000:
				effect.setRegion(p80000Region);
				effectRegion = effect.getRegion();
				break;
			case P90000:
				effect.setRegion(p90000Region);
				effectRegion = effect.getRegion();
				break;
			case P100000:
				effect.setRegion(p100000Region);
				effectRegion = effect.getRegion();
				break;
			case M5:
				effect.setRegion(m5Region);
				effectRegion = effect.getRegion();
				break;
			default:
				break;
			}  
			// Unmatched types fall through to effectRegion as it was left, as in the other
			// shared-region helpers.
			batch.draw(effectRegion, effect.getPosition().x * unitWidth,
					effect.getPosition().y * unitHeight, 2.0f * unitWidth, 1.0f * unitHeight);
		}
	}
	
	/**
	 * The eye's age is used as the animation time with looping on. Ages 0 to 0.5 show "ojos01",
	 * 0.5 to 1.0 show "ojos02", and 1.2 wraps to 0.2 and shows "ojos01" again. Each eye is drawn
	 * 2.0 by 0.7 units.
	 */
	private void drawEyes() {
		for (Particle eye : level.getEyes()) {
			eyeFrame = eyeAnimation.getKeyFrame(eye.getAge(), true);
			batch.draw(eyeFrame, eye.getPosition().x * unitWidth,
					eye.getPosition().y * unitHeight, 2.0f * unitWidth, 0.7f * unitHeight);
		}
	}
	
	/**
	 * Must be called between batch.begin and batch.end. Its regions are looked up by name each
	 * time, not taken from the cached fields.
	 */
	public final void drawBullets() {    
		//Bullets
		for (Bullet bullet : level.getBullets()) {
			float offSetY;
			// BULLET uses "bala01" and is stretched 0.3 units taller. Every other type uses
			// "item2301" and gets 0.5. Example: a bullet 0.4 units high is drawn 0.7 units tall.
			if (bullet.getType().equals(Bullet.BulletType.BULLET)) {
				bulletRegion = Assets.effectsAtlas.findRegion("bala01");
				offSetY = 0.3f;
			} else {
				bulletRegion = Assets.effectsAtlas.findRegion("item2301");
				offSetY = 0.5f;
			}

			batch.draw(bulletRegion, bullet.getPosition().x * unitWidth,
					bullet.getPosition().y * unitHeight, bullet.getWidth() * unitWidth, (bullet.getHeight() + offSetY) * unitHeight);
		}
	}
	
	/**
	 * Every button is drawn through Token.draw after its type's counter pieces; the region is set
	 * just before. Types not tested here are drawn with whatever region they already hold.
	 */
	private void drawBadges() {
		TextureRegion counterRegion = Assets.mainAtlas.findRegion("24");

		for (Token boton: level.getButtons()) {
			if (boton.type.equals(Token.TokenType.BABA_EATER)) {
				boton.setRegionByName("come_babas01", Assets.effectsAtlas);
				// BABA_EATER looks up its count by the bare number, so a count of 3 needs a region
				// named "3". The "24" region and the number sit side by side at y 0.3, the number
				// 0.4 units to the right.
				numberRegion = Assets.mainAtlas.findRegion(Integer.toString(boton.getCount()));
				batch.draw(counterRegion, boton.getPosition().x * unitWidth, 0.3f * unitHeight, 0.3f * unitWidth, 0.3f * unitHeight);
				batch.draw(numberRegion, (boton.getPosition().x + 0.4f) * unitWidth, 0.3f * unitHeight, 0.3f * unitWidth, 0.3f * unitHeight);
			}
			if (boton.type.equals(Token.TokenType.CASCO)) {
				boton.setRegion(helmetButtonRegion);
				// These four button types use the "a" glyphs also used for lives, so a count of 2
				// looks up "a2". The "24" region sits at y 0.8 above the number at y 0.3, one unit
				// right of the button.
				numberRegion = Assets.mainAtlas.findRegion("a" + Integer.toString(boton.getCount()));
				batch.draw(counterRegion, (boton.getPosition().x + 1f) * unitWidth, 0.8f * unitHeight, 0.3f * unitWidth, 0.3f * unitHeight);
				batch.draw(numberRegion, (boton.getPosition().x + 1f) * unitWidth, 0.3f * unitHeight, 0.3f * unitWidth, 0.3f * unitHeight);
			}
			if (boton.type.equals(Token.TokenType.BALL)) {
				boton.setRegion(ballButtonRegion);
				numberRegion = Assets.mainAtlas.findRegion("a" + Integer.toString(boton.getCount()));
				batch.draw(counterRegion, (boton.getPosition().x + 1) * unitWidth, 0.8f * unitHeight, 0.3f * unitWidth, 0.3f * unitHeight);
				batch.draw(numberRegion, (boton.getPosition().x + 1) * unitWidth, 0.3f * unitHeight, 0.3f * unitWidth, 0.3f * unitHeight);
			}
			if (boton.type.equals(Token.TokenType.RAYOREDUCTOR)) {
				boton.setRegion(laserButtonRegion);
				numberRegion = Assets.mainAtlas.findRegion("a" + Integer.toString(boton.getCount()));
				batch.draw(counterRegion, (boton.getPosition().x + 1f) * unitWidth, 0.8f * unitHeight, 0.3f * unitWidth, 0.3f * unitHeight);
				batch.draw(numberRegion, (boton.getPosition().x + 1f) * unitWidth, 0.3f * unitHeight, 0.3f * unitWidth, 0.3f * unitHeight);
			}
			if (boton.type.equals(Token.TokenType.RAYOVELOZ)) {
				boton.setRegion(fastLaserButtonRegion);
				numberRegion = Assets.mainAtlas.findRegion("a" + Integer.toString(boton.getCount()));
				batch.draw(counterRegion, (boton.getPosition().x + 1) * unitWidth, 0.8f * unitHeight, 0.3f * unitWidth, 0.3f * unitHeight);
				batch.draw(numberRegion, (boton.getPosition().x + 1) * unitWidth, 0.3f * unitHeight, 0.3f * unitWidth, 0.3f * unitHeight);
			}
			if (boton.type.equals(Token.TokenType.RELOJ1)) {
				boton.setRegion(clockButtonRegion);
				numberRegion = Assets.mainAtlas.findRegion("a" + Integer.toString(boton.getCount()));
				batch.draw(counterRegion, (boton.getPosition().x + 1) * unitWidth, 0.8f * unitHeight, 0.3f * unitWidth, 0.3f * unitHeight);
				batch.draw(numberRegion, (boton.getPosition().x + 1) * unitWidth, 0.3f * unitHeight, 0.3f * unitWidth, 0.3f * unitHeight);
			}
			if (boton.type.equals(Token.TokenType.RED_KILLER)) {
				// RED_KILLER gets its region by name and draws no counter.
				boton.setRegionByName("red_killer02", Assets.effectsAtlas);
			}
			Token.draw(boton, unitWidth, unitHeight, batch);
		}
	}

	/**
	 * Returns selectedIndex as stored: -1 until something assigns it.
	 */
	public final int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * Frees only the SpriteBatch created in the constructor; the regions come from Assets and are
	 * not released here. Nothing may be drawn through this renderer afterwards.
	 */
	public final void dispose() {
		batch.dispose();
	}
}
