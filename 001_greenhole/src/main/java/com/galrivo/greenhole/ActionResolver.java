package com.galrivo.greenhole;

/**
 * Platform hooks for sign-in state, achievement unlocks and score submission, called through
 * GreenholeGame.platformHandler.
 */
public interface ActionResolver {

    public boolean isSignedIn();

    public void unlockAchievement(String s);

    public void submitScore(long l);
}
