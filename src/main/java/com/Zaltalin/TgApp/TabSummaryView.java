/*
 * Screen contract for the points summary, driven by TabSummaryPresenterImpl's loading, points,
 * error and terms calls.
 */
package com.Zaltalin.TgApp;

public interface TabSummaryView {

    void showLoading();
    void showPoints( int points, String pointsName);
    void showError();
    void applyStyles();
    void refreshPoints();
    void setListeners();
    void showTerms( String terms);
    void hideLoading();
}
