/*
 * Repository interface the survey presenters share, implemented here by HealthScoreRepository.
 * Work finishes through the nested listener interfaces rather than return values, except for the
 * two user getters and isHealthScoreActive. The list, form and question presenters call load
 * before registering listeners, and they call release when torn down.
 */
package com.Zaltalin.TgApp;

import android.util.SparseArray;

public interface SurveyContract {

    void load();
    void release();

    void loadDraft(LoadListener listener);
    void setSyncListener(CancelListener listener);
    void loadUserInfo(TextListener listener);

    void clearUserInfoCache();
    boolean isHealthScoreActive();

    String getUserPhotoUrl();
    String getUserName();

    void openPage(int version, PageSelectListener listener);
    void loadRiskAnswers(SectionGroup section, PageSelectListener listener);

    void loadParqAnswers(SectionGroup section, PageSelectListener listener);
    void loadParqQuestionnaire(int version, PageSelectListener listener);

    void openItem(int id, ItemSelectListener listener);
    void loadIpaqQuestionnaire(int id, ItemSelectListener listener);

    void loadIpaqAnswers(ListPair pair, ItemSelectListener listener);
    void sendIpaqAnswers(int id, ListPair pair, NavigationListener listener);

    void loadRiskQuestionnaire(int position, PageSelectListener listener);
    void sendAnswers(int version, int count, SparseArray<QuestionnaireDraft> data, NavigationListener listener);

    void sendHealthScoreAnswers(int version, int count, SparseArray<QuestionnaireDraft> data, NavigationListener listener);
    void submitForm(int id, ListPair pair, NavigationListener listener);

    void sendParqAnswers(int version, int count, SparseArray<QuestionnaireDraft> data, NavigationListener listener);
    void sendRiskAnswers(int version, int count, SparseArray<QuestionnaireDraft> data, NavigationListener listener);

    void startSync();
    void requestSync();

    /**
     * Passes the user name and photo URL once they are known.
     */
    interface TextListener {
        void onUserInfoLoaded(String title, String name);
    }

    /**
     * Presenters in this code treat onLoading as a failed load: they show an error and close the
     * screen.
     */
    interface LoadListener {
        void onLoading();
        void onEvaluationLoaded(HealthScoreData data);
    }

    /**
     * Reported after a sync; the presenters respond by requesting the draft again.
     */
    interface CancelListener {
        void onSyncFinished();
    }

    /**
     * Result of openPage: the loaded page group or a load error.
     */
    interface PageSelectListener {
        void onPageSelected(SectionGroup group);
        void onPageLoadError();
    }

    /**
     * Result of openItem: the loaded item or a load error.
     */
    interface ItemSelectListener {
        void onItemSelected(ListPair pair);
        void onItemLoadError();
    }

    /**
     * Outcome of a send; both presenters that use it close the screen either way.
     */
    interface NavigationListener {
        void onSave();
        void onSaveError();
    }

}
