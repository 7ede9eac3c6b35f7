/*
 * Screen operations SurveyQuestionPresenter drives: question by index, errors, closing.
 */
package com.Zaltalin.TgApp;

public interface SurveyQuestionScreen {
    void showQuestion(int currentQuestionIndex);

    void showSendError();

    void closeScreen();

    void showError();
}
