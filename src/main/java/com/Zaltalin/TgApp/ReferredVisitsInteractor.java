/*
 * Hands a referred entry back to the listener, and turns its visit history, a JSON array of
 * strings, into HistoryVisits objects passed to showVisits.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ReferredVisitsInteractor implements ReferredVisitsContract {
    /**
     * Kept across calls and never cleared. For example, two loadVisits calls with three visits
     * each pass six items on the second call.
     */
    private List<HistoryVisits> visits = new ArrayList<>();

    @Override
    public void deliverReferredData(ReferredVisitsCallback listener, ReferredData data) {
        listener.showReferredData(data);
    }

    @Override
    public void loadVisits(ReferredVisitsCallback listener, ReferredData data) {
        try {
            JSONArray jsonArraySecond = new JSONArray(data.getHistoryVisits());
            for (int x = 0; x < jsonArraySecond.length(); x++) {
                // Each element is expected to be a string; any other type fails this cast.
                String currentHistory = (String) jsonArraySecond.get(x);
                visits.add(new HistoryVisits(currentHistory));
            }
            listener.showVisits(visits);
        } catch (JSONException e) {
            // Unparseable history text is only logged; showVisits is not called and the listener
            // gets nothing.
            Log.e("tg-android", "Generic exception", e);
        }
    }
}
