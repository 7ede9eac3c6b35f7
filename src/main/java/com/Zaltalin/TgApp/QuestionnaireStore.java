/*
 * Stores the latest answered count, user info and list, and passes each value to its Callback
 * straight away, so every show method is a store-then-notify step.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;

import java.util.ArrayList;

public class QuestionnaireStore implements QuestionnaireListContract {

    private QuestionnaireListContract.Callback callback;
    private ArrayList<Questionnarie> questionnaires;
    private String userName;
    private String photoUrl;
    private int answeredCount;

    public QuestionnaireStore(Callback callback) {
        // Start values until the first show call; questionnaires stays null until
        // showQuestionnaires runs.
        this.userName = "";
        this.photoUrl = "";
        this.answeredCount = 0;

        // The callback must not be null, since every show method calls it without a check.
        this.callback = callback;
    }

    @Override
    public void showAnsweredCount(int count) {
        this.answeredCount = count;
        this.callback.onAnsweredCount(this.answeredCount);
    }

    @Override
    public void showUserInfo(String userName, String userPhotoUrl) {
        this.userName = userName;
        this.photoUrl = userPhotoUrl;
        this.callback.onUserInfo(this.userName, this.photoUrl);
    }

    @Override
    public void showQuestionnaires(ArrayList<Questionnarie> questionnaires) {
        // Keeps the caller's list itself, not a copy.
        this.questionnaires = questionnaires;
        this.callback.onQuestionnaires(this.questionnaires);
    }
}
