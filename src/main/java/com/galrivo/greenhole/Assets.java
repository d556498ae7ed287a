package com.galrivo.greenhole;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;

/**
 * Desktop ActionResolver that also holds the shared static atlases, sounds, music and regions.
 * Static fields are null until assigned, and one value serves every instance.
 */
public class Assets implements ActionResolver {
	
	public final boolean isSignedIn() {
        return false;
    }

    @Override
	public final void submitScore(long score) {
        System.out.println("submitScoreGPGS " + Long.toString(score));
    }

    @Override
	public final void unlockAchievement(String achievementId) {
        System.out.println("unlockAchievement " + achievementId);
    }

    @Override
	public final void showLeaderboards() {
        System.out.println("showLeaderboards");
    }

    @Override
	public final void showAchievements() {
        System.out.println("showAchievements");
    }

	/**
	 * Serializes obj with libGDX Json pretty printing, Base64-encodes the text and overwrites the
	 * local file. The file is not readable JSON, so read it back with loadData.
	 */
	public static void saveData(String fileName, Object obj) {
		Json json = new Json();
		FileHandle file = Gdx.files.local(fileName);
		String data = Base64Coder.encodeString(json.prettyPrint(obj));
		file.writeString(data, false);
    }

	/**
	 * Returns the decoded JSON text, not an object, so the caller must parse it. readString throws
	 * if the local file is missing, and decodeString throws on text that is not valid Base64.
	 */
	public static String loadData(String fileName) {
		FileHandle file = Gdx.files.local(fileName);
		String data = file.readString();
		return Base64Coder.decodeString(data);    
    }
    
	private boolean loaded = false;
	
	public static com.badlogic.gdx.graphics.g2d.TextureAtlas mainAtlas;
	public static com.badlogic.gdx.graphics.g2d.TextureAtlas effectsAtlas;
	public static com.badlogic.gdx.graphics.g2d.TextureAtlas uiAtlas;
	public static com.badlogic.gdx.graphics.g2d.TextureAtlas characterAtlas;
	public static com.badlogic.gdx.graphics.g2d.TextureAtlas gpsAtlas;
	
	/**
	 * dontSound is played by TouchHandler when a helmet or reducer token is touched while a pickup
	 * is already active.
	 */
	public static com.badlogic.gdx.audio.Sound hurtSound;
	public static com.badlogic.gdx.audio.Sound slideSound;
	public static com.badlogic.gdx.audio.Sound bulletSound;
	public static com.badlogic.gdx.audio.Sound buttonSound;
	public static com.badlogic.gdx.audio.Sound bulletOverlapSound;
	public static com.badlogic.gdx.audio.Sound goodOverlapSound;
	public static com.badlogic.gdx.audio.Sound reducerOverlapSound;
	public static com.badlogic.gdx.audio.Sound specialItemSound;
	public static com.badlogic.gdx.audio.Sound specialUsedSound;
	public static com.badlogic.gdx.audio.Sound fartSound;
	public static com.badlogic.gdx.audio.Sound dieSound;
	public static com.badlogic.gdx.audio.Sound giftOpenSound;
	public static com.badlogic.gdx.audio.Sound dontSound;
	public static com.badlogic.gdx.audio.Sound bounceSound;
	public static com.badlogic.gdx.audio.Sound fallSound;
	public static com.badlogic.gdx.audio.Sound popoFallSound;
	public static com.badlogic.gdx.audio.Sound bonusSound;
	
	public static com.badlogic.gdx.audio.Music levelMusic;
	public static com.badlogic.gdx.audio.Music newBgMusic;
	public static com.badlogic.gdx.audio.Music mainMusic;
	public static com.badlogic.gdx.audio.Music helpMusic;
	
	public static com.badlogic.gdx.graphics.g2d.TextureRegion redKiller01Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion redKiller02Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion ballButtonRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion helmetRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion disintegratorRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion giftRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion helmetButtonRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion laserButtonRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion gift01Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion speedRayRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion fastLaserButtonRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion star01Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion star02Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion star03Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion star04Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion star05Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion paddleNormalRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion paddleNormalMovingRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion paddleProtegidoRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion paddleProtegidoMovingRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion paddleArmaReductorRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion paddleArmaReductorMovingRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion paddleVelozRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion paddleVelozMovingRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion paddleVelozProtegidoRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion paddleVelozProtegidoMovingRegion;

	public static com.badlogic.gdx.graphics.g2d.TextureRegion paddleVelozReductorRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion paddleVelozReductorMovingRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion paddleHNormalRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion paddleHNormalMovingRegion;

	public static com.badlogic.gdx.graphics.g2d.TextureRegion paddleHArmaReductorRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion paddleHArmaReductorMovingRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion controlButtonRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion clockButtonRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion baba01Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion baba02Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion goodCollisionRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion badCollisionRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion upsCollisionRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion bombRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion bulletCollisionRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion auchRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion upsRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion greatRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion goodRegion;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion p50Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion p150Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion p200Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion p500Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion p1000Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion p2000Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion p3000Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion p4000Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion p5000Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion p6000Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion p7000Region;

	public static com.badlogic.gdx.graphics.g2d.TextureRegion p8000Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion p9000Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion p10000Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion p20000Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion p30000Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion p40000Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion p50000Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion p60000Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion p70000Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion p80000Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion p90000Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion p100000Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion combo21Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion combo22Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion combo23Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion combo24Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion combo25Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion m5Region;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion niebla;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion slotRegion;

}
