package com.Zaltalin.TgApp;

/**
 * Network request interface for Mindfulness operations.
 */
public interface MindfulnessRequest {

    /**
     * Fetches Mindfulness data from the TG server.
     *
     * @param callback Callback to receive the response.
     */
    void fetchMindfulness(MindfulnessDetailsCallback callback);

    /**
     * Cancels any pending requests.
     */
    void cancelRequests();
}
