/*
 * Presenter actions for the rewards list screen: load, select a reward, release.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.Rewards;

public interface PointsRewardsPresenter {
    void onRewardSelected(Rewards reward);
    void loadRewards();
    void releasePresenter();
}
