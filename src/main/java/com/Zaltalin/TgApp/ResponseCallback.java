/*
 * Receives a request's result: the JSON reply on success, or two strings on error.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface ResponseCallback {
    void onSuccess(JSONObject response);

    void onError(String className, String methodName);
}
