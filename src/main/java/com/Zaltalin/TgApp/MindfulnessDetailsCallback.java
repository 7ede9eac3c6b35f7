package com.Zaltalin.TgApp;

import org.json.JSONObject;

/**
 * Callback interface for Mindfulness request results.
 */
public interface MindfulnessDetailsCallback {

    /**
     * Called when Mindfulness data is loaded successfully.
     *
     * @param response JSONObject containing Mindfulness information.
     */
    void onDetailsLoaded(JSONObject response);

    /**
     * Called when an error occurs loading Mindfulness data.
     */
    void onDetailsError();
}
