/*
 * Declares the sign-in, score submission, achievement unlock, leaderboard display and achievement
 * display calls that an implementing class must supply.
 */
package com.raldaro.Racing_Brick;

public interface ActionResolver {

    public boolean getSignedInGPGS();

    public void loginGPGS();

    public void submitScoreGPGS(int score);

    public void unlockAchievementGPGS(String achievementId);

    public void getLeaderboardGPGS();

    public void getAchievementsGPGS();
}
