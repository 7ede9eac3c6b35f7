/*
 * Supplies a SurveyQuestionAnswer on request; the result may be null.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestionAnswer;

public interface SurveyAnswerSource {
    @Nullable
    SurveyQuestionAnswer getAnswer();
}
