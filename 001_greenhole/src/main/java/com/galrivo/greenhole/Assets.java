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
	public final void submitScore(long l) {
        System.out.println("submitScoreGPGS " + Long.toString(l));
    }

    @Override
	public final void unlockAchievement(String str) {
        System.out.println("unlockAchievement " + str);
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
	public static com.badlogic.gdx.graphics.g2d.TextureAtlas levelAtlas;
	
	/**
	 * sound13 is played by TouchHandler when a helmet or reducer token is touched while a pickup
	 * is already active.
	 */
	public static com.badlogic.gdx.audio.Sound sound1;
	public static com.badlogic.gdx.audio.Sound sound2;
	public static com.badlogic.gdx.audio.Sound sound3;
	public static com.badlogic.gdx.audio.Sound sound4;
	public static com.badlogic.gdx.audio.Sound sound5;
	public static com.badlogic.gdx.audio.Sound sound6;
	public static com.badlogic.gdx.audio.Sound sound7;
	public static com.badlogic.gdx.audio.Sound sound8;
	public static com.badlogic.gdx.audio.Sound sound9;
	public static com.badlogic.gdx.audio.Sound sound10;
	public static com.badlogic.gdx.audio.Sound sound11;
	public static com.badlogic.gdx.audio.Sound sound12;
	public static com.badlogic.gdx.audio.Sound sound13;
	
	public static com.badlogic.gdx.audio.Music music1;
	public static com.badlogic.gdx.audio.Music music2;
	public static com.badlogic.gdx.audio.Music music3;
	public static com.badlogic.gdx.audio.Music music4;
	
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionW;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionX;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionY;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionZ;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionA;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionB;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionC;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionD;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionE;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionF;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionG;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionH;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionI;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionJ;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionK;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionL;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionM;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionN;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionO;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionP;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionQ;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionR;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionS;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionT;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionU;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionV;

	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionWide;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionX2;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionY2;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionZ2;

	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAa;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAb;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAc;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAd;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAe;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAf;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAg;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAh;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAi;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAj;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAk;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAl;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAm;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAn;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAo;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAp;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAq;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAr;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAs;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAt;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAu;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAv;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAw;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAx;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAy;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAz;

	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAA;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAB;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAC;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAD;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAE;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAF;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAG;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAH;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAI;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAJ;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAK;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAL;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAM;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAN;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAO;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAP;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAQ;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAR;
	public static com.badlogic.gdx.graphics.g2d.TextureRegion regionAS;

}
