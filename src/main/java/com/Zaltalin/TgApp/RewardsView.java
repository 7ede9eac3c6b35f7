/*
 * Screen contract for the staff rewards list: titles, listeners, errors, a single reward or the
 * whole list.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;

import java.util.List;

public interface RewardsView {

    void setupTitles();
    void setupListeners();
    void showError();
    void showReward( Rewards reward );
    void showRewards( List<Rewards> rewards);
}
