/*
 * Exchange screen operations: points and reward levels, separate enable switches and result
 * messages for the exchange and cancel buttons, a generic error, progress, and setup of toolbar,
 * fonts and listeners.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.Rewards;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.RewardsLevel;

import java.util.List;

public interface RewardsExchangeView {

    void setupToolbar();
    void showRewardLevels(List<RewardsLevel> rewardLevels);
    void applyFonts();
    void showPoints(int points, Rewards reward);
    void showExchangeError(String message, int errors);
    void setExchangeEnabled(boolean enabled);
    void showCancelError(String message, int errors);
    void setCancelEnabled(boolean enabled);
    void setListeners();
    void refreshLevels();
    void showError();
    void showProgress();
    void hideProgress();
}
