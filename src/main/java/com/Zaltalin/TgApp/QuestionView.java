/*
 * Screen driven by QuestionPresenter: page content, loading and sending states, navigation
 * controls, and a per-page draft that may be null.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

public interface QuestionView {

    /**
     * QuestionPresenter passes its form id here, which is -3 on that path.
     */
    void openIpaqQuestionnaire(int total);
    void setPageIndex(int index);
    void showSendingDialog();
    void showSendError();

    void showQuestion(String title, String name, SectionGroup group, int index);
    void showLoadError();
    void hideSendingDialog();
    void hideKeyboard();

    void setBackVisible(boolean enabled);
    void setNextVisible(boolean enabled);

    void setSubmitVisible(boolean visible);

    void closeScreen();

    @Nullable
    QuestionnaireDraft getQuestionAnswer(int number);
    void hideLoading();

    void showLoading();
}
