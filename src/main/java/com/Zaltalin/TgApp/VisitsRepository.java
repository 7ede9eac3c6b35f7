/*
 * Provides a member's visit summary (goal, visits done, visit history and points) and keeps the
 * last one in memory. loadSummary answers from the four cached fields when all are set, whether by
 * updateSummary or by an earlier successful response. Otherwise it issues a tagged GET with the
 * stored access token and center id. The response handler parses into those same fields and then
 * reports them, so the next call on this instance needs no request. Parse failures and network
 * errors reach the view as onLoadFailed.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitsRepository implements VisitsModel {

    private static final String VISITS_TAG = "getVisits";

    /**
     * Boxed so that null can mark a value not loaded yet; hasCachedSummary relies on that.
     */
    private Integer goal;
    private Integer done;
    private List<HistoryVisits> history;
    private String points;

    @Override
    public void cancelRequests() {
        RequestQueue queue = ClassApplication.getInstance().getRequestQueue();
        queue.cancelAll(VISITS_TAG);
    }

    @Override
    public void stop() {
    }

    @Override
    public void updateSummary(int visitsGoal, int visitDone, List<HistoryVisits> historyVisits, String pointsGoal) {
        // Seeds the cache directly. Once all four values are non-null, loadSummary stops going to
        // the network.
        done = visitDone;
        goal = visitsGoal;
        history = historyVisits;
        points = pointsGoal;
    }

    @Override
    public void loadSummary(VisitsModelView view) {
        if (hasCachedSummary()) {
            view.onSummaryLoaded(goal, done, history, points);
            return;
        }
        requestVisits(view);
    }

    private boolean hasCachedSummary() {
        // All four must be present. A partial cache, such as goal and done set but history null,
        // still triggers a request.
        return done != null && goal != null && history != null && points != null;
    }

    private void requestVisits(VisitsModelView view) {
        // Token and center id are read on every request here, so a new login is picked up without
        // creating a new instance.
        String url = ClassApplication.getAppContext().getString(R.string.url_base_tg_manager);
        url += ClassApplication.getAppContext().getString(R.string.endpoint_get_visits);

        SharedPreferences preferences = ClassApplication.getAppContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);

        String accessToken = preferences.getString("accessToken", "");
        int centerId = preferences.getInt("idCentro", 0);

        RequestHeaders headers = new RequestHeaders();
        headers.addHeader("X-accesstoken", accessToken);
        headers.addHeader("X-idcentro", String.valueOf(centerId));

        VolleyRequest request = new VolleyRequest(new VisitsResponseHandler(view));
        request.getAsync(url, headers, false, VISITS_TAG);
    }

    class VisitsResponseHandler implements VolleyRequest.ResponseListener {

        private final VisitsModelView callback;

        public VisitsResponseHandler(VisitsModelView callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject response, String tag) {
            if (VISITS_TAG.equals(tag)) {
                try {
                    parseVisits(response);
                    // Reports the freshly parsed fields, which now also serve as the cache.
                    callback.onSummaryLoaded(goal, done, history, points);
                } catch (Exception e) {
                    callback.onLoadFailed();
                }
            }
        }

        /**
         * Fields are assigned as they are read. If a later field is missing, the earlier ones keep
         * their new values while history keeps its previous list.
         */
        private void parseVisits(JSONObject response) throws JSONException {
            goal = response.getInt("visitsGoal");
            done = response.getInt("visitDone");
            points = response.getString("pointsGoal");

            JSONArray items = response.getJSONArray("historyVisits");
            history = new ArrayList<>();

            for (int i = 0; i < items.length(); i++) {
                // Each history entry must be a JSON string; an array of three strings yields three
                // HistoryVisits in the same order.
                String date = (String) items.get(i);
                HistoryVisits visits = new HistoryVisits(date);
                history.add(visits);
            }
        }

        @Override
        public void onError(@Nullable VolleyError error, String url, String msg, String tag) {
            if (VISITS_TAG.equals(tag)) {
                callback.onLoadFailed();
            }
        }

    }

}
