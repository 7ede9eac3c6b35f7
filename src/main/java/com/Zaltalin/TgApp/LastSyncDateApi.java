/*
 * Contract for fetching a member's last sync date and cancelling that fetch.
 */
package com.Zaltalin.TgApp;

public interface LastSyncDateApi {
    void fetch(String username, LastSyncDateListener listener);

    void cancel();
}
