/*
 * Contract for syncing with a scale: init, scan or sync for a ScaleUser, stop, and release.
 * Results come back through ScaleSyncListener as stop, error, measure or message events.
 */
package com.Zaltalin.TgApp;

import com.peldadex.scaleblesdk.model.MeasureResult;
import com.peldadex.scaleblesdk.model.ScaleUser;

public interface ScaleSyncPresenter {

        void init();

        void release();

        void startSync(ScaleUser src);

        void startScan();

        void stopSync();

        interface ScaleSyncListener {
                void onSyncStopped();

                void onSyncError();

                void onMeasureResult(final MeasureResult measureResult);

                void onMessage(final String message);
        }
}
