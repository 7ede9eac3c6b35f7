/*
 * Screen operations SurveyScorePresenter drives: progress, showing loaded survey data, marking or
 * clearing the chosen score, opening a score's questions, generic errors and closing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyData;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;

import java.util.ArrayList;

public interface SurveyScoreScreen {
    void showQuestions(int score, boolean isNegative, ArrayList<SurveyQuestion> questions);

    void clearScore();

    void onScoreSelected(int score);

    void showSurveyData(SurveyData surveyData);

    void hideProgress();

    void closeScreen();

    void showGenericError();

    void showProgress();
}
