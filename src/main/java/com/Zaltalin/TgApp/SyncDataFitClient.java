/*
 * Uploads a list of fitness day records for a device to the members backend with a Volley POST.
 * The token and center id are read from login preferences when the client is built. The device id
 * goes into the URL path, and the list is sent as a JSON array.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.MyActivity.Data.SyncDataFit;
import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONArray;

public class SyncDataFitClient implements SyncDataFitApi {
    private final String requestTag = "sync_data_fit";
    private String url = "";
    private String accessToken;
    private int centerId;

    public SyncDataFitClient() {
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences(
                "PreferenciaLogin", Context.MODE_PRIVATE);
        this.accessToken = preferences.getString("accessToken", "");
        this.centerId = preferences.getInt("idCentro", -1);

    }

    @Override
    public void sync(String deviceId, ArrayList<SyncDataFit> data, final SyncDataFitListener syncHandler) {
        try {
            url = ClassApplication.getAppContext().getString(R.string.url_base_tg_members)
                    + ClassApplication.getAppContext().getString(R.string.url_set_device_day_data, deviceId);

            // Cancels earlier uploads still pending under the same tag before queuing this one.
            this.cancel();

            Gson gson = new Gson();
            // Gson turns the list into JSON text, which is parsed into a JSONArray; an empty list
            // becomes an empty array.
            JSONArray jsonObjectRequest = new JSONArray(gson.toJson(data));

            RequestHeaders requestHeaders = new RequestHeaders(accessToken, centerId);
            VolleyRequest volleyRequest = new VolleyRequest(new SyncDataFitResponseHandler(syncHandler));
            volleyRequest.postAsync(url, jsonObjectRequest, requestHeaders, false, requestTag);

        } catch (Exception e) {
            // Failures while building the request are logged, and the listener is not called.
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void cancel() {
        try {
            RequestQueue queue = ClassApplication.getInstance().getRequestQueue();
            queue.cancelAll(requestTag);
        }  catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }
}
