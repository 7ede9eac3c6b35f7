/*
 * Carries out the settings operations against remote endpoints and keeps the terms-acceptance flag
 * and session data in shared preferences. The notification and LOPD calls go through VolleyRequest
 * with a per-call listener that reports to the callback passed in. Logout goes through
 * VolleyApiClient, which reports back to this object's ResponseCallback2 methods, and these then
 * notify the SessionCallback given to the constructor. Each request has its own tag so it can be
 * cancelled on its own through the application request queue.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.VolleyError;
import com.proyecto.mygofit.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsRemoteModel implements SettingsModel, ResponseCallback2 {

    /**
     * Each URL is rebuilt when its request is made; the tags are the keys the cancel methods pass
     * to the request queue.
     */
    private String notificationUrl = "";
    private String notificationTag = "taskCheckNotification";
    private String lopdUrl = "";
    private String lopdTag = "taskAcceptLOPD";
    private String logoutUrl = "";
    private String logoutTag = "taskLogout";

    private String accessToken = "";
    private int centerId = 0;
    private String memberId = "0";

    private SharedPreferences preferences;
    private SessionCallback callback;

    /**
     * Token, center and member id are read from the login preferences once, with defaults of an
     * empty token, center 0 and member "0".
     */
    public SettingsRemoteModel(SessionCallback callback) {
        this.callback = callback;
        preferences = ClassApplication.getAppContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = preferences.getString("accessToken", "");
        centerId = preferences.getInt("idCentro", 0);
        memberId = preferences.getString("idSocio", "0");
    }

    //region CHECK NOTIFICATION
    @Override
    public void setNotification(NotificationCallback callback, boolean enabled) {
        try {
            // The member id is inserted into the notification endpoint as a format argument.
            notificationUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_members) +
                    ClassApplication.getAppContext().getResources().getString(R.string.url_check_notification, memberId);
            JSONObject jBody = new JSONObject();
            jBody.put("accessToken", accessToken);
            jBody.put("idCentro", centerId);

            JSONObject jAppUser = new JSONObject();
            // The request body holds only wantPreference, 1 when enabled and 0 otherwise; the
            // token and center travel in the headers.
            if (enabled)
                jAppUser.put("wantPreference", 1);
            else
                jAppUser.put("wantPreference", 0);

            RequestHeaders requestHeaders = new RequestHeaders(accessToken, centerId);

            // The listener reports to the callback passed to this method, not to the session
            // callback field.
            VolleyRequest volleyRequest = new VolleyRequest(new NotificationResponseListener(callback));
            volleyRequest.postAsync(notificationUrl, jAppUser, requestHeaders, false, notificationTag);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelNotification() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(notificationTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Maps any success to onNotificationSet and any error to onNotificationError without reading
     * the response.
     */
    class NotificationResponseListener implements VolleyRequest.ResponseListener {
        private final SettingsModel.NotificationCallback callback;

        private NotificationResponseListener(NotificationCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject response, String tag) {
            callback.onNotificationSet();
        }

        @Override
        public void onError(@Nullable com.android.volley.VolleyError error, String tag, String title,
                                String description) {
            callback.onNotificationError();
        }
    }
    //endregion

    //region ACCEPT LOPD
    @Override
    public void acceptLopd(LopdCallback callback) {
        try {
            lopdUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_members) +
                    ClassApplication.getAppContext().getResources().getString(R.string.url_accept_lopd, memberId);
            JSONObject jBody = new JSONObject();
            // Acceptance is always sent as wantPreference 1, and the endpoint carries the member
            // id.
            jBody.put("wantPreference", 1);
            RequestHeaders requestHeaders = new RequestHeaders(accessToken, centerId);
            VolleyRequest volleyRequest = new VolleyRequest(new LopdResponseListener(callback));
            volleyRequest.postAsync(lopdUrl, jBody, requestHeaders, false, this.lopdTag);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelLopd() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(this.lopdTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Maps success to onLopdAccepted and any error to onLopdError without reading the response
     * body.
     */
    class LopdResponseListener implements VolleyRequest.ResponseListener {
        private final SettingsModel.LopdCallback callback;

        private LopdResponseListener(LopdCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject response, String tag) {
            callback.onLopdAccepted();
        }

        @Override
        public void onError(@Nullable com.android.volley.VolleyError error, String tag, String title,
                                String description) {
            callback.onLopdError();
        }
    }

    @Override
    public void saveLopdAccepted() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("aceptada_lopd", true);
        // commit() writes synchronously, so isLopdAccepted returns true right after this returns.
        editor.commit();
    }

    @Override
    public boolean isLopdAccepted() {
        // False until saveLopdAccepted has run for these login preferences.
        return preferences.getBoolean("aceptada_lopd", false);
    }

    @Override
    public String getLopdText() {
        // The terms text lives in its own preferences file; an empty string means none is stored,
        // and the presenter then falls back to a resource.
        SharedPreferences lopdText = ClassApplication.getAppContext().getSharedPreferences("InfoLopd", Context.MODE_PRIVATE);
        return lopdText.getString("lopd", "");
    }
    //endregion

    //region LOGOUT
    @Override
    public void logout() {
        try {
            // Logout uses a different base URL and sends token, center and device token in the
            // JSON body rather than in headers.
            logoutUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_servicios) +
                    ClassApplication.getAppContext().getResources().getString(R.string.endpoint_logout);
            JSONObject jBody = new JSONObject();
            jBody.put("accessToken", accessToken);
            jBody.put("idCentro", centerId);
            // Empty when no device token has been stored.
            jBody.put("token", getDeviceToken());
            // Results come back through onObjectResult or onStringResult, with logoutTag as the
            // tag.
            VolleyApiClient pointsRequest = new VolleyApiClient(this);
            pointsRequest.requestJsonObject(logoutUrl, jBody, logoutTag);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelLogout() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(logoutTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public String getDeviceToken() {
        return ClassApplication.getAppContext()
                .getSharedPreferences("DeviceToken", Context.MODE_PRIVATE)
                .getString("ValorDeviceToken", "");
    }

    @Override
    public void onLogoutSuccess(JSONObject response) {
        clearSession();
    }

    @Override
    public void onObjectResult(JSONObject response, String tag) {
        // Object results count only when they carry the logout tag, so any other tag is ignored.
        if (tag.equals(logoutTag))
            onLogoutSuccess(response);
    }

    /**
     * A string result is treated as a session error whatever its tag.
     */
    @Override
    public void onStringResult(String response, String tag) {
        if (callback != null)
            callback.onSessionError();
    }

    /**
     * Array results are ignored.
     */
    @Override
    public void onArrayResult(JSONArray response, String tag) {

    }

    /**
     * The startup state is reset before the callback, so login navigation happens after the reset;
     * an exception from either step is only logged.
     */
    private void clearSession() {
        try {
            AppStartup.reset();
            callback.onSessionCleared();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }
    //endregion
}
