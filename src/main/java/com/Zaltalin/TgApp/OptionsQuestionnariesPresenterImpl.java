/*
 * The view is held until detachView, and every call checks it for null first, so calls after
 * release do nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;

import java.util.ArrayList;

/**
 * Shows the questionnaires the list screen was opened with (type 0 answered, 1 pending), the
 * member's name and photo, and the empty message when there are none.
 */
public class OptionsQuestionnariesPresenterImpl implements OptionsQuestionnariesPresenter {

    private OptionsQuestionnariesView view;

    public OptionsQuestionnariesPresenterImpl(OptionsQuestionnariesView view) {
        this.view = view;
    }

    @Override
    public void showQuestionnaireData(ArrayList<Questionnarie> questionnaires, String name, String photoUrl, int type) {
        if (view == null) return;
        view.showUserInfo(name, photoUrl);
        view.showTitles(type);
        // A null list counts as empty: the empty state is set and no list reaches the view.
        boolean empty = questionnaires == null || questionnaires.isEmpty();
        view.setEmptyState(empty);
        // setEmptyState runs before this with false as well as true, and the list follows only
        // when there is one.
        if (!empty) {
            view.showQuestionnaires(questionnaires);
        }
    }

    @Override
    public void openQuestionnaire(Questionnarie questionnaire) {
        if (view != null) {
            view.openQuestionnaire(questionnaire);
        }
    }

    @Override
    public void detachView() {
        view = null;
    }
}
