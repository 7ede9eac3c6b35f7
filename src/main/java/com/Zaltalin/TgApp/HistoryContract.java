/*
 * Declares loading history for a filter and date range, and cancelling it.
 */
package com.Zaltalin.TgApp;

public interface HistoryContract
{

	void getHistory(HistoryCallback listener, String filter, String startDate, String endDate);

	void cancelRequests();

}
