/*
 * Detail-screen actions: a button press by view id, level loading from a cached string, and
 * release.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.Rewards;

public interface RewardsActionListener {
    void onActionSelected(int actionId);
    void loadRewardLevels(Rewards reward, String rewardsLevelsCache);
    void releasePresenter();
}
