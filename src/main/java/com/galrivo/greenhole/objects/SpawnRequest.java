/*
 * Its second constructor takes an ItemType, an int and a boolean; it declares no fields.
 */
package com.galrivo.greenhole.objects;

public final class SpawnRequest {
	
	public SpawnRequest() {
	}
	
	public SpawnRequest(FallingItem.ItemType item, int rapidezItem, boolean badGuy) {
	}
	
}
