/*
 * Paired callbacks marking when a refresh begins and when it finishes.
 */
package com.Zaltalin.TgApp;

public interface RefreshCallback {

    void onRefresh();
    void onRefreshDone();
}
