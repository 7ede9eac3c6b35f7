/*
 * Moves questionnaire data to a QuestionnaireScreen through a QuestionnaireStore.
 * showQuestionnaireData pushes the count, user info and list into the store. The store calls back
 * onAnsweredCount, onUserInfo and onQuestionnaires, and each of these forwards to the screen.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;

import java.util.ArrayList;

/**
 * Builds its own store and receives the store's callbacks. After detachView, every call does
 * nothing.
 */
public class QuestionnaireListPresenter
        implements QuestionnaireListContract.Callback, QuestionnaireView {

    /**
     * Holds the QuestionnaireStore built in the constructor.
     */
    private QuestionnaireListContract questionnaireView;
    private QuestionnaireScreen presenterView;

    public QuestionnaireListPresenter(QuestionnaireScreen presenterView) {
        this.presenterView = presenterView;
        this.questionnaireView = new QuestionnaireStore(this);
    }

    @Override
    public void showQuestionnaireData(ArrayList<Questionnarie> questionnaires,
                                      String userName, String userPhotoUrl, int answeredCount) {
        if (this.questionnaireView != null) {
            // Each store call returns to the screen before the next begins, so the screen sees the
            // count, then the user info, then the list.
            this.questionnaireView.showAnsweredCount(answeredCount);
            this.questionnaireView.showUserInfo(userName, userPhotoUrl);
            this.questionnaireView.showQuestionnaires(questionnaires);
        }
    }


    @Override
    public void detachView() {
        // Nulling both references makes every later call skip its work.
        if (presenterView != null) {
            presenterView = null;
        }

        if (this.questionnaireView != null) {
            this.questionnaireView = null;
        }
    }

    @Override
    public void openQuestionnaire(Questionnarie questionnaire) {
        if (presenterView != null) {
            presenterView.openQuestionnaire(questionnaire);
        }
    }

    @Override
    public void onQuestionnaires(ArrayList<Questionnarie> questionnaires) {
        if (presenterView != null) {
            // An empty list sets the empty state and shows nothing; a non-empty list clears the
            // empty state before it is shown. The list must not be null.
            if (questionnaires.size() != 0) {
                presenterView.setEmptyState(false);
                presenterView.showQuestionnaires(questionnaires);
            } else {
                presenterView.setEmptyState(true);
            }
        }
    }

    @Override
    public void onUserInfo(String userName, String userPhotoUrl) {
        if (presenterView != null) {
            presenterView.showUserInfo(userName, userPhotoUrl);
        }
    }

    @Override
    public void onAnsweredCount(int count) {
        if (presenterView != null) {
            presenterView.showCount(count);
        }
    }
}
