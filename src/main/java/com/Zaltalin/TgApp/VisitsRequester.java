/*
 * Loads the visit data over the network, parses the reply and reports items or an error to a
 * callback. It keeps the summary for later requests.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.VisistItems;

import java.util.List;

import org.json.JSONObject;

public interface VisitsRequester {

    void loadVisits(VisitsCallback callback);

    /**
     * Called with the server's JSON reply, and its results go to the callback given to loadVisits.
     */
    void parseVisits(JSONObject response);

    void reportSummary(VisitsCallback callback);

    void cancelRequests();

    interface VisitsCallback {

        void onError();

        void onVisitItems(List<VisistItems> visitItems);

        void onSummary(int visitsGoal, int visitsDone, List<HistoryVisits> historyVisits,
                       String pointsGoal);
    }
}
