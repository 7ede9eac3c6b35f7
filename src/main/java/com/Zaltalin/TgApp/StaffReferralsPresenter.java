/*
 * Loads a staff member's extra-invitation count and referral history through two chained requests,
 * and keeps the results for later delivery. loadExtraInvitations sends the first request, and
 * onObjectResult routes its reply by tag to parseInvitations. On success, parseInvitations saves
 * the count in the STAFF_POINTS preferences, clears the cached points and referrals, and calls
 * loadReferrals. That second reply goes to parseHistory, which stores the invitation URLs, the raw
 * details and history JSON and the validated and not-validated lists, then calls onHistoryParsed.
 * deliverInvitations and deliverUrls later hand back whatever the last parse stored.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Data.InvitationsHistory;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Data.ReferralItems;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.proyecto.mygofit.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StaffReferralsPresenter implements ResponseCallback2, InvitationsPresenterContract {

    /**
     * Shared by both requests and overwritten by each call to loadExtraInvitations and
     * loadReferrals; result handlers and onStringResult report to whichever callback was set last.
     */
    private InvitationsPresenterContract.InvitationsPresenterCallback callback;

    private String extraInvitationsTag = "getExtraInvitationsExchange";

    /**
     * Filled by loadExtraInvitations; clearExtraInvitationsCache removes the cache entry stored
     * under this value.
     */
    private String extraInvitationsUrl = "";
    private String pendingUrl = "";
    private String referralsTag = "getReferrals";
    /**
     * Assigned only in the constructor, so loadReferrals and clearReferralsCache always use the
     * same cache key.
     */
    private String referralsUrl = "";
    /**
     * Set by parseHistory and handed out by deliverUrls; both stay empty until a referrals reply
     * has been parsed.
     */
    private String urlInvitation = "";
    private String urlInvitationText = "";
    private String invitationsHistoryJson = "";
    private String detailsJson = "";

    /**
     * Both list fields start empty, so deliverInvitations before any parse reports two empty lists.
     */
    private Type notValidatedType, validatedType;

    private List<InvitationsHistory> notValidatedList = new ArrayList<>();
    private List<InvitationsHistory> validatedList = new ArrayList<>();

    private Gson gson = new Gson();

    /**
     * The referrals URL is fixed at construction, which needs the application context to be
     * available already.
     */
    public StaffReferralsPresenter() {
        referralsUrl = ClassApplication.getAppContext().getString(R.string.url_base_loyalti) + ClassApplication.getAppContext().getString(R.string.url_get_referrals_staff);
    }

    @Override
    public void deliverInvitations (InvitationsPresenterContract.InvitationsPresenterCallback callback) {
        // Validated list goes first, then not-validated; both reflect only the most recent
        // successful parseHistory.
        callback.onInvitationsLoaded(validatedList, notValidatedList);
    }

    @Override
    public void deliverUrls (InvitationsPresenterContract.InvitationsPresenterCallback callback) {
        callback.onResult(urlInvitation, urlInvitationText);
    }

    @Override
    public void loadExtraInvitations(InvitationsPresenterContract.InvitationsPresenterCallback callback) {
        try {

            // Saved so that parseInvitations and the chained loadReferrals report to this
            // callback.
            this.callback = callback;

            // create the url
            extraInvitationsUrl = ClassApplication.getAppContext().getString(R.string.url_base_loyalti) + ClassApplication.getAppContext().getString(R.string.url_get_extra_invitations_staff);

            // drop the cached response
            clearExtraInvitationsCache();

            // get the centre and user token from shared preferences
            SharedPreferences sp = ClassApplication.getAppContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
            // The token defaults to empty and the centre to 0 when the staff login preferences
            // lack them.
            String token = sp.getString("TOKEN", "");
            int idGym = sp.getInt("ID_CENTRO", 0);

            JSONObject headerBody = new JSONObject();
            headerBody.put("accessToken", token);
            headerBody.put("idCentro", idGym);

            String idPackage = ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom);

            // make the request
            VolleyApiClient pointsRequest = new VolleyApiClient(this);
            // The reply comes back through onObjectResult with extraInvitationsTag and goes to
            // parseInvitations.
            pointsRequest.requestJsonObjectWithHeaders(extraInvitationsUrl, headerBody, extraInvitationsTag, idPackage);

        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        }
    }

    @Override
    public int getInvitationCount() {
        SharedPreferences sp = ClassApplication.getAppContext().getSharedPreferences("STAFF_POINTS", Context.MODE_PRIVATE);
        // Returns 0 until setInvitationCount has stored a value.
        return sp.getInt("POINTS", 0);
    }

    @Override
    public void parseInvitations(JSONObject response) {

        try {

            int errors = response.getInt("errors");

            // Any non-zero errors value skips both the count update and the referrals load and
            // only reports the server message.
            if(errors == 0) {

                clearPointsCache();

                int invitationCount = response.getInt("points");
                // For example, a reply with errors 0 and points 7 stores 7, and parseHistory then
                // passes 7 to onHistoryParsed through getInvitationCount.
                setInvitationCount(invitationCount);
                // Cleared before loadReferrals so the chained request is not answered from the
                // cache.
                clearReferralsCache();

                // Passes the stored field, so the referrals reply reaches the same callback that
                // started loadExtraInvitations.
                loadReferrals(callback);

            } else {
                // get the message sent by the webservice
                String message = response.getString("message");
                callback.onMessage(message);
            }

        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        }

    }

    @Override
    public void loadReferrals(InvitationsPresenterContract.InvitationsPresenterCallback callback) {

        try {

            this.callback = callback;

            SharedPreferences sp = ClassApplication.getAppContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
            String token = sp.getString("TOKEN", "");
            int idGym = sp.getInt("ID_CENTRO", 0);

            JSONObject headerBody = new JSONObject();
            headerBody.put("accessToken", token);
            headerBody.put("idCentro", idGym);

            String idPackage = ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom);

            // make the request
            VolleyApiClient pointsRequest = new VolleyApiClient(this);
            // Uses referralsUrl from the constructor; referralsTag routes the reply to
            // parseHistory.
            pointsRequest.requestJsonObjectWithHeaders(referralsUrl, headerBody, referralsTag, idPackage);

        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        }

    }

    @Override
    public void parseHistory(JSONObject response) {

        try {

            JSONArray referralItems = response.getJSONArray("referralItems");
            // These fields are assigned as parsing goes on, so a failure further down leaves the
            // earlier ones updated while the lists keep their previous values.
            urlInvitation = response.getString("urlInvitation");
            urlInvitationText = response.getString("urlInvitationText");
            detailsJson = response.getString("details");
            // getString yields the JSON text of details, which is parsed again here and also kept
            // raw in detailsJson.
            JSONObject details = new JSONObject(detailsJson);
            ArrayList<ReferralItems> referralItemsArrayList = new ArrayList<>();
            referralItemsArrayList.clear();
            java.lang.reflect.Type referralsItemsType = new TypeToken<List<ReferralItems>>() {}.getType();
            List<ReferralItems> mReferralsItems = gson.fromJson(referralItems.toString(), referralsItemsType);

            invitationsHistoryJson = response.getString("invitationsHistory");
            JSONObject invitationsHistory = new JSONObject(invitationsHistoryJson);

            // Both keys must exist; a missing one throws JSONException and ends in
            // callback.onError.
            JSONArray validatedJson = invitationsHistory.getJSONArray("validated");
            JSONArray notValidatedJson = invitationsHistory.getJSONArray("notValidated");

            notValidatedType = new TypeToken<List<InvitationsHistory>>() {}.getType();
            // Gson returns new lists that replace the fields, so lists handed out earlier by
            // deliverInvitations keep their old contents.
            notValidatedList = gson.fromJson(notValidatedJson.toString(), notValidatedType);

            validatedType = new TypeToken<List<InvitationsHistory>>() {}.getType();
            validatedList = gson.fromJson(validatedJson.toString(), validatedType);
            // Reports the parsed details object together with the count saved by parseInvitations.
            callback.onHistoryParsed(details, getInvitationCount());

        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
        }

    }

    @Override
    public void clearReferralsCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(referralsUrl);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void setInvitationCount(int invitationCount) {

        SharedPreferences sp = ClassApplication.getAppContext().getSharedPreferences("STAFF_POINTS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("POINTS", invitationCount);
        // commit writes synchronously, so the value is stored before the chained referrals request
        // starts.
        editor.commit();

    }

    @Override
    public void onObjectResult(JSONObject response, String tag) {
        // The tag decides which parser runs; replies with any other tag are ignored.
        if (tag.equals(extraInvitationsTag)) {
            parseInvitations(response);
        } else if (tag.equals(referralsTag)) {
            parseHistory(response);
        }
    }

    @Override
    public void onArrayResult(JSONArray response, String tag) {}

    @Override
    public void onStringResult(String response, String tag) {
        // A plain string reply counts as a failure for whichever request set the callback last.
        callback.onError();
    }

    @Override
    public void clearPointsCache() {
        try {
            String url = ClassApplication.getAppContext().getString(R.string.url_base_loyalti) + ClassApplication.getAppContext().getString(R.string.url_get_points_rewards_staff);
            // Builds the points endpoint URL so its cached response can be dropped once the count
            // has changed.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void clearExtraInvitationsCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(extraInvitationsUrl);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void cancelExtraInvitations() {
        try {
            // Cancels pending requests with this tag so their replies never reach onObjectResult.
            ClassApplication.getInstance().getRequestQueue().cancelAll(extraInvitationsTag);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void cancelReferrals() {
        try {
            // Same as cancelExtraInvitations, applied to the referrals request.
            ClassApplication.getInstance().getRequestQueue().cancelAll(referralsTag);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

}
