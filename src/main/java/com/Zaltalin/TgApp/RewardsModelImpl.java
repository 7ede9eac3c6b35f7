/*
 * Performs the exchange and cancel actions for one selected reward and reports the outcome through
 * a RewardsCallback. fetchPointsForReward must run first: it reads the stored points and records
 * the reward id, which exchangeReward and cancelReward append to their URLs. Each action clears
 * the cached reply for its URL and sends a request under its own tag, with this instance as the
 * callback. onObjectResult routes the reply to a parser, which extracts a message and an error
 * count. Each parsed reply also drops the cached points list and cancels the history request.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;
import com.proyecto.mygofit.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardsModelImpl implements RewardsModel, ResponseCallback2 {
    /**
     * Starts as "0" and is replaced by fetchPointsForReward, so the exchange and cancel URLs end
     * with whichever id was stored last.
     */
    private String rewardId = "0";
    private String exchangeTag = "getRewardsExchange";
    /**
     * clearExchangeCache removes the cache entry for the URL held here, so it must run after the
     * URL is built, as exchangeReward does.
     */
    private String exchangeUrl = "";
    private String cancelTag = "getRewardsCancel";
    private String cancelUrl = "";
    /**
     * One callback is shared by both actions and each action overwrites it, so a reply to an
     * earlier action goes to the latest listener.
     */
    private RewardsCallback callback;

    @Override
    public void fetchPointsForReward(RewardsCallback listener, Rewards rewards) {
        SharedPreferences prefsPoints = ClassApplication.getAppContext().getSharedPreferences(
                "STAFF_POINTS",
                Context.MODE_PRIVATE);
        // Points come from the STAFF_POINTS preferences with a default of 0. No request is made,
        // and the listener is called directly before this method returns.
        int points = prefsPoints.getInt("POINTS", 0);
        rewardId = rewards.getIdReward();
        listener.onPointsFetched(points, rewards);
    }

    @Override
    public void exchangeReward(RewardsCallback listener) {
        try {
            // The callback is stored before anything can throw, so parseExchangeResponse has a
            // target. Setup failures below report to the listener directly.
            callback = listener;
            // Example: if fetchPointsForReward stored id "42", the URL is the base string, then
            // the exchange path, then "42".
            exchangeUrl = ClassApplication.getAppContext().
                    getString(R.string.url_base_loyalti) +
                    ClassApplication.getAppContext().getString(
                            R.string.url_rewards_exchange_staff) + rewardId;
            // Clearing comes after exchangeUrl is assigned, so it removes the entry for the URL
            // about to be requested rather than the previous one.
            clearExchangeCache();
            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(
                    "LOGIN_STAFF",
                    Context.MODE_PRIVATE);
            // A missing token or centre falls back to an empty string or 0, and the request is
            // still sent.
            String token = prefs.getString(
                    "TOKEN",
                    "");
            int idCentro = prefs.getInt("ID_CENTRO", 0);
            JSONObject params = new JSONObject();
            params.put("accessToken", token);
            params.put("idCentro", idCentro);
            VolleyApiClient volleyApiClient = new VolleyApiClient(this);
            volleyApiClient.requestJsonObjectWithHeaders(exchangeUrl, params, exchangeTag,
                    ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onError();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onError();
        }
    }

    @Override
    public void parseExchangeResponse(JSONObject response) {
        try {
            // errors must be present. For 0, message stays empty; any nonzero value also needs a
            // message field, or the parse ends in onError. Example: {"errors":1,"message":"x"}
            // gives onExchangeResult("x", 1); {"errors":0} gives ("", 0).
            int errors = response.getInt("errors");
            String message = "";
            if (errors != 0) {
                message = response.getString("message");
            }
            // Both clean-up steps run for every parsed reply, including replies with nonzero
            // errors, and they finish before the callback is told.
            clearPointsCache();
            cancelHistoryRequest();
            callback.onExchangeResult(message, errors);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        }
    }

    @Override
    public void cancelReward(RewardsCallback listener) {
        try {
            callback = listener;
            // Mirrors exchangeReward, using the cancel path, cancelUrl and cancelTag, with the
            // same rewardId suffix.
            cancelUrl = ClassApplication.getAppContext().getString(R.string.url_base_loyalti) +
                    ClassApplication.getAppContext().getString(R.string.url_rewards_cancel_staff) +
                    rewardId;
            // As in exchangeReward, the cache is cleared only after cancelUrl holds the URL about
            // to be requested.
            clearCancelCache();
            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(
                    "LOGIN_STAFF",
                    Context.MODE_PRIVATE);
            String token = prefs.getString(
                    "TOKEN", "");
            int idCentro = prefs.getInt("ID_CENTRO", 0);
            JSONObject params = new JSONObject();
            params.put("accessToken", token);
            params.put("idCentro", idCentro);
            VolleyApiClient volleyApiClient = new VolleyApiClient(this);
            volleyApiClient.requestJsonObjectWithHeaders(cancelUrl, params, cancelTag,
                    ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onError();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onError();
        }
    }

    @Override
    public void parseCancelResponse(JSONObject response) {
        try {
            // Same rules as the exchange reply: errors is required, and message is read only when
            // errors is nonzero.
            int errors = response.getInt("errors");
            String message = "";
            if (errors != 0) {
                message = response.getString("message");
            }
            clearPointsCache();
            cancelHistoryRequest();
            callback.onCancelResult(message, errors);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        }
    }

    @Override
    public void clearPointsCache() {
        try {
            // This key is built the same way as the URL that RewardsListModelImpl.loadRewards
            // requests, so it names that list's cached reply.
            String urlPoints = ClassApplication.getAppContext().getString(R.string.url_base_loyalti) +
                    ClassApplication.getAppContext().getString(
                            R.string.url_get_points_rewards_staff);
            ClassApplication.getInstance().getRequestQueue().getCache().
                    remove(urlPoints);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void clearExchangeCache() {
        try {
            // Any exception is only logged, so a cache failure never makes exchangeReward report
            // onError.
            ClassApplication.getInstance().getRequestQueue().getCache().
                    remove(exchangeUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void clearCancelCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().
                    remove(cancelUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelExchangeRequest() {
        try {
            // cancelAll cancels only the requests queued with exchangeTag; a pending cancel
            // request is unaffected.
            String tag = exchangeTag;
            ClassApplication.getInstance().getRequestQueue().cancelAll(tag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelCancelRequest() {
        try {
            String tag = cancelTag;
            ClassApplication.getInstance().getRequestQueue().cancelAll(tag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelHistoryRequest() {
        try {
            // The tag here is the full history URL, so it matches only requests that were queued
            // with that exact string as their tag.
            String tag = ClassApplication.getAppContext().
                    getString(R.string.url_base_loyalti) +
                    ClassApplication.getAppContext().getString(R.string.url_get_history_staff);
            ClassApplication.getInstance().getRequestQueue().cancelAll(tag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onObjectResult(JSONObject jsonObject, String url) {
        // Routing compares the url argument with exchangeTag and cancelTag, not with the stored
        // URLs. A value equal to neither is dropped, and no callback is made.
        if (url.equals(exchangeTag)) {
            parseExchangeResponse(jsonObject);
        } else if (url.equals(cancelTag)) {
            parseCancelResponse(jsonObject);
        }
    }

    @Override
    public void onStringResult(String response, String url) {
        // A string reply from either action goes to onError on the last stored callback.
        callback.onError();
    }

    @Override
    public void onArrayResult(JSONArray jsonArray, String url) {

    }

}
