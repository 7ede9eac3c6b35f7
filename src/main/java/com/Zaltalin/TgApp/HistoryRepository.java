/*
 * Contract for the points and rewards history source. load fetches the first page, loadMore
 * fetches the pages after it, and the deliver methods replay lists already held. Results, errors,
 * the end of paging and the terms-required case all go back through the nested Callback, which the
 * implementation receives in load.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Data.History;

import java.util.List;

import org.json.JSONObject;

public interface HistoryRepository {

    interface Callback {
        void showPointsAndRewards(String nextItem, int isNextPage, List<History> pointsData, List<History> rewardsData);
        void onError();
        void appendPoints(List<History> pageHistory);
        void showPoints(String nextItem, int isNextPage, List<History> pointsHistory);
        void showRewards(List<History> rewardsHistory);
        void showNoMorePages();
        void showTermsRequired();
    }

    void load(HistoryRepository.Callback resultCallback, int nextPage);
    void parsePointsResponse(JSONObject jsonObject);
    void onPointsLoaded(JSONObject jsonObject);
    void deliverPoints();
    void deliverRewards();
    void clearPointsCache();
    void clearMoreCache();
    void loadMore();
    void parseMoreResponse(JSONObject jsonObject);
    void onMoreLoaded(JSONObject jsonObject);
    void cancelPointsRequest();
    void cancelMoreRequest();
    int getAgreedGamificationTerms();
    void showTermsRequired();

}
