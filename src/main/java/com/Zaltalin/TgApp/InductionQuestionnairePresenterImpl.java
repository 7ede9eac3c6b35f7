/*
 * Presenter for the induction questionnaire screen, acting as the loader's LoaderView. start
 * prepares the view, shows loading and asks the loader for the questionnaire, and the
 * create-assistant button submits the view's current answers. Each loader callback hides the
 * loading indicator before showing its result. After detachView both the view and the loader are
 * null, so late callbacks and clicks do nothing.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Induction.Data.InductionQuestionnaireDbo;
import com.proyecto.mygofit.R;

import org.json.JSONException;

public class InductionQuestionnairePresenterImpl
        implements InductionQuestionnaireLoader.LoaderView, InductionQuestionnairePresenter {
    private InductionQuestionnaireView view;
    private InductionQuestionnaireLoader loader;


    public InductionQuestionnairePresenterImpl(InductionQuestionnaireView view) {
        this.view = view;
        loader = new InductionQuestionnaireLoaderImpl(this);
    }

    @Override
    public void start() {
        if (view != null && loader != null) {
            view.bindViews();
            view.setupToolbar();
            view.setClickListeners();
            view.setupWindow();
            view.showLoading();

            loader.loadQuestionnaire();
        }
    }

    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }

        // Both calls are needed: cancelLoading stops the fetch and release stops a pending
        // submission.
        if (loader != null) {
            loader.cancelLoading();
            loader.release();
            loader = null;
        }
    }

    @Override
    public void onButtonClick(int buttonId)
    {
        if (view != null && loader != null)
        {
            if (buttonId == R.id.btn_create_assistant)
            {
                ClassApplication.getInstance().logEvent(
                        "Evnt_Btn_InductionSurvey_CrearAsistente", null);

                // The catch is required because the interface declares JSONException on
                // submitAnswers.
                try
                {
                    // Loading is shown before submitting; each reported outcome (submitted,
                    // unanswered questions or submit error) hides it again.
                    view.showLoading();
                    loader.submitAnswers(view.getQuestionnaire()); // Send answers
                }
                catch (JSONException ex)
                {
                    Log.e("tg-android", "Generic exception", ex);
                }
            }
        }
    }

    @Override
    public void showQuestionnaire(InductionQuestionnaireDbo questionnaire)
    {
        if (view != null && loader != null)
        {
            view.hideLoading();
            view.showSubmitButton();
            // The name and photo URL come from the loader, which reads them from preferences at
            // display time.
            view.showQuestionnaire(
                    questionnaire,
                    loader.getUserPhotoUrl(),
                    loader.getUserName());
        }
    }

    /**
     * A load failure also hides the submit button.
     */
    @Override
    public void showError(String code, String message)
    {
        if (view != null)
        {
            view.hideLoading();
            view.showMessage(message);
            view.hideSubmitButton();
        }
    }

    @Override
    public void onAnswersSubmitted()
    {
        if (view != null)
        {
            view.hideLoading();
            view.openCorrectQuestionnaire();
        }
    }

    /**
     * Unlike showError, this leaves the submit button visible, so the user can submit again.
     */
    @Override
    public void showSubmitError(String code, String message)
    {
        if (view != null)
        {
            view.hideLoading();
            view.showMessage(message);
        }
    }

    /**
     * Handles a validation failure from the loader; the message text comes from the
     * txt_unanswered_questions resource.
     */
    @Override
    public void showUnansweredQuestions() {
        if (view != null) {
            view.hideLoading();
            view.showMessage(
                    ClassApplication.
                            getAppContext().
                            getResources().
                            getString(R.string.txt_unanswered_questions));
        }
    }
}
