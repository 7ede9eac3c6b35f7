/*
 * Contract for a screen that shows one Rewards item, loads rewards and releases itself.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;

public interface RewardsDetailView {
    void showReward(Rewards data);

    void loadRewards();

    void release();

}
