/*
 * Gathers every callback the fitness sync presenter receives, from the last-sync-date and upload
 * listeners and the three fitness reads, plus its three steps.
 */
package com.Zaltalin.TgApp;

public interface FitSyncContract extends LastSyncDateListener, SyncDataFitListener,
        FitClient.ActivityReadCallback, FitClient.SleepReadCallback, FitClient.SessionReadCallback {

    /**
     * Reports the end of the whole sync to the caller, either as finished or as an error text.
     */
    interface Callback {
        void onSyncFinished();
        void onSyncError(String message);
    }

    void startSync();

    void loadNextDate();

    void uploadSyncData();
}
