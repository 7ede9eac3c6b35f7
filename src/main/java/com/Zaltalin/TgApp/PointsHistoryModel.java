/*
 * Fetches the member's points and rewards history over HTTP through VolleyApiClient and keeps the
 * parsed lists for the presenter. load posts the stored access token and centre id to the history
 * endpoint under one request tag. loadMore posts to the same endpoint with the saved nextItem
 * appended, under a second tag. Replies come back through onObjectResult, which routes them by tag
 * to the matching parser and then to the callback. nextItem and isNextPage, set by each parse,
 * drive paging, and methods that report results use the callback that load stores.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Data.History;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.proyecto.mygofit.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointsHistoryModel implements ResponseCallback2, HistoryRepository{

    /**
     * Set by load and used by clearPointsCache as the key of the cache entry to remove.
     */
    private String urlPointsHistory = "";
    /**
     * Tag for the first-page request; onObjectResult and cancelPointsRequest match on this value.
     */
    private String pointsTag = "getHistory";
    private Gson gson;
    private Type pointsType;
    private List<History> pointsHistory;
    /**
     * Holds only the latest page parsed by parseMoreResponse, while pointsHistory keeps every page
     * received so far.
     */
    private List<History> pageHistory;
    private List<History> rewardsHistory;
    private String nextItem = "";
    /**
     * 1 means the server reported another page; loadMore sends a request only in that case.
     */
    private int isNextPage = 0;
    private String urlMorePointsHistory = "";
    /**
     * Tag for page requests. clearMoreCache also uses it as a cache key.
     */
    private String moreTag = "getMoreItemsPointsHistory";
    /**
     * Receives every result. It is null until load is called.
     */
    private Callback historyType;

    public PointsHistoryModel() {
        gson = new Gson();
        pointsHistory = new ArrayList<>();
        pageHistory = new ArrayList<>();
        rewardsHistory = new ArrayList<>();
    }

    @Override
    public void load(Callback historyType, int nextPage) {
        try{
            this.historyType = historyType;
            // Loading goes ahead only when the terms flag is 1, which is also its default when
            // nothing is stored.
            if (getAgreedGamificationTerms() == 1){
                urlPointsHistory = ClassApplication.getAppContext().getString(R.string.url_base_tg_manager) + ClassApplication.getAppContext().getString(R.string.endpoint_history);
                // Removes any cached reply stored under this URL before the request is made.
                clearPointsCache();

                SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
                String accessToken = prefs.getString("accessToken", "");
                // Falls back to an empty token and centre 0 when nothing is stored; the request is
                // still sent with these values.
                int gym = prefs.getInt("idCentro", 0);

                JSONObject params = new JSONObject();
                params.put("accessToken", accessToken);
                params.put("idCentro", gym);

                // The reply arrives asynchronously at onObjectResult, tagged with pointsTag.
                new VolleyApiClient(this).requestJsonObjectWithHeaders(urlPointsHistory, params, pointsTag, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
            } else {
                showTermsRequired();
            }
        } catch (JSONException eJSON){
            Log.e("tg-android", "Generic exception", eJSON);
            historyType.onError();
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
            historyType.onError();
        }
    }

    @Override
    public void parsePointsResponse(JSONObject jsonObject) {
        try {
            // Both arrays and both paging keys are required. The lists are assigned last, so a
            // missing key throws and calls onError before either list is replaced.
            JSONArray jsonArrayOne = jsonObject.getJSONArray("pointsHistory");
            JSONArray jsonArrayTwo = jsonObject.getJSONArray("rewardsHistory");

            nextItem = jsonObject.getString("nextItem");
            isNextPage = jsonObject.getInt("isNextPage");

            pointsType = new TypeToken<List<History>>(){}.getType();
            // Replaces the lists instead of appending to them, so a fresh load drops any pages
            // that loadMore added earlier.
            pointsHistory = gson.fromJson(jsonArrayOne.toString(), pointsType);
            rewardsHistory = gson.fromJson(jsonArrayTwo.toString(), pointsType);

        }catch(JSONException eJSON){
            Log.e("tg-android", "Generic exception", eJSON);
            historyType.onError();
        }catch(Exception e){
            Log.e("tg-android", "Generic exception", e);
            historyType.onError();
        }
    }

    @Override
    public void onPointsLoaded(JSONObject jsonObject) {
        parsePointsResponse(jsonObject);
        // Runs whether or not parsing succeeded, and passes the lists and paging values as they
        // stand after the parse.
        historyType.showPointsAndRewards(nextItem, isNextPage, pointsHistory, rewardsHistory);
    }

    @Override
    public void deliverPoints() {
        try{
            // Replays the held points, first page plus appended pages, with no network call.
            historyType.showPoints(nextItem, isNextPage, pointsHistory);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void deliverRewards() {
        try{
            historyType.showRewards(rewardsHistory);
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void clearPointsCache() {
        try {
            // A failure here is only logged, so the load continues.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlPointsHistory);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void clearMoreCache() {
        try {
            // Removes the cache entry keyed by the moreTag string.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(moreTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void loadMore() {
        try{
            // Example: after a reply with isNextPage 1 and nextItem "20", the request goes to the
            // history endpoint plus "/20". With isNextPage 0, the callback is only told that there
            // are no more pages.
            if (isNextPage == 1){
                clearPointsCache();
                clearMoreCache();
                urlMorePointsHistory = ClassApplication.getAppContext().getString(R.string.url_base_tg_manager) + ClassApplication.getAppContext().getString(R.string.endpoint_history) + "/" + nextItem;

                SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
                String accessToken = prefs.getString("accessToken", "");
                int gym = prefs.getInt("idCentro", 0);

                JSONObject params = new JSONObject();
                params.put("accessToken", accessToken);
                params.put("idCentro", gym);

                new VolleyApiClient(this).requestJsonObjectWithHeaders(urlMorePointsHistory, params, moreTag, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));

            } else {
                historyType.showNoMorePages();
            }
        } catch (JSONException eJSON){
            Log.e("tg-android", "Generic exception", eJSON);
            historyType.onError();
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
            historyType.onError();
        }
    }

    @Override
    public void parseMoreResponse(JSONObject jsonObject) {
        try {
            JSONArray jsonArrayOne = jsonObject.getJSONArray("pointsHistory");

            nextItem = jsonObject.getString("nextItem");
            isNextPage = jsonObject.getInt("isNextPage");

            // The parsed page replaces pageHistory. Its items are added to pointsHistory, so
            // deliverPoints later shows every page loaded so far.
            pageHistory.clear();

            pointsType = new TypeToken<List<History>>(){}.getType();
            pageHistory = gson.fromJson(jsonArrayOne.toString(), pointsType);
            pointsHistory.addAll(pageHistory);
        }catch(JSONException eJSON){
            Log.e("tg-android", "Generic exception", eJSON);
            historyType.onError();
        } catch(Exception e){
            Log.e("tg-android", "Generic exception", e);
            historyType.onError();
        }
    }

    @Override
    public void onMoreLoaded(JSONObject jsonObject) {
        parseMoreResponse(jsonObject);
        // Sends only the new page, so the view can append it to what it already shows.
        historyType.appendPoints(pageHistory);
    }

    @Override
    public void onObjectResult(JSONObject jsonObject, String tag) {
        // Tags other than the two known ones are ignored.
        if (tag.equals(pointsTag)){
            onPointsLoaded(jsonObject);
        } else if (tag.equals(moreTag)){
            onMoreLoaded(jsonObject);
        }
    }

    @Override
    public void onStringResult(String stringResult, String tag) {
        // A plain string reply is treated as a failure for either request.
        historyType.onError();
    }

    @Override
    public void cancelPointsRequest() {
        try{
            // Volley drops requests cancelled by tag, so their replies never reach onObjectResult.
            ClassApplication.getInstance().getRequestQueue().cancelAll(pointsTag);
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelMoreRequest() {
        try{
            ClassApplication.getInstance().getRequestQueue().cancelAll(moreTag);
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onArrayResult(JSONArray arrayResult, String tag) {}

    @Override
    public int getAgreedGamificationTerms() {
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        // Defaults to 1 when the flag was never saved, so history loads unless a different value
        // was stored.
        return preferences.getInt("agreedGamificationTerms", 1);
    }

    @Override
    public void showTermsRequired() {
        // Guarded because no callback is held until load has run.
        if (historyType != null){
            historyType.showTermsRequired();
        }
    }
}
