/*
 * Loads the member's rewards list from the loyalty service, with credentials taken from
 * "PreferenciaLogin" at construction. loadRewards stores the listener and checks the stored terms
 * flag. It either tells the listener that terms are required or sends a tagged JSON request. The
 * response returns through onObjectResult into handleRewardsResponse, which builds Rewards objects
 * and passes them on.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.Rewards;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointsRewardsModelImpl implements ResponseCallback2, PointsRewardsModel {
    private final String accessToken;
    private final int centerId;
    private final String memberId;
    /**
     * Tag shared by the request and cancelRewardsRequest, so cancelling reaches only this load.
     */
    private String pointsTag = "getPointsRewards";
    private PointsRewardsListener listener;

    public PointsRewardsModelImpl() {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(
                "PreferenciaLogin",
                Context.MODE_PRIVATE);
        accessToken = prefs.getString("accessToken", "");
        centerId = prefs.getInt("idCentro", -1);
        memberId = prefs.getString("idSocio", "");
    }

    @Override
    public void loadRewards(PointsRewardsListener listener) {
        try {
            // The listener is stored before the terms check so that notifyTermsRequired, and later
            // the response handler, can reach it.
            this.listener = listener;
            // An unset flag reads as 1, so with nothing stored the request goes straight out; a
            // stored 0, or any value other than 1, calls onTermsRequired and sends nothing.
            if (hasAgreedTerms() == 1) {
                String pointsUrl = ClassApplication.getAppContext().getString(R.string.url_base_loyalty)
                        + ClassApplication.getAppContext().getString(R.string.url_get_points_rewards_v1_1, memberId);
                JSONObject jsonBody = new JSONObject();
                jsonBody.put("accessToken", accessToken);
                jsonBody.put("idCentro", centerId);
                VolleyApiClient jsonVolleyObjectRequest = new VolleyApiClient(this);
                // 0 is the GET method
                jsonVolleyObjectRequest.requestJsonObjectWithVerb(pointsUrl, jsonBody, pointsTag, 0, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
            } else {
                notifyTermsRequired();
            }
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void handleRewardsResponse(JSONObject jsonResponse) {
        try {
            List<Rewards> rewardsList = new ArrayList<>();
            // getInt throws if "userPoints" is missing or not numeric, so such a response yields
            // no list at all.
            int userPoints = jsonResponse.getInt("userPoints");
            JSONArray rewardsJson = jsonResponse.getJSONArray("rewardsList");
            // Items keep the server's order; a JSONException on any element abandons the whole
            // list, and it is only logged.
            for (int i = 0; i < rewardsJson.length(); i++) {
                JSONObject json_data = (JSONObject) rewardsJson.get(i);
                rewardsList.add(new Rewards(json_data));
            }
            listener.onRewardsLoaded(rewardsList);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelRewardsRequest() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(pointsTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public int hasAgreedTerms() {
        SharedPreferences sharedPref = ClassApplication.getAppContext().getSharedPreferences("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        // Read fresh on every call, so a change to the stored flag applies to the next load.
        return sharedPref.getInt("agreedGamificationTerms", 1);
    }

    @Override
    public void notifyTermsRequired() {
        if (listener != null) {
            listener.onTermsRequired();
        }
    }

    @Override
    public void onObjectResult(JSONObject result, String tag) {
        // Every object result goes to the rewards handler regardless of tag, since this class
        // queues only the one request.
        handleRewardsResponse(result);
    }

    @Override
    public void onArrayResult(JSONArray result, String tag) {

    }

    @Override
    public void onStringResult(String result, String tag) {

    }
}
