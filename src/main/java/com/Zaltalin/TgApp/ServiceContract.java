/*
 * Loads paged weighing history for a listener and cancels requests by tag.
 */
package com.Zaltalin.TgApp;

public interface ServiceContract {

    void loadHistory(HistoryRequestListener callBack, String tag, boolean forceNetworkRequest, String sortOrder, String page, String rowOffset);

    void cancelRequests(String tag);
}
