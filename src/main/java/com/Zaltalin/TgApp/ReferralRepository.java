/*
 * Loads the staff referral data over Volley and splits the reply. The items go to the static list
 * shared with the page sources, and the four invitation strings stay in this instance.
 * fetchReferrals stores the callback and sends the staff token and centre id from the LOGIN_STAFF
 * preferences. The reply returns through onObjectResult, or through onStringResult as an error.
 * loadInvitationInfo only returns what the last successful reply stored on the same instance, so
 * it belongs after onItemsLoaded.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Data.ReferralItems;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.proyecto.mygofit.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the staff referrals service (url_get_referrals_staff). The referral items are kept in a
 * static list, which the pages of the invite screen read; the invitation link, its text, the
 * invitations history and the details are kept for the invitations screen.
 */
public class ReferralRepository implements ReferralDataSource, ResponseCallback2 {

    /**
     * Public and static so the pager and framework sources read it without a reference to this
     * repository. It is empty until the first successful reply and is replaced whole by each later
     * one.
     */
    public static List<ReferralItems> referralItems = new ArrayList<>();

    /**
     * The same tag is used for every request, so cancelRequests cancels all pending referral
     * requests on the shared queue, including those sent by other instances.
     */
    private final String requestTag = "getReferralsStaff";
    private ReferralCallback callback;
    /**
     * These start empty, so loadInvitationInfo before any reply hands back empty strings rather
     * than null.
     */
    private String urlInvitation = "";
    private String urlInvitationText = "";
    private String invitationsHistory = "";
    private String details = "";

    @Override
    public void fetchReferrals(ReferralCallback callback) {
        this.callback = callback;
        try {
            String url = ClassApplication.getAppContext().getString(R.string.url_base_loyalti)
                    + ClassApplication.getAppContext().getString(R.string.url_get_referrals_staff);
            // Missing preferences give an empty token and centre 0; the request is still sent.
            SharedPreferences sp = ClassApplication.getAppContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
            JSONObject headerBody = new JSONObject();
            headerBody.put("accessToken", sp.getString("TOKEN", ""));
            headerBody.put("idCentro", sp.getInt("ID_CENTRO", 0));
            // The reply is delivered to this object's ResponseCallback2 methods, tagged with
            // requestTag.
            new VolleyApiClient(this).requestJsonObjectWithHeaders(url, headerBody, requestTag,
                    ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        }
    }

    @Override
    public void loadInvitationInfo(ReferralCallback callback) {
        callback.onInvitationInfo(urlInvitation, urlInvitationText, invitationsHistory, details);
    }

    @Override
    public void cancelRequests() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onObjectResult(JSONObject response, String tag) {
        try {
            // The array is read first and the list is assigned last. A missing key makes getString
            // throw, which leads to onError, and referralItems then keeps its previous contents.
            // Strings read before the missing key are already updated.
            JSONArray items = response.getJSONArray("referralItems");
            urlInvitation = response.getString("urlInvitation");
            urlInvitationText = response.getString("urlInvitationText");
            invitationsHistory = response.getString("invitationsHistory");
            details = response.getString("details");
            // The TypeToken gives Gson the generic List type, which a plain class literal can't
            // express.
            referralItems = new Gson().fromJson(items.toString(), new TypeToken<List<ReferralItems>>() {
            }.getType());
            // The callback is null when no fetchReferrals ran on this instance, and then nothing
            // is reported.
            if (callback != null) {
                callback.onItemsLoaded(referralItems);
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            if (callback != null) {
                callback.onError();
            }
        }
    }

    @Override
    public void onArrayResult(JSONArray result, String tag) {
    }

    @Override
    public void onStringResult(String result, String tag) {
        // A plain string reply is treated as a failure.
        if (callback != null) {
            callback.onError();
        }
    }
}
