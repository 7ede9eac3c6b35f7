/*
 * Operations SurveyQuestionPresenter exposes: starting a survey's question list, passing each
 * chosen answer, which may be null, and release.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestionAnswer;

import java.util.ArrayList;

public interface SurveyQuestionListener {
    void showQuestions(int surveyId, boolean isNegative, ArrayList<SurveyQuestion> questions);

    void release();

    void onAnswerSelected(@Nullable SurveyQuestionAnswer selectedAnswer);
}
