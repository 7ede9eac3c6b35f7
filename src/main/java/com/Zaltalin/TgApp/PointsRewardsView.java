/*
 * Rewards list screen operations: a loading indicator, the list, one reward's detail, a load
 * error, and switching to the summary tab.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.Rewards;

import java.util.List;

public interface PointsRewardsView {
    void showLoading();
    void showRewards(List<Rewards> rewards);
    void showRewardDetail(Rewards reward);
    void hideLoading();
    void showLoadError();
    void showSummaryTab();
}
