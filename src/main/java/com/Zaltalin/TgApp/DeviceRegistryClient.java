/*
 * Registers a device id with the members backend through a Volley POST whose JSON body holds
 * idDevice. The token and center id come from login preferences when the client is built. Each
 * register call rebuilds the URL from string resources, cancels earlier tagged requests and passes
 * the results to the listener through a response handler.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.RequestQueue;
import com.proyecto.mygofit.R;

import org.json.JSONObject;

public class DeviceRegistryClient implements DeviceRegistryApi {
    /**
     * Shared by all registration requests, so cancel removes every pending one from the app-wide
     * queue.
     */
    private final String requestTag = "registry_device_fit";
    private String url = "";
    private String accessToken;
    private int centerId;

    public DeviceRegistryClient() {
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences(
                "PreferenciaLogin", Context.MODE_PRIVATE);
        this.accessToken = preferences.getString("accessToken", "");
        // A missing center id becomes -1; both values stay fixed for the life of this instance.
        this.centerId = preferences.getInt("idCentro", -1);

    }

    @Override
    public void register(String deviceId, final DeviceRegistryListener responseHandler) {
        // If building the body or the request throws, the listener is never called.
        try {
            url = ClassApplication.getAppContext().getString(R.string.url_base_tg_members)
                    + ClassApplication.getAppContext().getString(R.string.url_registry_device);

            this.cancel();
            JSONObject jsonObjectRequest = new JSONObject();
            jsonObjectRequest.put("idDevice", deviceId);

            RequestHeaders requestHeaders = new RequestHeaders(accessToken, centerId);

            VolleyRequest volleyRequest = new VolleyRequest(new DeviceRegistryResponseHandler(responseHandler));
            volleyRequest.postAsync(url, jsonObjectRequest, requestHeaders, false, requestTag);

        } catch (Exception ignored) {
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
