/*
 * Talks to the members service for the password change screen: posts the new password and the
 * email notification preference for the logged-in member, fetches ads after a change, and keeps
 * the preference flag in shared preferences. Token, center and member id are read once from the
 * login preferences at construction and reused for URLs and headers. Per-request results go back
 * through the callback passed to each request, and ads or login outcomes through the listener.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.Cache;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.proyecto.mygofit.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;

public class PasswordChangeRepository implements AdsService.AdsServiceCallback, PasswordChangeContract {

    /**
     * Receives ads results and error messages; in practice the presenter that created this
     * repository.
     */
    private PasswordChangeListener listener;
    private String sUrl = "";
    /**
     * Volley tag used by cancelRequests; the notification request carries its own tag, so it is
     * not cancelled there.
     */
    private String parameterKeyChangePassword = "taskChangePassword";
    private String sUrlNotification = "";
    private String parameterKeyNotification = "taskCheckNotification";
    //preferencias
    private SharedPreferences preferencias;
    private String accessToken = "";
    private int idCenter = 0;
    private String idMember = "0";

    private AdsFetcher obtencionPublicidad;
    private String keyStorage = "";

    /**
     * Callback keys compared in onAdsError to choose between staff and user login.
     */
    private String getLoginuserkey = "getLoginUser";
    private String getloginstaffkey = "getLoginStaff";

    /**
     * Last value sent by sendNotificationPreference; saveNotificationEmailPreference stores this
     * value, not the one read from preferences.
     */
    private boolean notification_Email = false;

    /* *****************************************
       INIT
       ***************************************** */

    public PasswordChangeRepository(PasswordChangeListener listener, String keyStorage) {

        this.listener = listener;
        // Missing values fall back to an empty token, center 0 and member "0".
        preferencias = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.accessToken = preferencias.getString("accessToken", "");
        this.idCenter = preferencias.getInt("idCentro", 0);
        this.idMember = preferencias.getString("idSocio", "0");
        this.keyStorage = keyStorage;
    }

    /* *****************************************
      METHODS
      ***************************************** */

    @Override
    public void requestPasswordChange(final String pPassword, String confirmPassword, final ChangeCallback pInterfaz) {
        try {

            // The member id is formatted into the change-password path, which is appended to the
            // members base URL.
            sUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_members) +
                    ClassApplication.getAppContext().getResources().getString(R.string.url_change_temporary_password, idMember);

            //Limpiar cache de Volley para forzar refresh
            clearCache();

            // Load into params to send by post
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("accessToken", accessToken);
            jsonParams.put("idCentro", idCenter);
            JSONObject jsonAuxiliar = new JSONObject();
            // Only the password goes in the body; token and center travel in the request headers.
            jsonAuxiliar.put("password", pPassword.toLowerCase());

            RequestHeaders headers = new RequestHeaders(accessToken, idCenter);

            //realizamos la peticion
            VolleyRequest request = new VolleyRequest(new PasswordResponseHandler(pInterfaz));
            // Posted under the change-password tag; the handler turns success or error into the
            // caller's callback.
            request.postAsync(sUrl, jsonAuxiliar, headers, false, parameterKeyChangePassword);

        } catch (Exception e) {

            // Any failure while building the request clears the cached entry and reports an error
            // to the listener, which in the presenter hides loading and shows the message.
            Log.e("tg-android", "Generic exception", e);
            clearCache();
            listener.showError("");
        }
    }

    /**
     * Removes the cached entry for the last change-password URL; before any request, sUrl still
     * holds its initial value.
     */
    @Override
    public void clearCache() {

        try {

            RequestQueue queue = ClassApplication.getInstance().getRequestQueue();
            Cache cache = queue.getCache();
            cache.remove(sUrl);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Cancels only requests tagged with the change-password key.
     */
    @Override
    public void cancelRequests() {

        try {

            ClassApplication.getInstance().getRequestQueue().cancelAll(parameterKeyChangePassword);

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void loadAds() {

        //Obtener ads
        obtencionPublicidad = new AdsFetcher(this);
        // Each call creates a new fetcher, so cancelAdsLoad reaches only the latest one; the
        // current date, formatted by AppUtils.formatIsoUtc, and keyStorage go with the fetch.
        java.util.Date cal = AppUtils.getCurrentDate();
        String dateTime = AppUtils.formatIsoUtc(cal);
        obtencionPublicidad.fetchAds(dateTime, keyStorage);

    }

    /**
     * An ads failure still moves the flow on: the key "getLoginStaff" goes to onLoginStaff, and
     * any other key, such as "getLoginUser", goes to onLoginUser.
     */
    @Override
    public void onAdsError(String messageID, String message, String callbackKey) {

        if (callbackKey.equals(getLoginuserkey)) {

            listener.onLoginUser(callbackKey);

        } else if (callbackKey.equals(getloginstaffkey)) {
            listener.onLoginStaff(callbackKey);
        } else {
            listener.onLoginUser(callbackKey);
        }
    }

    @Override
    public void onAdsLoaded(Ads adsData, String callbackKey) {
        listener.showAds(adsData, callbackKey);
    }

    /**
     * Does nothing when ads were never requested; errors while cancelling are logged.
     */
    @Override
    public void cancelAdsLoad() {
        try {

            if (obtencionPublicidad != null) {
                obtencionPublicidad.cancelPending();
            }

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void sendNotificationPreference(final NotificationCallback pInterfaz, boolean check) {

        try {

            // Stored before the request so that a later save writes the value that was actually
            // sent.
            this.notification_Email = check;

            sUrlNotification = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_members) +
                    ClassApplication.getAppContext().getResources().getString(R.string.url_check_notification, idMember);

            // Load into params to send by post
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("accessToken", accessToken);
            jsonParams.put("idCentro", idCenter);

            // Load into params to send by post
            JSONObject jsonAuxiliar = new JSONObject();
            //activemos o desactivemos el permiso para enviar emails
            if (notification_Email) {
                // The flag is sent as wantPreference 1 for enabled and 0 for disabled.
                jsonAuxiliar.put("wantPreference", 1);
            } else {
                jsonAuxiliar.put("wantPreference", 0);
            }
            RequestHeaders headers = new RequestHeaders(accessToken, idCenter);
            //realizamos la peticion
            VolleyRequest request = new VolleyRequest(new NotificationResponseHandler(pInterfaz));
            // Posted under the notification tag, separate from the password request.
            request.postAsync(sUrlNotification, jsonAuxiliar, headers, false, parameterKeyNotification);

        } catch (JSONException e) {

            Log.e("tg-android", "Generic exception", e);

        } catch (Exception e) {

            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public boolean isNotificationEmailEnabled() {
        // Returns false when nothing has been stored yet.
        return preferencias.getBoolean("NEmail", false);
    }

    @Override
    public void saveNotificationEmailPreference() {
        SharedPreferences.Editor editor = preferencias.edit();
        editor.putBoolean("NEmail", this.notification_Email);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    /*
        RESPONSE HANDLERS
     */

    class PasswordResponseHandler implements VolleyRequest.ResponseListener {

        /**
         * Adapts the Volley response listener to ChangeCallback, ignoring the response body and
         * error details.
         */
        private final ChangeCallback callback;

        private PasswordResponseHandler(ChangeCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject response, String callbackKey) {
            callback.onSuccess();
        }

        @Override
        public void onError(@Nullable VolleyError error, String callbackKey, String platform, String version) {
            callback.onError();
        }
    }

    class NotificationResponseHandler implements VolleyRequest.ResponseListener {

        /**
         * Adapts the listener to NotificationCallback: success means saved, and any error means
         * not saved.
         */
        private final NotificationCallback callback;

        private NotificationResponseHandler(NotificationCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(JSONObject response, String callbackKey) {
            callback.onNotificationSaved();
        }

        @Override
        public void onError(@Nullable VolleyError error, String callbackKey, String platform, String version) {
            callback.onNotificationError();
        }
    }
}
