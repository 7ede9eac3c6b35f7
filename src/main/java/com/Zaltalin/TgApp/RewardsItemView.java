/*
 * Implemented by RewardsPresenter: reward selection, button clicks by view id, and teardown.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;

public interface RewardsItemView {
    void onRewardSelected(Rewards rewards);
    void onButtonClick(int actionId);
    void onDestroy();
}
