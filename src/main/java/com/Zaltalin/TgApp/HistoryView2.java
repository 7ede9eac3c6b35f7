/*
 * Matches HistoryView for HistoryStaff items but has no onNoData: showPointsHistory passes
 * nextItem and isNextPage with the first points, appendPointsHistory adds more, and
 * appendRewardsHistory takes no list.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.HistoryStaff;

import java.util.List;

/**
 * Display contract of the staff points / rewards history tab.
 */
public interface HistoryView2 {
    void applyFonts();

    void setupListeners();

    void showError();

    void showProgress();

    void hideProgress();

    void showPointsHistory(String nextItem, int isNextPage, List<HistoryStaff> points);

    void showRewardsHistory(List<HistoryStaff> rewards);

    void appendPointsHistory(List<HistoryStaff> points);

    void hideLoadingView();

    void appendRewardsHistory();
}
