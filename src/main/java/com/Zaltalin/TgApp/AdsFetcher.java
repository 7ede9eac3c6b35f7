/*
 * Fetches the advertisement for the user's centre and reports it to an AdsServiceCallback. The
 * constructor chooses credentials once: the login token and centre id, or the staff token and
 * staff centre id when no login token is stored. fetchAds builds the URL, drops any cached
 * response for it and sends a GET through VolleyApiClient with this object as the listener;
 * onObjectResult passes replies with the request tag to parseAds, which builds an Ads. Failures
 * report onAdsError with the tag of the latest fetchAds call.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.proyecto.mygofit.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsFetcher implements AdsService, ResponseCallback2 {

    private AdsServiceCallback callback;
    private Gson gson;

    private String url = "";
    /**
     * Volley tag used to send the request, to recognise its reply in onObjectResult and to cancel
     * it in cancelPending.
     */
    private String requestTag = "taskGetAdvertising";
    private String accessToken = "";
    private int centerId = 0;
    /**
     * Set by each fetchAds; a second fetch before the first reply arrives makes both results carry
     * the newer tag.
     */
    private String callbackTag = "";

    public AdsFetcher(AdsServiceCallback callback) {
        this.callback = callback;
        this.gson = new Gson();

        // An absent login token reads as the empty string and selects the staff branch; with
        // neither stored, the token stays empty and the centre id defaults to 0.
        this.accessToken = getLoginToken();

        // Si el token existe
        if (!this.accessToken.isEmpty()) {
            // El id del centro lo recogemos del Login normal
            this.centerId = getLoginCenterId();
        } else {
            // Sino el token lo obtenemos del Staff
            this.accessToken = getStaffToken();

            // Si es Staff cargamos datos del Staff
            this.centerId = getStaffCenterId();
        }
    }

    @Override
    public void fetchAds(String date, String tag) {
        try {
            callbackTag = tag;

            // URL
            url = ClassApplication.getAppContext().getResources().getString(R.string.url_base_notifications) + ClassApplication.getAppContext().getResources().getString(R.string.url_get_notifications) + centerId + "/?date=" + date;

            // Limpiamos caché
            clearCache();

            JSONObject jOBJdata = new JSONObject();
            jOBJdata.put("accessToken", accessToken);
            jOBJdata.put("idCentro", centerId);

            // The JSON with token and centre id goes along with the GET verb and an id string
            // taken from resources.
            new VolleyApiClient(this).requestJsonObjectWithVerb(url, jOBJdata, requestTag, Request.Method.GET, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));

        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onAdsError("", "", callbackTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onAdsError("", "", callbackTag);
        }
    }

    @Override
    public void parseAds(JSONObject response) {
        try {
            // Each key must be present with the right type; a missing or mistyped field throws, so
            // no partial ad is built and onAdsError is called instead.
            Ads dbo = new Ads(
                    response.getInt("id"),
                    response.getLong("idCenter"),
                    response.getString("image"),
                    response.getString("url"),
                    AppUtils.parseIsoUtc(response.getString("startDate")),
                    AppUtils.parseIsoUtc(response.getString("endDate")),
                    response.getString("imageBtnAndroid"),
                    response.getString("urlBtnAndroid"),
                    response.getString("text"),
                    response.getBoolean("isClosable"),
                    response.getInt("internalSection")
            );
            callback.onAdsLoaded(dbo, callbackTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onAdsError("", "", callbackTag);
        }
    }

    @Override
    public void clearCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelPending() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onObjectResult(JSONObject response, String tag) {
        // Replies with any other tag are ignored.
        if (tag.equals(requestTag)) {
            parseAds(response);
        }
    }

    @Override
    public void onArrayResult(JSONArray response, String tag) {

    }

    @Override
    public void onStringResult(String response, String tag) {
        // A string reply counts as a failure: its text becomes the message and the Volley tag
        // becomes the code.
        callback.onAdsError(response, tag, callbackTag);
    }

    @Override
    public int getLoginCenterId() {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        return prefs.getInt("idCentro", 0);
    }

    @Override
    public int getStaffCenterId() {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        return prefs.getInt("ID_CENTRO", 0);
    }

    @Override
    public String getLoginToken() {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // Returns empty when absent, which triggers the staff fallback in the constructor.
        return prefs.getString("accessToken", "");
    }

    @Override
    public String getStaffToken() {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        return prefs.getString("TOKEN", "");
    }
}
