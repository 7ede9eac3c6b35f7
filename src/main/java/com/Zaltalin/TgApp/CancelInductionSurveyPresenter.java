/*
 * Presenter contract for the cancel-induction survey screen: lifecycle and button clicks.
 */
package com.Zaltalin.TgApp;

public interface CancelInductionSurveyPresenter
{
    void start();

    void stop();

    void onButtonClick(int buttonId);
}
