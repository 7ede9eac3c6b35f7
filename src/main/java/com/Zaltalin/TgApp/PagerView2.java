/*
 * Calls a paged questionnaire screen makes on QuestionPresenter: load a form, change pages, read
 * page drafts, submit and release.
 */
package com.Zaltalin.TgApp;

public interface PagerView2 {

    void loadQuestionnaire(int pageCount);
    void setCurrentPage(int pageNumber);
    void selectPage(int pageNumber);

    QuestionnaireDraft getAnswer(int number);

    void release();
    void submitAndClose();

    void finishQuestionnaire();
    void goToNextPage();
    void goToPreviousPage();

}
