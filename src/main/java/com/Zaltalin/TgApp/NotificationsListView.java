/*
 * Screen operations the notifications presenter drives: loading indicator, clearing, showing items
 * and load completion.
 */
package com.Zaltalin.TgApp;

import java.util.ArrayList;

public interface NotificationsListView {

    void showLoading();
    void hideLoading();
    void clearList();
    void showNotifications(ArrayList<NotificationItem> list);
    void onLoadComplete();

}
