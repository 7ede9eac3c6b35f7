/*
 * Forwards Volley replies to a ProgrammingValidatorCallback, keeping only the response, or the
 * class and method names of an error.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ValidationResponseAdapter implements VolleyRequest.ResponseListener {
    private ProgrammingValidatorCallback callback;

    public ValidationResponseAdapter(ProgrammingValidatorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response, String type) {
        // The type argument is not passed on.
        callback.onSuccess(response);
    }

    @Override
    public void onError(@Nullable VolleyError error, String className, String methodName, String responseError) {
        // The VolleyError and responseError text are dropped here.
        callback.onError(className, methodName);
    }
}
