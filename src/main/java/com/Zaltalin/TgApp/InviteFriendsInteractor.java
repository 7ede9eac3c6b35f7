/*
 * Loads the member's referral data and exchanges extra invitations through VolleyApiClient,
 * keeping the parsed results for later delivery. loadExtraInvitations and loadReferrals issue
 * tagged requests, and onObjectResult routes their answers by tag. A successful extra-invitations
 * exchange stores the returned points, clears the cached points and referrals responses, then
 * reloads referrals. A referrals response is parsed into referred entries and invitation history
 * lists before showReferrals is called. Points live in shared preferences. The URLs and lists stay
 * in fields for deliverUrls and deliverInvitations.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferralItems;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.proyecto.mygofit.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InviteFriendsInteractor implements ResponseCallback2, InviteFriendsContract {
    /**
     * The listener from the most recent load call. Both response handlers report to it, so a
     * second load redirects any answer still pending from an earlier one.
     */
    private InviteFriendsCallback callback;
    /**
     * onObjectResult routes on this tag, and cancelExtraInvitations cancels by it.
     */
    private String extraInvitationsTag = "getExtraInvitationsExchange";
    private String extraInvitationsUrl = "";
    private String extraInvitationsCacheKey = "";
    private String referralsTag = "getReferrals";
    /**
     * Built once in the constructor and used both as the request URL and as the cache key.
     */
    private String referralsUrl = "";
    /**
     * Filled only by onReferralsResponse; until then deliverUrls passes the initial values.
     */
    private String urlInvitation = "";
    private String urlInvitationText = "";
    private String details = "";
    private String invitationsHistoryJson = "";
    private List<ReferredData> referredData = new ArrayList<>();
    /**
     * Replaced, not updated, by each referrals response; deliverInvitations hands out these list
     * objects themselves.
     */
    private List<InvitationsHistory> pendingList = new ArrayList<>();
    private List<InvitationsHistory> validatedList = new ArrayList<>();
    /**
     * One Gson instance is reused for all list parsing.
     */
    private Gson gson = new Gson();
    private Type pendingType;
    private Type validatedType;


    /**
     * The application context must be ready when this object is built, because the referrals URL
     * is read from resources here.
     */
    public InviteFriendsInteractor() {
        referralsUrl = ClassApplication.getAppContext()
                .getString(R.string.url_base_tg_manager) +
                ClassApplication.getAppContext().getString(R.string.endpoint_get_referrals);
    }

    @Override
    public void deliverInvitations(InviteFriendsCallback listener) {
        // The validated list is passed first, then the pending list; both are empty until a
        // referrals response is parsed.
        listener.showInvitations(validatedList, pendingList);
    }

    @Override
    public void deliverUrls(InviteFriendsCallback listener) {
        listener.showUrls(urlInvitation, urlInvitationText);
    }

    @Override
    public void loadExtraInvitations(InviteFriendsCallback listener) {
        try {
            // Stored first because onExtraInvitationsResponse and the chained referrals load both
            // report to this listener.
            this.callback = listener;
            extraInvitationsUrl = ClassApplication.getAppContext()
                    .getString(R.string.url_base_tg_manager) +
                    ClassApplication.getAppContext().getString(R.string.endpoint_get_extra_invitations);
            // Removing the cached entry keeps an earlier exchange answer from being returned for
            // this one.
            clearExtraInvitationsCache();
            // Missing login values fall back to an empty token and center 0, and the request is
            // still sent.
            SharedPreferences sharedPreferences = ClassApplication.getAppContext()
                    .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            String accessToken = sharedPreferences.getString("accessToken", "");
            int centerId = sharedPreferences.getInt("idCentro", 0);
            // The token and center id go in the JSON passed to requestJsonObjectWithHeaders; the
            // idTgCustom string resource is passed as the last argument.
            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("accessToken", accessToken);
            jsonRequest.put("idCentro", centerId);

            VolleyApiClient pointsRequest = new VolleyApiClient(this);
            pointsRequest.requestJsonObjectWithHeaders(extraInvitationsUrl, jsonRequest,
                    extraInvitationsTag,
                    ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            // A failure before the request is queued reaches the listener's onError once.
            Log.e("tg-android", "Generic exception", e);
            listener.onError();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onError();
        }
    }

    @Override
    public void onExtraInvitationsResponse(JSONObject jsonObject) {
        try {
            // An errors value of 0 means success. For example, {errors:0, points:120} stores 120,
            // clears two caches and reloads referrals. Any other value shows the message field.
            int errors = jsonObject.getInt("errors");
            if (errors == 0) {
                // setPoints commits synchronously, so getPoints in the following referrals
                // response reads the new value.
                setPoints(jsonObject.getInt("points"));
                // Both cached answers are dropped so the reload and any later points request are
                // not served from the cache.
                clearPointsCache();
                clearReferralsCache();
                // Reuses the stored callback, so the final showReferrals goes to the listener that
                // started the exchange.
                loadReferrals(callback);
            } else {
                callback.showMessage(jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            this.callback.onError();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            this.callback.onError();
        }
    }

    @Override
    public int getPoints() {
        // Returns 0 until setPoints has stored a value.
        return ClassApplication.getAppContext()
                .getSharedPreferences("MEMBER_POINTS", Context.MODE_PRIVATE)
                .getInt("POINTS", 0);
    }

    @Override
    public void loadReferrals(InviteFriendsCallback listener) {
        try {
            // Stored before the request so that onReferralsResponse and onStringResult can reach
            // this listener.
            callback = listener;

            SharedPreferences sharedPreferences = ClassApplication.getAppContext()
                    .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            String accessToken = sharedPreferences.getString("accessToken", "");
            int centerId = sharedPreferences.getInt("idCentro", 0);
            JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("accessToken", accessToken);
            jsonRequest.put("idCentro", centerId);
            VolleyApiClient request = new VolleyApiClient(this);
            request.requestJsonObjectWithHeaders(referralsUrl,
                    jsonRequest, referralsTag, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onError();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onError();
        }
    }

    @Override
    public void onReferralsResponse(JSONObject jsonObject) {
        try {
            // A missing field here ends in onError. Fields assigned before the failure keep their
            // new values; for example, a missing details field leaves both URLs already updated.
            JSONArray referralItemsArray = jsonObject.getJSONArray("referralItems");
            JSONArray referredDataArray = jsonObject.getJSONArray("referredData");
            urlInvitation = jsonObject.getString("urlInvitation");
            urlInvitationText = jsonObject.getString("urlInvitationText");
            details = jsonObject.getString("details");

            // details holds a JSON string; it is parsed into the object that is passed to
            // showReferrals.
            JSONObject detailsJson = new JSONObject(details);
            List<ReferralItems> listaItemsReferrals = new ArrayList<>();
            listaItemsReferrals.clear();

            Type type = new TypeToken<List<ReferralItems>>() {
            }.getType();

            listaItemsReferrals = gson.fromJson(referralItemsArray.toString(), type);

            List<ReferredData> referredList = new ArrayList<>();


            // Each entry must be a JSON object with icon, name, text, points and historyVisits.
            // All are read with getString, so an array in historyVisits is passed on as its JSON
            // text.
            for (int i = 0; i < referredDataArray.length(); i++) {
                JSONObject jsonObjectSecond = (JSONObject) referredDataArray.get(i);
                ReferredData data = new ReferredData(jsonObjectSecond.getString("icon"),
                        jsonObjectSecond.getString("name"),
                        jsonObjectSecond.getString("text"),
                        jsonObjectSecond.getString("points"),
                        jsonObjectSecond.getString("historyVisits").toString());
                referredList.add(data);
            }

            // invitationsHistory is a JSON string that holds validated and notValidated arrays;
            // notValidated becomes the pending list.
            invitationsHistoryJson = jsonObject.getString("invitationsHistory");
            JSONObject invitationsHistoryJsonObject = new JSONObject(invitationsHistoryJson);

            JSONArray validated = invitationsHistoryJsonObject.getJSONArray("validated");
            JSONArray pending = invitationsHistoryJsonObject.getJSONArray("notValidated");
            pendingType = new TypeToken<List<InvitationsHistory>>() {
            }.getType();
            pendingList = gson.fromJson(pending.toString(), pendingType);
            validatedType = new TypeToken<List<InvitationsHistory>>() {
            }.getType();
            validatedList = gson.fromJson(validated.toString(), validatedType);

            // Points come from preferences, not from this response, so they reflect the last
            // setPoints.
            callback.showReferrals(referredList, detailsJson, getPoints());
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            this.callback.onError();
        }
    }

    @Override
    public void onArrayResult(JSONArray jsonArray, String tag) {
        // JSON Array not expected
    }

    @Override
    public void onObjectResult(JSONObject jsonObject, String tag) {
        // Responses with any other tag are ignored.
        if (tag.equals(extraInvitationsTag)) {
            onExtraInvitationsResponse(jsonObject);
        } else if (tag.equals(referralsTag)) {
            onReferralsResponse(jsonObject);
        }
    }

    @Override
    public void onStringResult(String s, String tag) {
        // A string reply counts as an error for either request.
        callback.onError();
    }

    @Override
    public void setPoints(int points) {
        SharedPreferences.Editor editor = ClassApplication.getAppContext()
                .getSharedPreferences("MEMBER_POINTS", Context.MODE_PRIVATE)
                .edit();
        editor.putInt("POINTS", points);
        // commit writes synchronously, so the value can be read as soon as setPoints returns.
        editor.commit();
    }

    @Override
    public void clearReferralsCache() {
        try {
            // The referrals URL is also its cache key.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(referralsUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void clearExtraInvitationsCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(extraInvitationsUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void clearPointsCache() {
        try {
            // The base URL plus the points-rewards endpoint; only its cache entry is removed, and
            // no request is made.
            String pointsUrl = ClassApplication.getAppContext()
                    .getString(R.string.url_base_tg_manager) +
                    ClassApplication.getAppContext().getString(R.string.url_get_points_rewards_v1_1);
            ClassApplication.getInstance().getRequestQueue().getCache().remove(pointsUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelExtraInvitations() {
        try {
            // Cancels every queued request with this tag, whichever instance issued it.
            ClassApplication.getInstance().getRequestQueue().cancelAll(extraInvitationsTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelReferrals() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(referralsTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }
}
