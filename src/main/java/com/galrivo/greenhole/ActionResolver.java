package com.galrivo.greenhole;

/**
 * Platform hooks for sign-in state, achievement unlocks, score submission and the leaderboard and
 * achievement views, called through GreenholeGame.platformHandler.
 */
public interface ActionResolver {

    public boolean isSignedIn();

    public void unlockAchievement(String achievementId);

    public void submitScore(long score);

    public void showLeaderboards();

    public void showAchievements();
}
