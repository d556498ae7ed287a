/*
 * Its second constructor takes a PickupKind, an int and a boolean; it declares no fields.
 */
package com.galrivo.greenhole.objects;

public final class SpecialDrop {
	
	public SpecialDrop() {
	}
	
	public SpecialDrop(Pickup.PickupKind specialItem, int dropTime, boolean tipoCardItem) {
	}
	
}
