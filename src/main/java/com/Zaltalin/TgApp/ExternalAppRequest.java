package com.Zaltalin.TgApp;

/**
 * Network request interface for third-party application integration.
 *
 * This is the Repository interface in MVP.
 */
public interface ExternalAppRequest {

    /**
     * Fetches external app data from the TG server.
     *
     * @param callback Callback to receive the response
     * @param id Identifier of the external app
     */
    void fetchExternalApp(ExternalAppCallback callback, String id);

    /**
     * Cancels any pending requests.
     */
    void cancelRequests();
}
