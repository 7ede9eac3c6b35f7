/*
 * Backs the reward exchange screen with cached data and two server actions. loadRewardLevels reads
 * the member's stored points, parses the levels from a cached JSON string and remembers the
 * reward's id. exchangeReward and cancelReward append that id to their endpoint, send a tagged
 * JSON request, and route the reply by tag through onObjectResult to the matching handler. Each
 * handler passes the server's error code and message to the listener and drops the cached points
 * and history responses, while request or parse failures go to onRequestFailed instead.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.Rewards;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.RewardsLevel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.proyecto.mygofit.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardsExchangeModelImpl implements ResponseCallback2, RewardsExchangeModel {
    private final String accessToken;
    private final int centerId;
    private final String memberId;
    /**
     * Defaults to "0" until loadRewardLevels runs, and both action URLs end with this value, so
     * levels must be loaded for a reward before it is exchanged or cancelled.
     */
    private String selectedRewardId = "0";
    private String exchangeTag = "getRewardsExchange";
    /**
     * Holds the last exchange URL so that clearExchangeCache removes the cache entry for exactly
     * that address.
     */
    private String exchangeUrl = "";
    private String cancelTag = "getRewardsCancel";
    private String cancelUrl = "";
    /**
     * Set by each exchange or cancel call and used by both response handlers and by
     * onStringResult.
     */
    private RewardsExchangeListener listener;


    public RewardsExchangeModelImpl() {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(
                "PreferenciaLogin",
                Context.MODE_PRIVATE);
        accessToken = prefs.getString("accessToken", "");
        centerId = prefs.getInt("idCentro", -1);
        memberId = prefs.getString("idSocio", "");
    }

    @Override
    public void loadRewardLevels(RewardsExchangeListener listener, Rewards reward, String pointsRewardsCache) {
        int userPoints = 0;
        List<RewardsLevel> rewardsLevels = new ArrayList<>();
        SharedPreferences sharedPref = ClassApplication.getAppContext().getSharedPreferences("MEMBER_POINTS", Context.MODE_PRIVATE);
        // Points come from the "MEMBER_POINTS" preferences, not the server, and with nothing
        // stored the screen gets 0.
        userPoints = sharedPref.getInt("POINTS", 0);
        try {
            // The string is parsed as a JSON array first, then handed to Gson as a list of
            // RewardsLevel. If either step throws, the levels stay as the empty list created
            // above, so a string that is not an array gives an empty list plus a log entry.
            JSONArray rewardsListJson = new JSONArray(pointsRewardsCache);
            Gson gson = new Gson();
            Type collectionType = new TypeToken<List<RewardsLevel>>(){}.getType();
            rewardsLevels = gson.fromJson( rewardsListJson.toString() , collectionType);

        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        // The id is stored even when parsing failed, and before the listener is called, so a
        // button press from that callback already targets this reward.
        selectedRewardId = reward.getIdReward();
        listener.onPointsAndLevels(userPoints, rewardsLevels, reward);
    }

    @Override
    public void exchangeReward(RewardsExchangeListener listener) {
        try {
            this.listener = listener;
            exchangeUrl = ClassApplication.getAppContext().getString(R.string.url_base_tg_manager)
                    + ClassApplication.getAppContext().getString(R.string.endpoint_rewards_exchange)
                    + selectedRewardId;
            clearExchangeCache();
            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(
                    "PreferenciaLogin",
                    Context.MODE_PRIVATE);
            String accessToken = prefs.getString("accessToken", "");
            // Credentials are read again at request time, with 0 rather than -1 as the default
            // center id.
            int centerId = prefs.getInt("idCentro", 0);
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("accessToken", accessToken);
            jsonBody.put("idCentro", centerId);
            VolleyApiClient jsonVolleyObjectRequest = new VolleyApiClient(this);
            // The reply comes back to onObjectResult with exchangeTag, which selects
            // handleExchangeResponse.
            jsonVolleyObjectRequest.requestJsonObjectWithHeaders(exchangeUrl, jsonBody, exchangeTag, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            // Any failure while building or queueing reaches the listener as a request failure,
            // which lets the presenter re-enable its buttons.
            listener.onRequestFailed();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onRequestFailed();
        }
    }

    @Override
    public void handleExchangeResponse(JSONObject jsonResponse) {
        try {
            // A reply without an integer "errors" field throws and is reported as a request
            // failure. Example: {"errors":0} gives onExchangeResult("", 0), while
            // {"errors":3,"message":"m"} gives onExchangeResult("m", 3); with a nonzero code,
            // "message" must be present.
            int errorCode = jsonResponse.getInt("errors");
            String errorText = "";
            if(errorCode != 0) {
                errorText = jsonResponse.getString("message");
            }
            // Both caches are cleared for success and server-side errors alike, so the next points
            // and history loads do not reuse stored responses.
            clearPointsCache();
            clearHistoryCache();
            listener.onExchangeResult(errorText, errorCode);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onRequestFailed();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onRequestFailed();
        }
    }

    @Override
    public void cancelReward(RewardsExchangeListener listener) {
        try {
            this.listener = listener;
            cancelUrl = ClassApplication.getAppContext().getString(R.string.url_base_tg_manager)
                    + ClassApplication.getAppContext().getString(R.string.endpoint_rewards_cancel)
                    + selectedRewardId;
            clearCancelCache();
            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(
                    "PreferenciaLogin",
                    Context.MODE_PRIVATE);
            String accessToken = prefs.getString("accessToken", "");
            int centerId = prefs.getInt("idCentro", 0);
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("accessToken", accessToken);
            jsonBody.put("idCentro", centerId);
            VolleyApiClient jsonVolleyObjectRequest = new VolleyApiClient(this);
            // The reply returns with cancelTag and is handled by handleCancelResponse.
            jsonVolleyObjectRequest.requestJsonObjectWithHeaders(cancelUrl, jsonBody, cancelTag, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onRequestFailed();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onRequestFailed();
        }
    }

    @Override
    public void handleCancelResponse(JSONObject jsonResponse) {
        try {
            int errorCode = jsonResponse.getInt("errors");
            String errorText = "";
            if(errorCode != 0) {
                errorText = jsonResponse.getString("message");
            }
            clearPointsCache();
            clearHistoryCache();
            // Reported through onCancelError on success as well, with code 0 and an empty message,
            // and parsed by the same rules as the exchange reply.
            listener.onCancelError(errorText, errorCode);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onRequestFailed();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onRequestFailed();
        }
    }

    @Override
    public void clearPointsCache() {
        try {
            String pointsUrl = ClassApplication.getAppContext().getString(R.string.url_base_loyalty)
                    + ClassApplication.getAppContext().getString(R.string.url_get_points_rewards_v1_1, memberId);
            ClassApplication.getInstance().getRequestQueue().getCache().remove(pointsUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

    }
    @Override
    public void clearExchangeCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(exchangeUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void clearCancelCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(cancelUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelExchangeRequests() {
        try {
            // Cancels every queued request tagged for exchange; cancelCancelRequests does the same
            // for cancel requests, and the presenter calls both on release.
            ClassApplication.getInstance().getRequestQueue().cancelAll(exchangeTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

    }

    @Override
    public void cancelCancelRequests() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(cancelTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void clearHistoryCache() {
        try {
            String url = ClassApplication.getAppContext().getString(R.string.url_base_tg_manager)
                    + ClassApplication.getAppContext().getString(R.string.endpoint_history);
            ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onObjectResult(JSONObject result, String tag) {
        // Replies are told apart only by tag, and an object under any other tag is ignored.
        if(tag.equals(exchangeTag)) {
            handleExchangeResponse(result);
        } else if (tag.equals(cancelTag)) {
            handleCancelResponse(result);
        }
    }

    @Override
    public void onArrayResult(JSONArray result, String tag) {

    }

    @Override
    public void onStringResult(String result, String tag) {
        // Any string reply is treated as a failure, whatever its tag.
        listener.onRequestFailed();
    }
}
