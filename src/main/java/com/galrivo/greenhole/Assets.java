/*
 * Answers the ActionResolver calls without any platform service: isSignedIn reports false and each
 * other hook only prints a line to standard output. It also holds the game's texture atlases,
 * sounds, music tracks and texture regions as public static fields that any code can assign and
 * read directly. saveData and loadData are the two halves of local persistence: the first turns an
 * object into pretty-printed JSON and stores it Base64-encoded, and the second returns the decoded
 * JSON text. A file must be written by saveData before loadData can read it.
 */
package com.galrivo.greenhole;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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
        // Only prints the score, so nothing is submitted or stored and each call has no effect
        // beyond the console line.
        System.out.println("submitScoreGPGS " + Long.toString(score));
    }

    @Override
	public final void unlockAchievement(String achievementId) {
        // String concatenation prints a null id as the word null instead of throwing.
        System.out.println("unlockAchievement " + achievementId);
    }

    @Override
	public final void showLeaderboards() {
        // Opens no view, so the printed line is the whole effect, and the same holds for
        // showAchievements below.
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
		// Each call makes a fresh Json, so no serializer settings carry over between saves.
		Json json = new Json();
		FileHandle file = Gdx.files.local(fileName);
		String data = Base64Coder.encodeString(json.prettyPrint(obj));
		// Passing false overwrites instead of appending, so each save replaces the whole file and
		// the file holds one encoded document.
		file.writeString(data, false);
    }

	/**
	 * Returns the decoded JSON text, not an object, so the caller must parse it. readString throws
	 * if the local file is missing, and decodeString throws on text that is not valid Base64.
	 */
	public static String loadData(String fileName) {
		FileHandle file = Gdx.files.local(fileName);
		String data = file.readString();
		// The result is the text that prettyPrint produced in saveData, ready to be handed to a
		// Json parser.
		return Base64Coder.decodeString(data);    
    }
    
	private boolean loaded = false;
	
	/**
	 * The atlases are shared statically, so assigning one replaces it for every reader, and
	 * reading one before it is assigned yields null.
	 */
	public static TextureAtlas mainAtlas;
	public static TextureAtlas effectsAtlas;
	public static TextureAtlas uiAtlas;
	public static TextureAtlas characterAtlas;
	public static TextureAtlas gpsAtlas;
	
	/**
	 * dontSound is played by TouchHandler when a helmet or reducer token is touched while a pickup
	 * is already active.
	 */
	public static Sound hurtSound;
	public static Sound slideSound;
	public static Sound bulletSound;
	public static Sound buttonSound;
	public static Sound bulletOverlapSound;
	public static Sound goodOverlapSound;
	public static Sound reducerOverlapSound;
	public static Sound specialItemSound;
	public static Sound specialUsedSound;
	public static Sound fartSound;
	public static Sound dieSound;
	public static Sound giftOpenSound;
	public static Sound dontSound;
	public static Sound bounceSound;
	public static Sound fallSound;
	public static Sound popoFallSound;
	public static Sound bonusSound;
	
	/**
	 * In libGDX, Music is streamed while playing, whereas the Sound fields above are held fully in
	 * memory.
	 */
	public static Music levelMusic;
	public static Music newBgMusic;
	public static Music mainMusic;
	public static Music helpMusic;
	
	/**
	 * Regions are plain static references that load nothing themselves, so each must be assigned
	 * before anything draws it.
	 */
	public static TextureRegion redKiller01Region;
	public static TextureRegion redKiller02Region;
	public static TextureRegion ballButtonRegion;
	public static TextureRegion helmetRegion;
	public static TextureRegion disintegratorRegion;
	public static TextureRegion giftRegion;
	public static TextureRegion helmetButtonRegion;
	public static TextureRegion laserButtonRegion;
	public static TextureRegion gift01Region;
	public static TextureRegion speedRayRegion;
	public static TextureRegion fastLaserButtonRegion;
	public static TextureRegion star01Region;
	public static TextureRegion star02Region;
	public static TextureRegion star03Region;
	public static TextureRegion star04Region;
	public static TextureRegion star05Region;
	public static TextureRegion paddleNormalRegion;
	public static TextureRegion paddleNormalMovingRegion;
	public static TextureRegion paddleProtegidoRegion;
	public static TextureRegion paddleProtegidoMovingRegion;
	public static TextureRegion paddleArmaReductorRegion;
	public static TextureRegion paddleArmaReductorMovingRegion;
	public static TextureRegion paddleVelozRegion;
	public static TextureRegion paddleVelozMovingRegion;
	public static TextureRegion paddleVelozProtegidoRegion;
	public static TextureRegion paddleVelozProtegidoMovingRegion;

	public static TextureRegion paddleVelozReductorRegion;
	public static TextureRegion paddleVelozReductorMovingRegion;
	public static TextureRegion paddleHNormalRegion;
	public static TextureRegion paddleHNormalMovingRegion;

	public static TextureRegion paddleHArmaReductorRegion;
	public static TextureRegion paddleHArmaReductorMovingRegion;
	public static TextureRegion controlButtonRegion;
	public static TextureRegion clockButtonRegion;
	public static TextureRegion baba01Region;
	public static TextureRegion baba02Region;
	public static TextureRegion goodCollisionRegion;
	public static TextureRegion badCollisionRegion;
	public static TextureRegion upsCollisionRegion;
	public static TextureRegion bombRegion;
	public static TextureRegion bulletCollisionRegion;
	public static TextureRegion auchRegion;
	public static TextureRegion upsRegion;
	public static TextureRegion greatRegion;
	public static TextureRegion goodRegion;
	/**
	 * The regions from p50 to p100000 follow one naming pattern, and their numbers exist only in
	 * the names, with no value attached in this class.
	 */
	public static TextureRegion p50Region;
	public static TextureRegion p150Region;
	public static TextureRegion p200Region;
	public static TextureRegion p500Region;
	public static TextureRegion p1000Region;
	public static TextureRegion p2000Region;
	public static TextureRegion p3000Region;
	public static TextureRegion p4000Region;
	public static TextureRegion p5000Region;
	public static TextureRegion p6000Region;
	public static TextureRegion p7000Region;

	public static TextureRegion p8000Region;
	public static TextureRegion p9000Region;
	public static TextureRegion p10000Region;
	public static TextureRegion p20000Region;
	public static TextureRegion p30000Region;
	public static TextureRegion p40000Region;
	public static TextureRegion p50000Region;
	public static TextureRegion p60000Region;
	public static TextureRegion p70000Region;
	public static TextureRegion p80000Region;
	public static TextureRegion p90000Region;
	public static TextureRegion p100000Region;
	public static TextureRegion combo21Region;
	public static TextureRegion combo22Region;
	public static TextureRegion combo23Region;
	public static TextureRegion combo24Region;
	public static TextureRegion combo25Region;
	public static TextureRegion m5Region;
	/**
	 * niebla and slotRegion break the Region suffix pattern, but they are ordinary static
	 * TextureRegion fields like the rest.
	 */
	public static TextureRegion niebla;
	public static TextureRegion slotRegion;

}
