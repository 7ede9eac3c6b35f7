package com.Zaltalin.TgApp;

/**
 * Calls from the score screen into its presenter.
 */
public interface SurveyScoreListener {
    void loadSurvey();

    void release();

    void showRetry();

    void showQuestionsError();

    void onScoreChanged(int scoreId, boolean isScoreSelectedState);
}
