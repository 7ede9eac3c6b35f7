/*
 * Actions the staff points summary screen forwards: tab taps, loading points, accepting terms and
 * teardown.
 */
package com.Zaltalin.TgApp;

public interface TabSummaryPresenter {
    void onTabSelected(int item);
    void loadPoints();
    void acceptTerms();
    void onDestroy();
}
