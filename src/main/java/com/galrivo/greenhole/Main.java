/*
 * Desktop entry point: sets up a fixed 1024 by 768 fullscreen LWJGL window and starts the game.
 */
package com.galrivo.greenhole;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

public class Main {

    public Main () {
    }
	
	public static void main (String[] args) {
        
        LwjglApplicationConfiguration cfg = new LwjglApplicationConfiguration();
        cfg.title = "greenhole";
        cfg.useGL20 = true;
        cfg.width = 1024;
        cfg.height = 768;
        cfg.resizable = false;
        cfg.fullscreen = true;

		// Assets is passed as the ActionResolver the game uses for platform hooks.
		new LwjglApplication(new GreenholeGame(new Assets()), cfg);

	}
}
