package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.WeighingHistory;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;

import java.util.ArrayList;

/**
 * Contract for fetching the weighing history.
 */
public interface WeighingHistoryContract {

    /**
     * Load weighing history.
     *
     * @param showProgress flag passed on to the service client
     * @param centerId the center identifier
     * @param memberId the member identifier
     * @param token    the authentication token
     */
    void loadHistory(boolean showProgress, String centerId, String memberId, String token);

    /**
     * Forwards the history request tag to the service client.
     */
    void cancelRequest();

    /**
     * Get the parsed weighing history response.
     */
    WeighingHistory getHistory();

    /**
     * Get the list of weighings from the history.
     */
    ArrayList<Weighings> getWeighingList();

    /**
     * Callback interface for reporting history load results to the view.
     */
    interface WeighingHistoryCallback {

        /**
         * Called when the weighing history has been loaded successfully.
         *
         * @param history    the parsed history response
         * @param weighings  the list of weighings
         */
        void onHistoryLoaded(WeighingHistory history, ArrayList<Weighings> weighings);

        /**
         * Called when an error occurs during history loading.
         *
         * @param message error description
         */
        void onHistoryError(String message);
    }
}
