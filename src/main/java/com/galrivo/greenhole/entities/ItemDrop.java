package com.galrivo.greenhole.entities;

/**
 * Holds no state; both constructors accept their arguments and store none of them.
 */
public final class ItemDrop {
	  
	  public ItemDrop() {
		
	  }
	  
	  public ItemDrop(Item.ItemType item, int rapidezItem, boolean badGuy) {
		
	  }
	
}
