/*
 * Declares how staff loyalty points and gamification terms are fetched, parsed, cached and
 * accepted, with a cancel method for each kind of request; request methods take a PointsCallback
 * that receives the results or an error.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface PointsInteractor {

    /**
     * Receives the outcome of every request made on the interactor; errors carry no detail beyond
     * the onError call itself.
     */
    interface PointsCallback {
        void onPointsLoaded(int points, String pointsName);
        void onCachedPointsLoaded(int points, String pointsName);
        void onError();
        void onTermsLoaded(String gamificationTerms);
        void onTermsAccepted();
    }

    void requestPoints(PointsCallback callback);
    void parsePoints(JSONObject response);
    void savePoints(int points);
    void showCachedPoints(PointsCallback callback);

    void requestTerms(PointsCallback callback);
    void parseTerms(JSONObject response);
    int getTermsAgreed();

    void acceptTerms(PointsCallback callback);
    void onTermsAccepted(JSONObject response);
    void saveTermsAgreed();

    void cancelPointsRequest();
    void cancelCachedPointsRequest();
    void cancelTermsRequest();

}
