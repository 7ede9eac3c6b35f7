/*
 * Sends an email invitation through VolleyApiClient and passes the server's answer to an
 * InviteEmailCallback. sendInvitation builds the URL from string resources and drops the cached
 * response for it. It then reads the login token and center id from shared preferences and issues
 * a tagged request. The client calls back onObjectResult, which hands responses carrying the send
 * tag to onSendResponse. A successful parse clears the cached referrals response and shows the
 * server message. A draft email and text are kept in memory until they are overwritten.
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

public class InviteEmailInteractor implements ResponseCallback2, InviteEmailContract {
    /**
     * Assigned at the start of sendInvitation; every result handler below reports through it.
     */
    private InviteEmailCallback callback;
    private String draftEmail = "";
    private String draftText = "";
    /**
     * onObjectResult matches responses on this tag, and cancelSendEmail cancels requests by it.
     */
    private String sendEmailTag = "sendEmail";
    /**
     * Built by sendInvitation and read by clearSendEmailCache as the cache key to remove.
     */
    private String requestUrl = "";

    @Override
    public void saveDraft(String email, String text) {
        this.draftEmail = email;
        this.draftText = text;
    }

    @Override
    public void loadDraft(InviteEmailCallback listener) {
        // With an empty draft email the callback is not called, even if draftText is set.
        if (!draftEmail.equals("")) {
            listener.showDraft(draftEmail, draftText);
        }
    }

    @Override
    public void sendInvitation(InviteEmailCallback listener, String referredEmail,
                               String invitationText) {
        try {
            this.callback = listener;
            // The base manager URL resource followed by the invitations endpoint resource. It is
            // kept in the field because clearSendEmailCache reads it.
            requestUrl = ClassApplication.getAppContext()
                    .getString(R.string.url_base_tg_manager) +
                    ClassApplication.getAppContext().getString(R.string.endpoint_get_invitations_members);
            // Removing the cached entry keeps an earlier answer for this URL from being returned
            // for this send.
            clearSendEmailCache();

            JSONObject body = new JSONObject();
            body.put("referredEmail", referredEmail);
            body.put("invitationText", invitationText);
            // Credentials come from the login preferences. Missing values become an empty token
            // and center 0, and the request is still sent.
            SharedPreferences sharedPreferences = ClassApplication.getAppContext()
                    .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            String accessToken = sharedPreferences.getString("accessToken", "");
            int centerId = sharedPreferences.getInt("idCentro", 0);
            // The token and center id travel as headers, apart from the body that holds the
            // referred email and text.
            JSONObject headers = new JSONObject();
            headers.put("accessToken", accessToken);
            headers.put("idCentro", centerId);

            // The client reports back to this object through the ResponseCallback2 methods below.
            VolleyApiClient request = new VolleyApiClient(this);
            request.requestJsonObjectWithBodyHeaders(requestUrl, body, sendEmailTag, headers,
                    ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            // A failure while building or queueing the request is logged and reported once through
            // onError to the listener stored above.
            Log.e("tg-android", "Generic exception", e);
            this.callback.onError();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            this.callback.onError();
        }
    }

    @Override
    public void onSendResponse(JSONObject jsonObject) {
        try {
            // getInt here only requires an integer errors field and its value is not used. A
            // missing field goes to onError.
            jsonObject.getInt("errors");
            String message = jsonObject.getString("message");
            // The cached referrals response is dropped so that a later referrals request is not
            // answered from the cache.
            clearReferralsCache();
            callback.showMessage(message);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            this.callback.onError();
        }
    }

    @Override
    public void onArrayResult(JSONArray jsonArray, String tag) {
        // No JSON Array expected
    }

    @Override
    public void onObjectResult(JSONObject jsonObject, String tag) {
        // Objects that carry any other tag are ignored.
        if (tag.equals(sendEmailTag))
            onSendResponse(jsonObject);
    }

    @Override
    public void onStringResult(String s, String tag) {
        // A plain string reply counts as an error, whatever its tag.
        callback.onError();
    }

    @Override
    public void clearSendEmailCache() {
        try {
            // A failure here is only logged, so sendInvitation goes on to send.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(requestUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void clearReferralsCache() {
        try {
            // Builds the referrals URL itself: the same base plus referrals endpoint that
            // InviteFriendsInteractor uses as its cache key.
            String requestUrl = ClassApplication.getAppContext()
                                         .getString(R.string.url_base_tg_manager) +
                    ClassApplication.getAppContext().getString(R.string.endpoint_get_referrals);
            ClassApplication.getInstance().getRequestQueue().getCache().remove(requestUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancelSendEmail() {
        try {
            // Cancels every queued request with the send tag, including ones issued by other
            // instances, because the tag is a fixed string.
            ClassApplication.getInstance().getRequestQueue().cancelAll(sendEmailTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }
}
