package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;

/**
 * Contract for a reward detail screen with progress, retry, refresh and per-position updates.
 */
public interface RewardsDetailView2 {

    void showProgress();
    void showRetry();
    void hideRetry();
    void hideProgress();

    void showDetails();
    void clearRewards();
    void setRefreshing( boolean refreshing);
    void setVisible(boolean visible) ;
    /**
     * The position identifies which shown item the given reward replaces.
     */
    void updateReward(int position, Rewards rewards);
    void showEmpty() ;
    void showMessageDetails(String message, int position) ;
    void showStatus(String message, int colorId);
}
