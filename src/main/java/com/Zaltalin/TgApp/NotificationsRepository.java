/*
 * Data source contract for notifications: immediate load completion through LoadCallback, a remote
 * request by token, center and tag, and response parsing.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface NotificationsRepository {

    void loadNotifications(LoadCallback callback);
    void requestNotifications(String accessToken, int centro, String parameterKey);
    void parseNotifications(JSONObject response);

    interface LoadCallback {

        void onLoaded();
    }
}
