/*
 * Save outcome: the JSON reply on success, or an error code and message otherwise.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface SetQuestionnaireCallback {
    void onSuccess(JSONObject response);

    void onError(String code, String message);
}
