/*
 * fetchItems builds the loyalty URL, puts the staff session's token and centre id in a JSON object
 * and sends it through VolleyApiClient, which answers in the ResponseCallback2 methods below. A
 * successful object reply replaces the static list through Gson and is then passed to the stored
 * callback. cancelRequests drops the callback and cancels every queued request with this tag, so a
 * reply that still arrives only updates the static list and notifies nobody.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.InteractionClub;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.proyecto.mygofit.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the staff "interaction with the club" service (url_get_interaction_club_staff): the ways
 * a staff member earns points from his dealings with members. The items are kept in a static
 * list, which the pages of the screen read.
 */
public class InteractionClubRepository implements ResponseCallback2 {

    public interface InteractionClubCallback {
        void onItemsLoaded(List<InteractionClub> items);

        void onError();
    }

    /**
     * Shared by every instance and replaced rather than cleared on each successful load; it starts
     * empty, so it is not null before the first reply.
     */
    public static List<InteractionClub> interactionClub = new ArrayList<>();

    private final String requestTag = "getInteractionClubStaff";
    private InteractionClubCallback callback;

    public void fetchItems(InteractionClubCallback callback) {
        this.callback = callback;
        try {
            String url = ClassApplication.getAppContext().getString(R.string.url_base_loyalti)
                    + ClassApplication.getAppContext().getString(R.string.url_get_interaction_club_staff);
            SharedPreferences sp = ClassApplication.getAppContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
            JSONObject headerBody = new JSONObject();
            // Missing preferences fall back to an empty token and centre 0, and the request is
            // still sent with them.
            headerBody.put("accessToken", sp.getString("TOKEN", ""));
            headerBody.put("idCentro", sp.getInt("ID_CENTRO", 0));
            new VolleyApiClient(this).requestJsonObjectWithHeaders(url, headerBody, requestTag,
                    ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            // A failure while building or queuing the request is reported right away, before any
            // reply could come.
            callback.onError();
        }
    }

    public void cancelRequests() {
        callback = null;
        try {
            // Volley cancels every queued request carrying this tag, including ones that other
            // instances sent.
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onObjectResult(JSONObject response, String tag) {
        try {
            // A reply without the interactionClub array throws here and is reported as onError,
            // leaving the old static list in place.
            JSONArray items = response.getJSONArray("interactionClub");
            interactionClub = new Gson().fromJson(items.toString(), new TypeToken<List<InteractionClub>>() {
            }.getType());
            if (callback != null) {
                callback.onItemsLoaded(interactionClub);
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
