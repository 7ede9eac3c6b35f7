/*
 * Operations SurveyScorePresenter exposes: load, release, score changes, unsubscribe click,
 * questions error.
 */
package com.Zaltalin.TgApp;

public interface SurveyScoreListener {
    void loadSurvey();

    void release();

    void onUnsubscribeClick();

    void showQuestionsError();

    void onScoreChanged(int scoreId, boolean isScoreSelectedState);
}
