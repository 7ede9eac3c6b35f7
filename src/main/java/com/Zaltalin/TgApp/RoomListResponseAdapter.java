/*
 * Turns Volley response callbacks into RoomListListener calls, passing the JSON result or the
 * status code and data, and dropping the request tag and VolleyError.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class RoomListResponseAdapter implements VolleyRequest.ResponseListener {

    private RoomListListener callback;

    public RoomListResponseAdapter(RoomListListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject result, String tag) {
        callback.onSuccess(result);
    }

    @Override
    public void onError(@Nullable VolleyError error, String statusCode, String data, String requestTag) {
        callback.onError(statusCode, data);
    }
}
