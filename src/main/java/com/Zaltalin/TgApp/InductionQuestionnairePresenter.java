/*
 * Presenter contract for the induction questionnaire screen: start, detach and clicks.
 */
package com.Zaltalin.TgApp;

public interface InductionQuestionnairePresenter
{
    void start();

    void detachView();

    void onButtonClick(int buttonId);
}
