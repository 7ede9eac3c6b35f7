/*
 * Fetches the staff reward list and turns the reply into Rewards objects for a listener.
 * loadRewards stores the listener and, when the permission flag is 1, sends a request built from
 * string resources and the stored token and centre id, with this instance as the callback. An
 * object reply goes to parseRewards; a string reply goes to the listener's onError. A second
 * loadRewards before the first reply arrives sends that first reply to the newer listener too,
 * because both requests share one field.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardsListModelImpl implements RewardsListModel, ResponseCallback2 {
    private String requestTag = "getPointsRewards";
    private RewardsListListener listener;

    @Override
    public void loadRewards(RewardsListListener listener) {
        this.listener = listener;
        try {
            this.listener = listener;
            // With any stored permission other than 1, no request is sent and neither listener
            // method is called.
            if (getPermission() == 1) {
                String urlRewards = ClassApplication.getAppContext().
                        getString(R.string.url_base_loyalti) +
                        ClassApplication.getAppContext().getString(
                                R.string.url_get_points_rewards_staff);
                SharedPreferences prefs = ClassApplication.getAppContext()
                        .getSharedPreferences(
                                "LOGIN_STAFF",
                                Context.MODE_PRIVATE);
                // Missing stored values give an empty token and centre id 0, and those values are
                // still sent.
                String token = prefs
                        .getString(
                                "TOKEN",
                                "");
                int idCentro = prefs.getInt("ID_CENTRO", 0);
                JSONObject params = new JSONObject();
                params.put("accessToken", token);
                params.put("idCentro", idCentro);
                VolleyApiClient volleyApiClient = new VolleyApiClient(this);
                volleyApiClient.requestJsonObjectWithHeaders(urlRewards, params, requestTag,
                        ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
            } else {
                clearState();
            }
        } catch (JSONException e){
            // Setup failures are only logged; unlike parse failures, they do not call onError.
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void parseRewards(JSONObject response) {
        try {
            List<Rewards> rewards = new ArrayList<>();
            // userPoints must be present as an int; otherwise the whole parse fails and reaches
            // onError.
            int userPoints = response.getInt("userPoints");
            JSONArray rewardsArray = response.getJSONArray("rewardsList");
            // Each element must be a JSON object for the cast to succeed. An empty rewardsList
            // gives an empty list, which is still delivered through onRewardsLoaded.
            for (int i = 0; i < rewardsArray.length(); i++) {
                JSONObject obj = (JSONObject) rewardsArray.get(i);
                Rewards reward = new Rewards(obj);
                rewards.add(reward);
            }
            listener.onRewardsLoaded(rewards);
        } catch (JSONException e) {
            // Parse failures are logged and reported through listener.onError.
            Log.e("tg-android", "Generic exception", e);
            listener.onError();
        }
    }

    @Override
    public void cancelRequests() {
        try {
            ClassApplication.getInstance().getRequestQueue().
                    cancelAll(requestTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public int getPermission() {
        SharedPreferences prefs = ClassApplication.getAppContext().
                getSharedPreferences(
                        "PREFS_STAFF_PERMISSION_LOYALTY",
                        Context.MODE_PRIVATE);
        // Same flag and default as MenuOptionsModelImpl: an unset agreedGamificationTerms reads as
        // 1.
        return prefs.getInt(
                "agreedGamificationTerms", 1);
    }

    @Override
    public void onObjectResult(JSONObject jsonObject, String url) {
        parseRewards(jsonObject);
    }

    @Override
    public void onStringResult(String response, String url) {
        // A plain string reply counts as a failure.
        listener.onError();
    }

    @Override
    public void onArrayResult(JSONArray jsonArray, String url) {

    }

    @Override
    public void clearState() {

    }
}
