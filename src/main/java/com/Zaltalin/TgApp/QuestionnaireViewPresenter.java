/*
 * Drives the questionnaire tabs: loadQuestionnaires sets the tab texts, reports user info and
 * starts the request. The model then calls onListLoaded, this presenter asks it to split the list,
 * and onDataReady ends the progress. showPage reads the answered or pending list from the model by
 * tab id.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;
import com.proyecto.mygofit.R;

import java.util.List;

/**
 * Owns the model and acts as its callback. Once release has nulled both, every call does
 * nothing.
 */
public class QuestionnaireViewPresenter implements
        QuestionnaireModel.Callback, QuestionnaireFragmentView {

    private QuestionnaireFragmentScreen screen;
    private QuestionnaireModel model;

    public QuestionnaireViewPresenter(QuestionnaireFragmentScreen screen) {
        this.screen = screen;
        this.model = new QuestionnaireModelImpl(this);
    }

    @Override
    public void showPage(int selectedTabId) {
        if (screen != null && model != null) {

            // Any tab id other than these two does nothing.
            switch (selectedTabId) {
                case R.id.container_questionnaries_answered:
                    this.screen.showAnsweredList(model.getAnsweredQuestionnaires(),
                            model.getUserName(), model.getPhotoUrl());
                    break;
                case R.id.container_pending_questionnaries:
                    this.screen.showPendingList(model.getPendingQuestionnaires(),
                            model.getUserName(), model.getPhotoUrl());
                    break;
            }
        }
    }

    @Override
    public void loadQuestionnaires() {
        if (screen != null) {
            screen.setTabTexts();

            if (model != null) {
                // reportUserInfo calls onUserInfoRead before returning, so the user info is shown
                // before the request is sent.
                model.reportUserInfo();
                model.requestQuestionnaires();
            }
        }
    }

    @Override
    public void release() {
        if (screen != null) {
            screen = null;
        }

        if (model != null) {
            // Cancels the requests tagged by the model before dropping it.
            model.cancelRequests();
            model = null;
        }
    }

    @Override
    public void onUserInfoLoaded(String userName, String userPhotoUrl) {
        // Reached from the model's string results; both arguments are ignored.
        if (screen != null) {
            screen.showProgress();
            screen.removeTabClickListeners();
            screen.setEmptyState(true);
        }
    }

    @Override
    public void onUserInfoRead(String userName, String userPhotoUrl) {
        if (screen != null) {
            screen.showUserInfo(userName, userPhotoUrl);
        }
    }

    @Override
    public void onListLoaded(List<Questionnarie> all) {

        if (model != null) {
            // Runs the split on the full list, and the model then calls onDataReady.
            model.splitQuestionnaires(all);
        }
    }

    @Override
    public void onDataReady() {
        if (screen != null) {
            // showProgress runs just before hideProgress, so the progress ends up hidden.
            screen.showProgress();
            screen.hideProgress();
        }
    }
}
