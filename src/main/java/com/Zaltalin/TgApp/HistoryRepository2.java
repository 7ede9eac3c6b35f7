/*
 * Loads the staff points and rewards history from the server, keeps it in memory and pages through
 * more points on request, reporting to a HistoryCallback. loadHistory stores the callback and, if
 * the terms status is 1, posts the staff token and centre id; onObjectResult routes each reply by
 * tag to the first-page or next-page handler. The first page sets pointsHistory, rewardsHistory,
 * nextItem and nextPageFlag; loadMore uses nextItem to ask for the following page, whose items are
 * appended to pointsHistory. showPoints and showRewards replay the stored lists without a request.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.HistoryStaff;
import com.android.volley.Cache;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.proyecto.mygofit.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HistoryRepository2 class
 */

public class HistoryRepository2 implements ResponseCallback2, HistoryService {
    /**
     * URL of the last first-page request; clearHistoryCache removes the cache entry stored under
     * this key.
     */
    private String historyUrl;
    /**
     * The two tags tell onObjectResult which request a reply belongs to and let cancelHistory and
     * cancelMore target each one.
     */
    private String historyTag;
    private String moreUrl;
    private String moreTag;
    private HistoryCallback callback;
    private Gson gson = new Gson();
    private Type historyType;
    private String nextItem;
    /**
     * 1 means the server reported a next page; it starts at 0, so loadMore before any reply only
     * calls onNoMorePages.
     */
    private int nextPageFlag;
    private List<HistoryStaff> pointsHistory;
    private List<HistoryStaff> rewardsHistory;

    /**
     * Holds only the latest extra page, which is what onMoreLoaded receives, while pointsHistory
     * keeps the running total.
     */
    private List<HistoryStaff> moreHistory;

    public HistoryRepository2() {
        historyUrl = "";
        historyTag = "getHistory";
        moreUrl = "";
        moreTag = "getMoreItemsPointsHistory";
        pointsHistory = new ArrayList<>();
        moreHistory = new ArrayList<>();
        rewardsHistory = new ArrayList<>();
    }

    @Override
    public void onObjectResult(JSONObject response, String tag) {
        // A reply whose tag matches neither tag is dropped.
        if (tag.equals(historyTag)) {
            onHistoryResponse(response);
        } else if (tag.equals(moreTag)) {
            onMoreHistoryResponse(response);
        }
    }

    @Override
    public void onArrayResult(JSONArray response, String tag) {

    }

    @Override
    public void onStringResult(String response, String tag) {
        // String replies are treated as failures for either request.
        callback.onError();
    }

    @Override
    public void loadHistory(HistoryCallback callback, int type) {
        try {

            this.callback = callback;
            // Any stored value other than 1 skips the request and calls onTermsNotAccepted, which
            // does nothing here, so the callback gets neither data nor an error.
            if (getTermsStatus() == 1) {
                historyUrl = ClassApplication.getAppContext().getString(R.string.url_base_loyalti) + ClassApplication.getAppContext().getString(R.string.url_get_history_staff);
                SharedPreferences prefsLoginStaff = ClassApplication.getAppContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
                String accessToken = prefsLoginStaff.getString("TOKEN", "");
                int idCentro = prefsLoginStaff.getInt("ID_CENTRO", 0);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("accessToken", accessToken);
                jsonObject.put("idCentro", idCentro);
                new VolleyApiClient(this).requestJsonObjectWithHeaders(historyUrl, jsonObject, historyTag, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
            } else {
                onTermsNotAccepted();
            }
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        }
    }

    @Override
    public void parseHistory(JSONObject response) {
        try {
            // Both arrays and the nextItem field must be present; a missing one raises
            // JSONException and goes to onError.
            JSONArray pointsArray = response.getJSONArray("pointsHistory");
            JSONArray rewardsArray = response.getJSONArray("rewardsHistory");
            nextItem = response.getString("nextItem");
            nextPageFlag = response.getInt("isNextPage");
            historyType = new TypeToken<List<HistoryStaff>>() {
            }.getType();
            // Replaces both lists with new ones, so a new first page discards any items that
            // loadMore appended earlier.
            pointsHistory = gson.fromJson(pointsArray.toString(), historyType);
            rewardsHistory = gson.fromJson(rewardsArray.toString(), historyType);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        }
    }

    @Override
    public void onTermsNotAccepted() {

    }

    @Override
    public void onHistoryResponse(JSONObject response) {
        // parseHistory handles its own errors, so onHistoryLoaded is still called afterwards with
        // whatever the fields hold.
        parseHistory(response);
        callback.onHistoryLoaded(nextItem, nextPageFlag, pointsHistory, rewardsHistory);
    }

    @Override
    public void showPoints() {
        try {
            // Replays stored data without a request; if no callback has been set yet, the
            // resulting exception is only logged.
            callback.onPointsLoaded(nextItem, nextPageFlag, pointsHistory);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showRewards() {
        try {
            callback.onRewardsLoaded(rewardsHistory);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void clearHistoryCache() {
        try {
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            cache.remove(historyUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void clearMoreCache() {
        try {
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            cache.remove(moreTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void loadMore() {
        try {
            // Example: a reply with isNextPage 1 and nextItem N sends the next request to the
            // history endpoint plus "/N"; any other flag ends paging with onNoMorePages.
            if (nextPageFlag == 1) {
                clearHistoryCache();
                clearMoreCache();
                moreUrl = ClassApplication.getAppContext().getString(R.string.url_base_loyalti) + ClassApplication.getAppContext().getString(R.string.url_get_history_staff) + "/" + nextItem;
                SharedPreferences prefsLoginStaff = ClassApplication.getAppContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
                String accessToken = prefsLoginStaff.getString("TOKEN", "");
                int idCentro = prefsLoginStaff.getInt("ID_CENTRO", 0);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("accessToken", accessToken);
                jsonObject.put("idCentro", idCentro);
                new VolleyApiClient(this).requestJsonObjectWithHeaders(moreUrl, jsonObject, moreTag, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));

            } else {
                callback.onNoMorePages();
            }
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        }

    }

    @Override
    public void parseMoreHistory(JSONObject response) {
        try {
            JSONArray pointsArray = response.getJSONArray("pointsHistory");
            nextItem = response.getString("nextItem");
            nextPageFlag = response.getInt("isNextPage");
            historyType = new TypeToken<List<HistoryStaff>>() {
            }.getType();
            moreHistory = gson.fromJson(pointsArray.toString(), historyType);
            // Appends to the list from the first page, so showPoints afterwards returns every page
            // loaded so far.
            pointsHistory.addAll(moreHistory);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        }
    }

    @Override
    public void onMoreHistoryResponse(JSONObject response) {
        parseMoreHistory(response);
        callback.onMoreLoaded(moreHistory);
    }

    @Override
    public void cancelHistory() {
        try {
            // Exceptions are only logged, so destroy continues; the presenter calls this and then
            // cancelMore.
            ClassApplication.getInstance().getRequestQueue().cancelAll(historyTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelMore() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(moreTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }


    @Override
    public int getTermsStatus() {
        // Defaults to 1 when nothing is stored, so history loads unless some other value has been
        // saved.
        return ClassApplication.getAppContext().getSharedPreferences("PREFS_STAFF_PERMISSION_LOYALTY", Context.MODE_PRIVATE).getInt("agreedGamificationTerms", 1);
    }

}
