/*
 * Sends a staff invitation email. sendInvitation builds the endpoint URL, drops its cached
 * response, and posts the referred email and text with the stored access token and centre id as
 * headers. The request carries a tag so that its reply comes back through onObjectResult. A
 * successful reply clears the cached referrals list and passes the server message to the callback;
 * string replies and exceptions end in callback.onError. Separately, shareInvitation and
 * attachCallback keep and replay an email and text pair, and onStop cancels the send still in
 * flight by its tag.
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

public class StaffInvitePresenter implements ResponseCallback2, ReferralPresenterContract {

    private String email = "";
    private String text = "";
    private String sendEmailTag = "sendEmail";
    private String requestUrl = "";

    private ReferralPresenterContract.ReferralPresenterCallback callback;

    @Override
    public void shareInvitation(String email, String text) {
        this.email = email;
        this.text = text;
    }

    @Override
    public void attachCallback(ReferralPresenterContract.ReferralPresenterCallback callback) {
        // The email starts empty, so nothing is replayed until shareInvitation has stored a
        // non-empty one; the callback passed here is not kept.
        if(!email.equals("")) {
            callback.onResult(email, text);
        }
    }

    @Override
    public void sendInvitation(ReferralPresenterContract.ReferralPresenterCallback callback, String email, String text) {

        try {

            // Stored so that the network callbacks, which run after this method returns, report to
            // this callback.
            this.callback = callback;

            requestUrl = ClassApplication.getAppContext().getString(R.string.url_base_loyalti) + ClassApplication.getAppContext().getString(R.string.url_get_invitation_staff);

            // Removes any response cached under this URL so an earlier reply cannot be reused.
            clearInvitationCache();

            JSONObject body = new JSONObject();
            body.put("referredEmail", email);
            body.put("invitationText", text);

            SharedPreferences sp = ClassApplication.getAppContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
            // If the login preferences lack them, the token falls back to empty and the centre id
            // to 0, and the request is still sent.
            String token = sp.getString("TOKEN", "");
            int idGym = sp.getInt("ID_CENTRO", 0);

            JSONObject headerBody = new JSONObject();
            headerBody.put("accessToken", token);
            headerBody.put("idCentro", idGym);

            String idPackage = ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom);

            // make the request
            VolleyApiClient pointsRequest = new VolleyApiClient(this);
            pointsRequest.requestJsonObjectWithBodyHeaders(requestUrl, body, sendEmailTag, headerBody, idPackage);

        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        }
    }

    @Override
    public void parseResponse(JSONObject response) {

        try {

            int errors = response.getInt("errors");
            String message = response.getString("message");

            // Dropped so the next referrals load goes to the server instead of reusing the cached
            // list.
            clearReferralsCache();

            callback.onMessage(message);

        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        }

    }

    @Override
    public void onObjectResult(JSONObject response, String tag) {

        // Only the send request's tag is handled; any other tag is ignored.
        if (tag.equals(sendEmailTag)) {
            parseResponse(response);
        }

    }

    @Override
    public void onArrayResult(JSONArray response, String tag) {}

    @Override
    public void onStringResult(String response, String tag) {
        // A plain string reply is treated as a failure.
        callback.onError();
    }

    @Override
    public void clearInvitationCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(requestUrl);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void clearReferralsCache() {
        try {
            String referralsUrl = ClassApplication.getAppContext().getString(R.string.url_base_loyalti) + ClassApplication.getAppContext().getString(R.string.url_get_referrals_staff);
            ClassApplication.getInstance().getRequestQueue().getCache().remove(referralsUrl);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void onStop() {
        try {
            // Cancels queued or running requests with the send tag, so a reply after onStop is not
            // delivered here.
            ClassApplication.getInstance().getRequestQueue().cancelAll(sendEmailTag);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

}
