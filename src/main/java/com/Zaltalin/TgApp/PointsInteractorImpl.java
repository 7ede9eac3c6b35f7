/*
 * Talks to the loyalty service for a staff user by posting the stored access token and centre id
 * to one of three endpoints. Each JSON reply is routed by its request tag to a handler that
 * updates shared preferences and reports to the caller. A single callback field holds whichever
 * PointsCallback made the most recent request, so every reply goes to the last caller. Requesting
 * points first checks the stored terms flag and fetches the terms text instead when they are not
 * agreed; accepting the terms writes that flag so the next points request goes through.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PointsInteractorImpl implements PointsInteractor, ResponseCallback2{

    /**
     * Overwritten by requestPoints, requestTerms and acceptTerms, and read by every response
     * handler and by showCachedPoints, so a request method must run before any of them.
     */
    private PointsCallback callback;

    /**
     * These three tags identify requests both for routing in onObjectResult and for cancelAll, so
     * each must stay distinct.
     */
    private String pointsRequestTag = "getPointsRewards";
    private String termsRequestTag = "getTermOfUserLoyaltyStaff";
    private String acceptTermsRequestTag = "acceptTermOfUseLoyalty";

    private int points = 0;
    private String pointsName = "";

    public PointsInteractorImpl(){

    }

    @Override
    public void requestPoints(PointsCallback callback){
        try {
            this.callback = callback;
            // Only the value 1 counts as agreed; any other value sends the user to the terms flow
            // instead, whose reply arrives as onTermsLoaded rather than onPointsLoaded.
            if (getTermsAgreed()==1) {
                String serviceURL = ClassApplication.getAppContext().getString(R.string.url_base_loyalti) +
                        ClassApplication.getAppContext().getString(R.string.url_get_points_rewards_staff);
                // Token and centre id come from the staff login preferences; missing entries fall
                // back to an empty token and centre 0, which are still sent.
                SharedPreferences params = ClassApplication.getAppContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
                String accessToken = params.getString("TOKEN", "");
                int idCentro = params.getInt("ID_CENTRO", 0);

                JSONObject object = new JSONObject();
                object.put("accessToken", accessToken);
                object.put("idCentro", idCentro);

                VolleyApiClient volley = new VolleyApiClient(this);
                volley.requestJsonObjectWithHeaders(serviceURL, object, pointsRequestTag, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
            } else {
                requestTerms(callback);
            }
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void parsePoints(JSONObject response) {
        try {
            // getInt and getString throw if either key is missing, which skips both the cache
            // write and the callback.
            int userPoints =  response.getInt("userPoints");
            String userPointsName = response.getString("pointsName");
            // The count is persisted before the callback fires, so a listener reading STAFF_POINTS
            // already sees the new value.
            savePoints(userPoints);
            callback.onPointsLoaded(userPoints, userPointsName);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void savePoints(int points) {
        final SharedPreferences pref = ClassApplication.getAppContext().getSharedPreferences("STAFF_POINTS", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt("POINTS", points);
        // commit writes synchronously, so the value is stored by the time savePoints returns.
        edit.commit();
    }

    @Override
    public void showCachedPoints(PointsInteractor.PointsCallback callback){
        // Reports through the callback stored by the last request
        this.callback.onCachedPointsLoaded(points, pointsName);
    }

    @Override
    public int getTermsAgreed(){
        final SharedPreferences pref = ClassApplication.getAppContext().getSharedPreferences("PREFS_STAFF_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        // Defaults to 1 when nothing is stored, so a fresh install counts as agreed and
        // requestPoints goes straight to the points endpoint.
        return pref.getInt("agreedGamificationTerms", 1);
    }

    @Override
    public void saveTermsAgreed() {
        final SharedPreferences pref = ClassApplication.getAppContext().getSharedPreferences("PREFS_STAFF_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        // Only ever writes 1, the value getTermsAgreed treats as agreed; nothing in this class
        // resets it.
        edit.putInt("agreedGamificationTerms", 1);
        edit.commit();
    }

    /**
     * Same request shape as requestPoints but against the terms endpoint; a failure while building
     * or sending the request is reported through onError.
     */
    @Override
    public void requestTerms(PointsCallback callback) {
        try {
            this.callback = callback;
            String serviceURL = ClassApplication.getAppContext().getString(R.string.url_base_loyalti) +
                    ClassApplication.getAppContext().getString(R.string.url_term_of_use_loyalty_staff);
            SharedPreferences params = ClassApplication.getAppContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
            String accessToken = params.getString("TOKEN", "");
            int idCentro = params.getInt("ID_CENTRO", 0);

            JSONObject object = new JSONObject();
            object.put("accessToken", accessToken);
            object.put("idCentro", idCentro);

            VolleyApiClient volley = new VolleyApiClient(this);
            volley.requestJsonObjectWithHeaders(serviceURL, object,  termsRequestTag, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));

        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        }
    }

    @Override
    public void parseTerms(JSONObject response) {
        try {
            // The terms text is passed on unchanged; a missing gamificationTerms key becomes
            // onError.
            String gamificationTerms =  response.getString("gamificationTerms");
            callback.onTermsLoaded(gamificationTerms);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        }
    }

    /**
     * Posts the same token and centre id to the accept endpoint; the reply is routed to
     * onTermsAccepted by acceptTermsRequestTag.
     */
    @Override
    public void acceptTerms(PointsCallback callback) {
        try {
            this.callback = callback;
            String serviceURL = ClassApplication.getAppContext().getString(R.string.url_base_loyalti) +
                    ClassApplication.getAppContext().getString(R.string.url_accept_term_of_use_loyalty_staff);
            SharedPreferences params = ClassApplication.getAppContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
            String accessToken = params.getString("TOKEN", "");
            int idCentro = params.getInt("ID_CENTRO", 0);

            JSONObject object = new JSONObject();
            object.put("accessToken", accessToken);
            object.put("idCentro", idCentro);

            VolleyApiClient volley = new VolleyApiClient(this);
            volley.requestJsonObjectWithHeaders(serviceURL, object, acceptTermsRequestTag, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));

        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        }
    }

    @Override
    public void onTermsAccepted(JSONObject response) {
        try {
            // The reply body is not inspected: any JSON object under this tag marks the terms as
            // agreed locally before the callback runs.
            saveTermsAgreed();
            callback.onTermsAccepted();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelPointsRequest(){
        try {
            // Cancelling by tag on the application-wide queue drops every pending request carrying
            // this tag, not only those made by this instance.
            ClassApplication.getInstance().getRequestQueue().cancelAll(pointsRequestTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelTermsRequest(){
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(termsRequestTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Uses pointsRequestTag, like cancelPointsRequest, because showCachedPoints makes no request
     * of its own.
     */
    @Override
    public void cancelCachedPointsRequest(){
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(pointsRequestTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onObjectResult(JSONObject response, String tag) {
        // Dispatch the response by the tag of the request that produced it
        if (tag.equals(pointsRequestTag)) {
            parsePoints(response);
        } else if (tag.equals(termsRequestTag)){
            parseTerms(response);
        } else if (tag.equals(acceptTermsRequestTag)){
            onTermsAccepted(response);
        }
    }

    @Override
    public void onStringResult(String response, String tag) {
        // Any plain-string reply, whatever its tag, is treated as a failure.
        callback.onError();
    }

    @Override
    public void onArrayResult(JSONArray response, String tag) {

    }
}
