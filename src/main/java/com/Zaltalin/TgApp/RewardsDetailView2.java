package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;

/**
 * Contract for the staff reward detail screen: setup, progress, exchange and cancel results.
 */
public interface RewardsDetailView2 {

    void setupToolbar();
    void applyFonts();
    void setListeners();
    void refreshLevels();
    void showProgress();
    void hideProgress();
    void showError();
    void setExchangeEnabled(boolean enabled);
    void setCancelEnabled(boolean enabled);
    void showPoints(int points, Rewards rewards);
    void showExchangeResult(String message, int messageCode);
    void showCancelResult(String message, int messageCode);
}
