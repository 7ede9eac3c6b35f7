/*
 * Contract for the points summary flow: fetching points and rewards, fetching and accepting the
 * terms of use, cancelling each kind of request, and storing points and the terms flag. Results
 * reach a SummaryPointsListener.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Data.NotificationShow;

import org.json.JSONObject;

public interface SummaryPointsContract {

    public interface SummaryPointsListener {
        void onTermsLoaded(String message);
        /**
         * Also carries whether the exchange option should be shown.
         */
        void onPointsRewardsLoaded(int points, String userPointsName, boolean isCanjear, NotificationShow notificationShow);
        void onRequestFailed();
        void reloadPoints();
    }

    //NOTIFICATIONS
    void requestPointsRewards(SummaryPointsListener listener);
    void handlePointsRewardsResponse(JSONObject jsonResponse);
    void saveTermsAccepted();

    //SUMMARY
    void requestTermsOfUse(SummaryPointsListener listener);
    void handleTermsResponse(JSONObject jsonResponse);
    void cancelPointsRewardsRequests();

    //POINTS
    void requestAcceptTerms(SummaryPointsListener listener);
    void handleAcceptTermsResponse(JSONObject jsonResponse);

    //UTILITIES
    void cancelTermsRequests();
    void cancelAcceptTermsRequests();
    void clearPointsCache();
    /**
     * Returns the terms flag as an int rather than a boolean, like hasAgreedTerms in
     * PointsRewardsModel.
     */
    int getTermsAgreed();
    void savePoints(int count);
}
