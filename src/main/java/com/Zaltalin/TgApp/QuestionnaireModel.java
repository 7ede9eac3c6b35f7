/*
 * Declares the questionnaire data source: fetch, parse into a full list, split into pending and
 * answered lists, and read the user's name and photo, with Callback reporting each stage. In
 * QuestionnaireModelImpl, parsing ends in onListLoaded and splitting ends in onDataReady.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public interface QuestionnaireModel {

    // Parsing
    void parseQuestionnaires (JSONArray questionnaires);

    void splitQuestionnaires (List<Questionnarie> questionnaries);

    // Request questionnaires
    void requestQuestionnaires();

    void clearCachedResponse();

    void cancelRequests();

    // Getters
    ArrayList<Questionnarie> getPendingQuestionnaires();

    ArrayList<Questionnarie> getAnsweredQuestionnaires();

    String getPhotoUrl();

    String getUserName();

    void reportUserInfo();

    interface Callback {
        void onUserInfoLoaded(String userName, String userPhotoUrl);
        void onUserInfoRead(String userName, String userPhotoUrl);
        void onListLoaded(List<Questionnarie> all);
        void onDataReady();
    }

}
