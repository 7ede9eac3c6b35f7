/*
 * Presenter contract for a history screen: user details, starting and stopping the load, an item
 * count, and a listener that receives rows or error text.
 */
package com.Zaltalin.TgApp;

import java.util.ArrayList;

public interface HistoryContract2 {

    interface HistoryListener {
        void onItems(ArrayList<ListItem> rows);
        void onError(String message);
    }

    String getPhotoUrl();
    String getUserName();
    void start();
    void stop();
    int getItemCount();
}
