package com.Zaltalin.TgApp;

import org.json.JSONObject;

/**
 * Receives a validation reply: the response object, or two error strings.
 */
public interface ProgrammingValidatorCallback {

    void onSuccess(JSONObject response);

    void onError(String className, String methodName);
}
