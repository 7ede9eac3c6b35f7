/*
 * getQuestionnaire is the one call that returns data: it hands the presenter the
 * InductionQuestionnaireDbo the view currently holds. The other calls set up the screen, toggle
 * loading and the submit button, or ask for openCorrectQuestionnaire and finishWithResult.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Induction.Data.InductionQuestionnaireDbo;

/**
 * View of the induction questionnaire screen, driven by InductionQuestionnairePresenterImpl.
 */
public interface InductionQuestionnaireView {

    void bindViews();

    void setupToolbar();

    void setupWindow();

    void setClickListeners();

    void showLoading();

    void hideLoading();

    void showSubmitButton();

    void hideSubmitButton();

    void showQuestionnaire(InductionQuestionnaireDbo questionnaireDbo, String photoUrl, String userName);

    InductionQuestionnaireDbo getQuestionnaire();

    void showMessage(String message);

    void openCorrectQuestionnaire();

    void finishWithResult();
}
