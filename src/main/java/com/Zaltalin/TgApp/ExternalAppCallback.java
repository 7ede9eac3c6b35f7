package com.Zaltalin.TgApp;

import org.json.JSONObject;

/**
 * Callback interface for external app operation results.
 *
 * This is the Callback interface in MVP.
 */
public interface ExternalAppCallback {

    /**
     * Called when external app data is loaded successfully.
     *
     * @param response JSONObject containing external app information
     */
    void onExternalAppsLoaded(JSONObject response);

    /**
     * Called when an error occurs loading external app data.
     *
     * @param errorMessage The error message
     */
    void onExternalAppsError(String errorMessage);
}
