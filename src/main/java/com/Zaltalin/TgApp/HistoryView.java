/*
 * Callbacks only: onPointsLoaded brings the first points together with the paging values nextItem
 * and isNextPage, appendPoints adds later ones, and appendRewards takes no list at all.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Data.History;

import java.util.List;

/**
 * Display contract of the member points / rewards history tab.
 */
public interface HistoryView {
    void applyFonts();

    void setupListeners();

    void showError();

    void showProgress();

    void hideProgress();

    void onPointsLoaded(String nextItem, int isNextPage, List<History> points);

    void onRewardsLoaded(List<History> rewards);

    void appendPoints(List<History> points);

    void hideLoadingView();

    void appendRewards();

    void onNoData();
}
