/*
 * Adapts VolleyRequest's listener to MeasureListener. Success passes on the JSON reply. An error
 * passes on only the third argument as the message, dropping the VolleyError and the other two
 * strings.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class UploadResponseCallback implements VolleyRequest.ResponseListener {

    private MeasureListener callback;

    public UploadResponseCallback(MeasureListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject success, String tag) {
        callback.onSuccess(success);
    }

    @Override
    public void onError(@Nullable VolleyError error, String tag, String message, String status) {
        callback.onError(message);
    }
}
