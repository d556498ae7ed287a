package com.galrivo.greenhole.controller;

import com.galrivo.greenhole.level.Level;

public final class SwitchController {

	enum Side {
        LEFT, RIGHT
    }

	private Level level;
	/**
	 * The state is static, so input code can press and release without a controller instance, and
	 * every controller sees the same two switches.
	 */
	private static java.util.Map<Side, Boolean> switchStates = new java.util.HashMap<>();

    public SwitchController(Level level) {
        this.level = level;
    }

    static {
        switchStates.put(Side.LEFT, false);
        switchStates.put(Side.RIGHT, false);
    }

    public static void pressLeft() {
        switchStates.put(Side.LEFT, true);
    }

    public static void releaseLeft() {
        switchStates.put(Side.LEFT, false);
    }

    public static void pressRight() {
        switchStates.put(Side.RIGHT, true);
    }

    public static void releaseRight() {
        switchStates.put(Side.RIGHT, false);
    }

	/**
	 * moveLeft and moveRight run first, then stopPlayer cancels them when both or neither side is held.
	 * updatePlayer runs every frame either way.
	 */
	public final void update(float delta) {
        if (switchStates.get(Side.LEFT)) level.moveLeft();

        if (switchStates.get(Side.RIGHT)) level.moveRight();

        if ((switchStates.get(Side.LEFT) && switchStates.get(Side.RIGHT)) //izquierda y derecha juntas
                || (!switchStates.get(Side.LEFT) && !switchStates.get(Side.RIGHT))) { //ninguno presionado
            level.stopPlayer();
        }
        level.updatePlayer(delta);
    }
}
