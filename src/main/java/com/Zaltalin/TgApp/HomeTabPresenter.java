/*
 * Besides the action calls, the presenter answers three synchronous queries, isFeatureEnabled,
 * hasActiveMembership and getInductionInformation, whose results the view reads directly;
 * onDestroy marks the end of its life, and the onLoadStart/onLoadEnd pair marks loading.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Induction.Data.InductionInformation;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuV2;

/**
 * What the home tab asks of its presenter: loading and refreshing the dashboard, the shortcuts it
 * taps, and the terms dialog's answer.
 */
public interface HomeTabPresenter {
    void onOptionSelected(int position);
    void onDestroy();
    void refreshData();
    void checkPendingActions();
    void onMenuItemSelected(MenuV2 menuItem);
    void onMenuIdSelected(int id);
    void onLoadStart();
    void onLoadEnd();
    boolean isFeatureEnabled();
    InductionInformation getInductionInformation();
    void showError();
    boolean hasActiveMembership();
    void startTracking();
    void stopTracking();
    void showWeightStatus();
    void showDailyTrainingOption();
}
