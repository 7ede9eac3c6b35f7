/*
 * Tab clicks, loading, release, accepting and showing the terms, and the manual access button,
 * each go to the presenter.
 */
package com.Zaltalin.TgApp;

/**
 * Actions the member points summary sends to its presenter.
 */
public interface PointsPresenterContract {
    void onTabClicked(int id);

    void startLoadingPoints();

    void release();

    void acceptTermsOfUse();

    void onManualAccessClicked();

    void showTermsScreen();

    void showTermsProgress();

    void showTermsText(String terms);
}
