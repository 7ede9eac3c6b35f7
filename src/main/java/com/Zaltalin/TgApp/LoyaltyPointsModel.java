/*
 * Fetches a member's loyalty points and the gamification terms from the server, and posts
 * acceptance of those terms. Each request method stores the listener and sends a Volley request
 * tagged with its task name. The response returns through onObjectResult, which matches the tag to
 * choose a handler. Each handler parses the JSON and reports to the stored listener. The login
 * values are read once in the constructor. The points URL built from them is also used as the key
 * when its cached response is removed.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Data.NotificationShow;
import com.android.volley.Cache;
import com.proyecto.mygofit.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoyaltyPointsModel implements ResponseCallback2, SummaryPointsContract {

    /**
     * Login values copied from "PreferenciaLogin" at construction. A later login is not seen by
     * this instance, except in the two terms requests, which read the preferences again.
     */
    private final String accessToken;
    private final int idCentro;
    private final String idSocio;
    /**
     * The three task names serve two purposes: they are the Volley tags that the cancel methods
     * use, and the keys that onObjectResult matches to pick a handler.
     */
    private String pointsRewardsTask = "getPointsRewards";
    private String termsTask = "getTermOfUserLoyaltyMembers";
    private String acceptTermsTask = "acceptTermOfUseLoyalty";

    /**
     * Each request method replaces this listener, so every response goes to whichever listener was
     * passed most recently.
     */
    private SummaryPointsListener callback;

    /**
     * These hold the last parsed values. They keep 0 and "" until a points response has been
     * parsed.
     */
    private int userPoints = 0;
    private String pointsName = "";

    /**
     * Constructor de la clase
     */
    public LoyaltyPointsModel() {
        // If nobody has logged in, the defaults are an empty token, centre -1 and an empty member
        // id. The member id is put into the points URL.
        SharedPreferences sp1 = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.accessToken = sp1.getString("accessToken", "");
        this.idCentro = sp1.getInt("idCentro", -1);
        this.idSocio = sp1.getString("idSocio", "");
    }

    /**
     * Método llamado cuando se requieren los puntos del socio.
     *
     * @param callback Listener para lo estados de notificación de puntos
     */
    @Override
    public void requestPointsRewards(SummaryPointsListener callback) {

        try {

            this.callback = callback;
            // The points URL is built the same way in clearPointsCache. The two must stay identical
            // or the cache removal will miss the entry.
            String url = ClassApplication.getAppContext().getString(R.string.url_base_loyalty) + ClassApplication.getAppContext().getString(R.string.url_get_points_rewards_v1_1, idSocio);

            // The body carries the token and the centre. The member id travels only in the URL.
            JSONObject objgetNotifications = new JSONObject();
            objgetNotifications.put("accessToken", accessToken);
            objgetNotifications.put("idCentro", idCentro);

            // The request is sent with the tag pointsRewardsTask and 0 as the verb argument. Its
            // result arrives in onObjectResult.
            new VolleyApiClient(this).requestJsonObjectWithVerb(url, objgetNotifications, pointsRewardsTask, 0, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));

        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            // Errors that happen while building or sending the request reach the listener as
            // onRequestFailed. This uses the listener just stored, so it must be non-null.
            callback.onRequestFailed();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onRequestFailed();
        }
    }

    /**
     * Método llamado para procesar la respuesta del servidor a la solicitud de los puntos del socio
     *
     * @param response Respuesta del servidor
     */
    @Override
    public void handlePointsRewardsResponse(JSONObject response) {

        try {
            // A missing or non-numeric key throws JSONException and skips every later step,
            // including the listener call.
            userPoints = response.getInt("userPoints");
            pointsName = response.getString("pointsName");

            // Points are saved before menuList and notificationShow are parsed. The stored count
            // is updated even if those later keys are missing.
            savePoints(userPoints);

            JSONArray array = response.getJSONArray("menuList");

            boolean isCanjear=false;

            // The exchange option is on if any menu entry has type 2. For types [1, 3, 2], the
            // loop sets the flag at i = 2 and stops. An empty menuList leaves it false.
            for(int i=0;i<array.length();i++){
                JSONObject object=array.getJSONObject(i);
                if(2==object.getInt("type")){
                    isCanjear=true;
                    break;
                }
            }

            // notificationShow must be a JSON object. Without it the listener is never called.
            NotificationShow notificationShow = new NotificationShow(response.getJSONObject("notificationShow"));

            callback.onPointsRewardsLoaded(userPoints, pointsName, isCanjear, notificationShow);

        } catch (JSONException e) {
            // When parsing fails, only a log entry is written. The listener gets neither a result
            // nor onRequestFailed, so any loading indicator stays visible.
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Almacena los puntos del socio en un SharedPreferences
     */
    @Override
    public void savePoints(int count) {
        // The count overwrites a single key, "POINTS", in "MEMBER_POINTS". commit writes
        // synchronously.
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("MEMBER_POINTS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("POINTS", count);
        editor.commit();
    }

    /**
     * Método llamado para obtener el estado de aceptación de los términos de gamificación almacenado en SharedPreferences
     * @return Valor almacenado de aceptación de los términos (1 por defecto)
     */
    @Override
    public int getTermsAgreed() {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        // If nothing has been stored, this returns 1, the same value that saveTermsAccepted
        // writes.
        return prefs.getInt("agreedGamificationTerms", 1);
    }

    /**
     * Stores 1 under agreedGamificationTerms.
     */
    @Override
    public void saveTermsAccepted() {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("agreedGamificationTerms", 1);
        editor.commit();
    }

    @Override
    public void requestTermsOfUse(SummaryPointsListener callback) {
        try {
            this.callback = callback;
            // This builds its URL from url_base_loyalti, a different resource from the points
            // request. Token and centre are reread from preferences, with 0 as the centre default
            // instead of -1.
            String url = ClassApplication.getAppContext().getString(R.string.url_base_loyalti) + ClassApplication.getAppContext().getString(R.string.url_term_of_use_loyalty_members);
            SharedPreferences sp1 = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            String accessToken = sp1.getString("accessToken", "");
            int idCentro = sp1.getInt("idCentro", 0);

            JSONObject objTerms = new JSONObject();
            objTerms.put("accessToken", accessToken);
            objTerms.put("idCentro", idCentro);

            // Sent under the tag termsTask. The reply is dispatched to handleTermsResponse.
            new VolleyApiClient(this).requestJsonObjectWithHeaders(url, objTerms, termsTask, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));

        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onRequestFailed();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onRequestFailed();
        }
    }

    @Override
    public void handleTermsResponse(JSONObject response) {
        try {
            // The terms text is read from "gamificationTerms". If the key is missing, the listener
            // gets onRequestFailed instead.
            String message = response.getString("gamificationTerms");
            callback.onTermsLoaded(message);

        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onRequestFailed();
        }
    }

    @Override
    public void requestAcceptTerms(SummaryPointsListener callback) {
        try {
            this.callback = callback;
            String url = ClassApplication.getAppContext().getString(R.string.url_base_loyalti) + ClassApplication.getAppContext().getString(R.string.url_accept_term_of_use_loyalty_members);
            SharedPreferences sp1 = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            String accessToken = sp1.getString("accessToken", "");
            int idCentro = sp1.getInt("idCentro", 0);

            JSONObject objTerms = new JSONObject();
            objTerms.put("accessToken", accessToken);
            objTerms.put("idCentro", idCentro);

            new VolleyApiClient(this).requestJsonObjectWithHeaders(url, objTerms, acceptTermsTask, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));

        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onRequestFailed();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onRequestFailed();
        }
    }

    @Override
    public void handleAcceptTermsResponse(JSONObject response) {
        try {
            // The response body is not read. Any reply routed here marks the terms as accepted and
            // asks the listener to reload. The presenter reloads by clearing the cached points
            // response and requesting them again.
            saveTermsAccepted();
            callback.reloadPoints();

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Cancels only the points request. cancelTermsRequests and cancelAcceptTermsRequests cancel
     * the other two tags, so all three must be called to stop everything.
     */
    @Override
    public void cancelPointsRewardsRequests() {
        try {
            // Volley's cancelAll drops requests under this tag that are still queued or running,
            // so their responses are not delivered.
            ClassApplication.getInstance().getRequestQueue().cancelAll(pointsRewardsTask);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelTermsRequests() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(termsTask);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelAcceptTermsRequests() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(acceptTermsTask);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void clearPointsCache() {
        try {
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            // This must equal the URL in requestPointsRewards, since Volley caches responses under
            // the request URL.
            String url = ClassApplication.getAppContext().getString(R.string.url_base_loyalty) + ClassApplication.getAppContext().getString(R.string.url_get_points_rewards_v1_1, idSocio);
            cache.remove(url);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onObjectResult(JSONObject result, String TAG) {
        // A tag that matches none of the three task names is ignored.
        if (TAG.equals(pointsRewardsTask)) {
            handlePointsRewardsResponse(result);
        } else if (TAG.equals(termsTask)) {
            handleTermsResponse(result);
        } else if (TAG.equals(acceptTermsTask)) {
            handleAcceptTermsResponse(result);
        }
    }

    @Override
    public void onStringResult(String string, String TAG) {
        // A string result counts as a failure, whatever its tag.
        callback.onRequestFailed();
    }

    /**
     * Array results are not used by any of this model's requests.
     */
    @Override
    public void onArrayResult(JSONArray result, String tag) {
    }

}
