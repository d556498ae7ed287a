/*
 * Holds one saved game result, which libGDX Json reads back from a file as part of a SaveStore's
 * record list; after construction only the name can change.
 */
package com.galrivo.greenhole.savedata;

public final class SaveRecord {
	
	private int level;
	private String name;
	private long score;
	private long bestScore;
	private int combo;
	
	/**
	 * Leaves level, score, best score and combo at 0 and name null.
	 */
	public SaveRecord() {
		
	}
	
	/**
	 * Leaves best score and combo at 0, as the no-argument constructor does.
	 */
	public SaveRecord(int mLevel, String mName, long mScore) {
		
		this.level = mLevel;
		this.name = mName;
		this.score = mScore;
		
	}
	
	public SaveRecord(int mLevel, String mName, long mScore, long mBestScore, int mCombo) {
		
		this.level = mLevel;
		this.name = mName;
		this.score = mScore;
		this.bestScore = mBestScore;
		this.combo = mCombo;
		
	}
	
	public int getLevel() {
		
		return this.level;
		
	}
	
	public String getName() {
		
		return this.name;
		
	}
	
	public void setName(String mName) {
		
		this.name = mName;
		
	}
	
	public long getScore() {
		
		return this.score;
		
	}
	
	public long getBestScore() {
		
		return this.bestScore;
		
	}
	
	public int getCombo() {
		
		return this.combo;
		
	}
	
}
