/*
 * showPoints takes the count and the label to show with it. The terms text has its own progress
 * pair plus displayTermsText, separate from showGamificationTerms.
 */
package com.Zaltalin.TgApp;

/**
 * Display contract of the member points summary: points, exchange option, the notices the points
 * service asks for (terms, app-download question, experience survey) and the loading state.
 */
public interface LoyaltyPointsView {
    void showLoading();

    void hideLoading();

    void showError();

    void showPoints(int points, String pointsName);

    void showExchangeOption(boolean isExchangeAvailable);

    void showGamificationTerms(String terms);

    void showAppDownloadQuestion();

    void showExperienceSurvey();

    void openManualAccess();

    void hideTermsProgress();

    void displayTermsProgress();

    void displayTermsText(String terms);
}
