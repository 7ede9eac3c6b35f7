/*
 * Presenter operations for notifications: refresh, a request with token, center and request tag,
 * cancellation, and repository callbacks for results and loading.
 */
package com.Zaltalin.TgApp;

import java.util.ArrayList;

public interface NotificationsPresenterContract {

    void refresh();
    void detachAndCancel(String parameterKey);
    void cancelRequests(String parameterKey);

    void onNotificationsLoaded(ArrayList<NotificationItem> listNotifications);
    void showLoading();
    void hideLoading();
    void requestNotifications(String accessToken, int centro, String parameterKey);

}
