/*
 * Contract for loading the weekly training plan: load starts the request, the parse methods fill
 * the general info, weeks and sessions from the response, and buildItems turns them into the list
 * delivered by onItems, or onError reports a failure.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Calendar.Data.ResumenWeeks;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public interface TrainingDataSource {

    void load(TrainingDataListener dataListener);

    void parseResponse(JSONObject object);

    void parseGeneralInfo(JSONObject object);

    InfoGeneralSession getGeneralInfo();

    void parseSessions(JSONObject object);

    void parseWeeks(JSONObject object);

    void buildItems(List<ResumenWeeks> weeks, ArrayList<Session> sessions);

    void clearCache();

    void cancelRequests();

    interface TrainingDataListener {
        void onError(String description);

        void onItems(ArrayList<RequestStatus> items);
    }
}
