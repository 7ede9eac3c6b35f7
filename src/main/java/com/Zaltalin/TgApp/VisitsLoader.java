/*
 * Fetches the member's visit summary from the backend with Volley and parses it. loadVisits posts
 * the stored access token and center id. The JSON reply arrives in onObjectResult and goes to
 * parseVisits, which fills the summary fields and the static visitItems list and then notifies the
 * callback. reportSummary later returns the cached values, and cancelRequests cancels by the same
 * request tag.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.VisistItems;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.proyecto.mygofit.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VisitsLoader implements ResponseCallback2, VisitsRequester {

    // Shared with the info providers that read the loaded items
    public static List<VisistItems> visitItems;
    /**
     * The same tag is used to send the request and to cancel it, so changing it here changes both.
     */
    private String requestTag = "getVisits";
    private List<HistoryVisits> historyVisits;
    private int visitsGoal;
    private int visitsDone;
    private String pointsGoal;
    private Gson gson;
    private Type listType;
    private VisitsCallback callback;

    public VisitsLoader() {
        // Each new loader replaces the static list with an empty one, so the info providers see no
        // items until a response is parsed.
        visitItems = new ArrayList<>();
        historyVisits = new ArrayList<>();

        gson = new Gson();
    }

    @Override
    public void loadVisits(VisitsCallback callback) {
        try {
            // Kept for parseVisits, which runs later from the Volley response.
            this.callback = callback;
            String url = ClassApplication.getAppContext().getString(R.string.url_base_tg_manager) +
                    ClassApplication.getAppContext().getString(R.string.endpoint_get_visits);

            SharedPreferences settings = ClassApplication.getAppContext().getSharedPreferences(
                    "PreferenciaLogin",
                    Context.MODE_PRIVATE);
            // Missing login data falls back to an empty token and center id 0, and the request is
            // still sent.
            String accessToken = settings.getString("accessToken", "");
            int centerId = settings.getInt("idCentro", 0);

            JSONObject paramsJsonObject = new JSONObject();
            paramsJsonObject.put("accessToken", accessToken);
            paramsJsonObject.put("idCentro", centerId);

            VolleyApiClient request = new VolleyApiClient(this);
            request.requestJsonObjectWithHeaders(
                    url, paramsJsonObject, requestTag,
                    ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));

        } catch (JSONException ex) {
            Log.e("tg-android", "Generic exception", ex);
            callback.onError();

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
            callback.onError();
        }
    }

    @Override
    public void parseVisits(JSONObject response) {
        try {
            // Example: a reply with visitsGoal 10, visitDone 3 and pointsGoal "500" stores 10, 3
            // and "500", which reportSummary later returns. A missing key throws before the lists
            // are touched, but fields read earlier keep their new values.
            visitsGoal = response.getInt("visitsGoal");
            visitsDone = response.getInt("visitDone");
            pointsGoal = response.getString("pointsGoal");
            JSONArray visitsItemsArray = response.getJSONArray("visitItems");
            JSONArray historyVisitsArray = response.getJSONArray("historyVisits");

            historyVisits.clear();
            // The old visit list is cleared before the static reference is replaced below, so any
            // code still holding it sees it empty.
            visitItems.clear();

            listType = new TypeToken<List<VisistItems>>() {
            }.getType();
            // Gson returns a new list, and an empty JSON array gives an empty list.
            visitItems = gson.fromJson(visitsItemsArray.toString(), listType);

            for (int i = 0; i < historyVisitsArray.length(); i++) {
                // Each history entry must be a JSON string. Any other type throws
                // ClassCastException, which is caught below and leaves the history partly filled.
                String visit = (String) historyVisitsArray.get(i);
                historyVisits.add(new HistoryVisits(visit));
            }

            callback.onVisitItems(visitItems);

        } catch (JSONException ex) {
            Log.e("tg-android", "Generic exception", ex);
            callback.onError();

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
            callback.onError();
        }
    }

    @Override
    public void reportSummary(VisitsCallback callback) {
        // Passes the loader's own history list, which the next parse clears and refills.
        callback.onSummary(visitsGoal, visitsDone, historyVisits, pointsGoal);
    }

    @Override
    public void cancelRequests() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    /**
     * Only JSON object responses are parsed; array and string results are ignored.
     */
    @Override
    public void onArrayResult(JSONArray response, String tag) {

    }

    @Override
    public void onObjectResult(JSONObject response, String tag) {
        parseVisits(response);
    }

    @Override
    public void onStringResult(String response, String tag) {

    }
}
