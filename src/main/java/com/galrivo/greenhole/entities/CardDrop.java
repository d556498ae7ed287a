/*
 * Holds no state; both constructors accept their arguments and store none of them.
 */
package com.galrivo.greenhole.entities;

public final class CardDrop {
	  
	  public CardDrop() {
		
	  }
	  
	  public CardDrop(Collectible.CollectibleKind specialItem, int dropTime, boolean tipoCardItem) {
		
	  }
	
}
