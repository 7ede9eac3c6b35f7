/*
 * Fetches the member's referral programme data over HTTP through VolleyApiClient and keeps it for
 * later screens. load posts the stored access token and centre id, and the reply reaches
 * onObjectResult, which parses it whatever its tag. parseResponse puts the referral items in a
 * static list that the info fetchers read by index. It keeps the referred people and invitation
 * texts for deliverDetails, then reports the items through the callback saved by load. Because the
 * list is static, creating any instance resets it to empty for every reader.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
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

public class ReferralsModel implements ResponseCallback2, ReferralsRepository{

    private String referralsTag = "getReferrals";
    private Type type;
    private Gson gson;
    /**
     * Shared app-wide. It is replaced by each parse that gets past the arrays and emptied by each
     * constructor call.
     */
    public static List<ReferralItems> referralItems;
    private List<ReferredData> referredData;
    private String urlInvitation = "";
    private String urlInvitationText = "";
    private String invitationsHistory = "";
    private String details = "";
    /**
     * Set by load. parseResponse reports to it, so load has to run before a reply arrives.
     */
    private Callback callback;

    public ReferralsModel() {
        referralItems = new ArrayList<>();
        referredData = new ArrayList<>();
        gson = new Gson();
    }

    @Override
    public void load(Callback callback) {
        try{
            this.callback = callback;

            String referralsUrl = ClassApplication.getAppContext().getString(R.string.url_base_tg_manager) + ClassApplication.getAppContext().getString(R.string.endpoint_get_referrals);
            SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            String accessToken = prefs.getString("accessToken", "");
            // Falls back to an empty token and centre 0 when nothing is stored; the request is
            // still sent with these values.
            int gym = prefs.getInt("idCentro", 0);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("accessToken", accessToken);
            jsonObject.put("idCentro", gym);

            // The reply comes back asynchronously to onObjectResult.
            new VolleyApiClient(this).requestJsonObjectWithHeaders(referralsUrl, jsonObject, referralsTag, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException eJSON){
            Log.e("tg-android", "Generic exception", eJSON);
            this.callback.onError();
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
            this.callback.onError();
        }
    }

    @Override
    public void parseResponse(JSONObject jsonObject) {
        try {
            // All six keys are required. The four text fields are assigned in order, so a later
            // missing key leaves the earlier ones updated while both lists keep their old
            // contents.
            JSONArray jsonArrayReferralItems = jsonObject.getJSONArray("referralItems");
            JSONArray jsonArrayReferredData = jsonObject.getJSONArray("referredData");
            urlInvitation = jsonObject.getString("urlInvitation");
            urlInvitationText = jsonObject.getString("urlInvitationText");
            invitationsHistory = jsonObject.getString("invitationsHistory");
            details = jsonObject.getString("details");

            type = new TypeToken<List<ReferralItems>>(){}.getType();
            referralItems = gson.fromJson(jsonArrayReferralItems.toString(), type);

            // Built fresh, so referred people from an earlier reply are not mixed into this one.
            referredData = new ArrayList<>();
            for (int i = 0; i < jsonArrayReferredData.length(); i++){
                // Each element must be an object with all five keys. A bad element throws after
                // referralItems was replaced, leaving referredData with only the elements before
                // it.
                JSONObject jsonObjectReferredData = (JSONObject) jsonArrayReferredData.get(i);
                referredData.add(new ReferredData(
                        jsonObjectReferredData.getString("icon"),
                        jsonObjectReferredData.getString("name"),
                        jsonObjectReferredData.getString("text"),
                        jsonObjectReferredData.getString("points"),
                        jsonObjectReferredData.getString("historyVisits").toString())
                );
            }
            callback.showReferrals(referralItems);
        } catch (JSONException eJSON) {
            Log.e("tg-android", "Generic exception", eJSON);
            callback.onError();
        }
    }

    @Override
    public void deliverDetails(Callback callback) {
        // Serves the values from the last parse with no network call. Before any parse they are
        // empty strings and an empty list, and the result goes to the callback passed here rather
        // than the stored one.
        callback.showDetails(urlInvitation, urlInvitationText, invitationsHistory, referredData, details);
    }

    @Override
    public void cancelRequest() {
        try{
            // Volley drops requests cancelled by tag, so a cancelled reply never reaches
            // parseResponse.
            ClassApplication.getInstance().getRequestQueue().cancelAll(referralsTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onObjectResult(JSONObject jsonObject, String tag) {
        // The tag is not checked, so every object reply is parsed as a referrals reply.
        parseResponse(jsonObject);
    }

    /**
     * String and array replies are ignored, so the callback is not notified of them.
     */
    @Override
    public void onStringResult(String stringResult, String tag) {

    }

    @Override
    public void onArrayResult(JSONArray arrayResult, String tag) {

    }
}
