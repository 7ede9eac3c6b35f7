/*
 * Contract for starting device registration, fetching the last sync and stopping pending requests.
 */
package com.Zaltalin.TgApp;

public interface SyncCoordinator {
    void start();

    void fetchLastSync(String user, LastSyncDateListener listener);

    void stop();
}
