/*
 * Keeps save records in insertion order in one ArrayList. addRecord appends or inserts at an
 * index, and getRecords returns that list itself.
 */
package com.galrivo.greenhole.savedata;

import java.util.ArrayList;

public class SaveStore {

	private ArrayList<SaveRecord> records = new ArrayList<SaveRecord>();

	public SaveStore() {
	
	}
	
	public final void addRecord(SaveRecord saveData) {
	
		records.add(saveData);
		
	}
	
	public final void addRecord(SaveRecord saveData, int index) {
		
		records.add(index, saveData);
		
	}

	public final ArrayList<SaveRecord> getRecords() {
		
		return records;
	}

}
