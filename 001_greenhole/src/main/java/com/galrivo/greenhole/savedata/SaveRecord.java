package com.galrivo.greenhole.savedata;

public final class SaveRecord {
	
	private int level;
	private String name;
	private long score;
	
	/**
	 * Leaves level and score at 0 and name null.
	 */
	public SaveRecord() {
		
	}
	
	public SaveRecord(int mLevel, String mName, long mScore) {
		
		this.level = mLevel;
		this.name = mName;
		this.score = mScore;
		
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
	
}
