/*
 * Loads a survey definition from the server, keeps the parsed result, and answers later requests
 * from it. readLoginAndPreload reads the access token, center id and user name from the login
 * preferences and starts a load with no listener; loadSurveyData can then be called with a
 * listener. Each reply reaches a tag-filtered inner callback. A successful survey reply replaces
 * surveyData, which loadQuestions uses synchronously to pick positive or negative questions for a
 * score. sendSubscriptionAction posts to the unsubscribe or subscribe endpoint, as surveyData
 * says; success drops the survey cache entry and writes a preference before the listener is told.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyData;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyJsonUtils;
import com.android.volley.Cache;
import com.proyecto.mygofit.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class SurveyFetcher implements SurveyQuestionsContract {

    /**
     * Each request type has its own tag, so cancelRequests cancels them separately and each
     * callback handles only a reply carrying its own tag.
     */
    private static final String GET_SURVEY_TAG = "getSurvey";
    private static final String GET_UNSUBSCRIBE_TAG = "getUnsubscribe";
    private static final String GET_SUBSCRIBE_TAG = "getSubscribe";
    private static final String ACCESS_TOKEN_KEY = "accessToken";
    private static final String CENTER_ID_KEY = "idCentro";

    /**
     * All three URLs are rebuilt in the constructor from the shared base string plus an endpoint
     * string.
     */
    private String surveyUrl;
    private String unsubscribeUrl;
    private String subscribeUrl;
    /**
     * Empty until readLoginAndPreload; every request body carries it together with centerId.
     */
    private String accessToken = "";
    /**
     * Stays -1 until readLoginAndPreload reads the stored login, which falls back to 0 when no
     * center is saved.
     */
    private int centerId = -1;
    /**
     * Read from the nombreWEB preference and passed to parseSurvey with each survey reply.
     */
    private String userName;
    private SurveyData surveyData;

    /**
     * The empty starting values are replaced below as soon as the resource strings are read.
     */
    public SurveyFetcher() {
        surveyUrl = "";
        unsubscribeUrl = "";
        subscribeUrl = "";
        userName = "";
        // Starts as SurveyData.NULL_DATA rather than null, so the null checks in loadQuestions and
        // sendSubscriptionAction only trip if a parse stores null.
        surveyData = SurveyData.NULL_DATA;

        surveyUrl =
                ClassApplication.getAppContext().getString(R.string.url_base_tg_manager) +
                        ClassApplication.getAppContext().getString(R.string.endpoint_get_survey);
        unsubscribeUrl =
                ClassApplication.getAppContext().getString(R.string.url_base_tg_manager) +
                        ClassApplication.getAppContext().getString(R.string.endpoint_unsubcribe);
        subscribeUrl =
                ClassApplication.getAppContext().getString(R.string.url_base_tg_manager) +
                        ClassApplication.getAppContext().getString(R.string.endpoint_subcribe);
    }

    @Override
    public void readLoginAndPreload() {
        // Reads the stored login data and requests the survey without a listener
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences(
                "PreferenciaLogin", Context.MODE_PRIVATE);
        // Missing preferences fall back to an empty string and 0, which the requests then send as
        // they are.
        accessToken = preferences.getString(ACCESS_TOKEN_KEY, "");
        centerId = preferences.getInt(CENTER_ID_KEY, 0);
        userName = preferences.getString("nombreWEB", "");
        // Without a listener the reply only refreshes surveyData; SurveyScorePresenter still makes
        // a second load with itself as listener.
        loadSurveyData(null);
    }

    @Override
    public void cancelRequests() {
        // Each helper catches its own exception, so a failure cancelling one tag still lets the
        // others be cancelled.
        cancelSurveyRequests();
        cancelUnsubscribeRequests();
        cancelSubscribeRequests();
    }

    @Override
    public void loadSurveyData(@Nullable SurveyDataListener listener) {
        try {
            // The body has only the token and center id, so readLoginAndPreload must have run for
            // them to hold the stored login.
            JSONObject jsonData = new JSONObject();
            jsonData.put(ACCESS_TOKEN_KEY, accessToken);
            jsonData.put(CENTER_ID_KEY, centerId);

            // The tag lets the callback ignore responses for other requests and lets
            // cancelRequests cancel this one.
            new VolleyApiClient(new SurveyLoadCallback(listener)).requestJsonObjectWithHeaders(
                    surveyUrl,
                    jsonData,
                    GET_SURVEY_TAG,
                    ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom)
            );
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            // The listener is nullable here, so this line throws if the request setup fails when
            // called from readLoginAndPreload.
            listener.onSurveyDataFailure();
        }
    }

    @Override
    public void loadQuestions(int score, SurveyQuestionsListener listener) {
        // Reads surveyData at once, with no request. If negativeChoices holds 1 and 2, a score of
        // 2 gives isNegative true and the negative questions, while 4 gives the positive ones.
        if (surveyData != null) {
            boolean isNegative = surveyData.negativeChoices.contains(score);
            listener.onQuestionsLoaded(isNegative, isNegative ? surveyData.negativeQuestions : surveyData.positiveQuestions);
        } else {
            listener.onQuestionsFailure();
        }
    }

    @Override
    public void sendSubscriptionAction(SurveyNavigationListener listener) {
        if (surveyData != null) {
            // 0 posts to the unsubscribe endpoint, 1 to the subscribe endpoint, and any other
            // value ends at onSurveyExited with no request.
            switch (surveyData.unsubscribeButtonAction) {
                case 0:
                    sendUnsubscribe(listener);
                    break;
                case 1:
                    sendSubscribe(listener);
                    break;
                default:
                    listener.onSurveyExited();
                    break;
            }
        } else {
            listener.onSurveyExited();
        }
    }

    /**
     * Sends the same token and center id body as loadSurveyData; a failure while setting up the
     * request reports onSurveyExited at once.
     */
    private void sendUnsubscribe(SurveyNavigationListener listener) {
        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put(ACCESS_TOKEN_KEY, accessToken);
            jsonData.put(CENTER_ID_KEY, centerId);

            new VolleyApiClient(new UnsubscribeCallback(listener)).requestJsonObjectWithHeaders(
                    unsubscribeUrl,
                    jsonData,
                    GET_UNSUBSCRIBE_TAG,
                    ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom)
            );
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onSurveyExited();
        }
    }

    /**
     * Mirrors sendUnsubscribe with the subscribe URL, tag and callback.
     */
    private void sendSubscribe(SurveyNavigationListener listener) {
        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put(ACCESS_TOKEN_KEY, accessToken);
            jsonData.put(CENTER_ID_KEY, centerId);

            new VolleyApiClient(new SubscribeCallback(listener)).requestJsonObjectWithHeaders(
                    subscribeUrl,
                    jsonData,
                    GET_SUBSCRIBE_TAG,
                    ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom)
            );
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            listener.onSurveyExited();
        }
    }

    /**
     * Writes 0 under experienceSurveyShow in a separate preferences file, using commit, so the
     * value is stored before the listener hears of success.
     */
    private void markSurveyShown() {
        SharedPreferences.Editor preferences = ClassApplication.getAppContext().getSharedPreferences(
                "PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE).edit();
        preferences.putInt("experienceSurveyShow", 0);
        preferences.commit();
    }

    /**
     * Volley's cancelAll cancels every request in the queue carrying the given tag.
     */
    private void cancelSurveyRequests() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(GET_SURVEY_TAG);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    private void cancelUnsubscribeRequests() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(GET_UNSUBSCRIBE_TAG);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    private void cancelSubscribeRequests() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(GET_SUBSCRIBE_TAG);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Removes the cache entry keyed by surveyUrl, the URL loadSurveyData requests, after a
     * subscription change succeeds.
     */
    private void clearSurveyCache() {
        try {
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            cache.remove(surveyUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Handles survey replies; the listener is null for the preload, so every notification is
     * guarded.
     */
    class SurveyLoadCallback implements ResponseCallback2 {
        private final SurveyDataListener listener;

        /**
         * @param listener nullable
         */
        public SurveyLoadCallback(@Nullable final SurveyDataListener listener) {
            this.listener = listener;
        }

        @Override
        public void onObjectResult(JSONObject result, String requestTag) {
            if (GET_SURVEY_TAG.equals(requestTag)) {
                try {
                    // surveyData is replaced before the listener is told, so a preload updates it
                    // too; if parsing throws, the previous surveyData stays and only the listener
                    // hears of the failure.
                    surveyData = SurveyJsonUtils.parseSurvey(userName, result);

                    if (listener != null) {
                        listener.onSurveyDataLoaded(surveyData);
                    }
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                    if (listener != null) {
                        listener.onSurveyDataFailure();
                    }
                }
            }
        }

        /**
         * An array reply changes nothing and notifies no one.
         */
        @Override
        public void onArrayResult(JSONArray result, String requestTag) {
            // empty
        }

        @Override
        public void onStringResult(String result, String requestTag) {
            // A string reply counts as failure and leaves surveyData unchanged.
            if (listener != null) {
                listener.onSurveyDataFailure();
            }
        }
    }

    /**
     * Treats an errors value of 0 as success; any other value, a missing field or an unreadable
     * reply ends at onSurveyExited.
     */
    class UnsubscribeCallback implements ResponseCallback2 {
        private final SurveyNavigationListener listener;

        public UnsubscribeCallback(final SurveyNavigationListener listener) {
            this.listener = listener;
        }

        @Override
        public void onObjectResult(JSONObject result, String requestTag) {
            if (GET_UNSUBSCRIBE_TAG.equals(requestTag)) {
                try {
                    int errorCode = result.getInt("errors");
                    if (errorCode == 0) {
                        // The survey cache entry is dropped and the preference written before
                        // onSurveyFinished, where SurveyScorePresenter reloads the survey.
                        clearSurveyCache();
                        markSurveyShown();

                        if (listener != null) {
                            listener.onSurveyFinished();
                        }
                    } else {
                        if (listener != null) {
                            listener.onSurveyExited();
                        }
                    }
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                    if (listener != null) {
                        listener.onSurveyExited();
                    }
                }
            }
        }

        @Override
        public void onArrayResult(JSONArray result, String requestTag) {
            // empty
        }

        @Override
        public void onStringResult(String result, String requestTag) {
            if (listener != null) {
                listener.onSurveyExited();
            }
        }
    }

    /**
     * Same handling as UnsubscribeCallback, for replies tagged as subscribe requests.
     */
    class SubscribeCallback implements ResponseCallback2 {
        private final SurveyNavigationListener listener;

        public SubscribeCallback(final SurveyNavigationListener listener) {
            this.listener = listener;
        }

        @Override
        public void onObjectResult(JSONObject result, String requestTag) {
            if (GET_SUBSCRIBE_TAG.equals(requestTag)) {
                try {
                    int errorCode = result.getInt("errors");
                    if (errorCode == 0) {
                        clearSurveyCache();
                        markSurveyShown();

                        if (listener != null) {
                            listener.onSurveyFinished();
                        }
                    } else {
                        if (listener != null) {
                            listener.onSurveyExited();
                        }
                    }
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                    if (listener != null) {
                        listener.onSurveyExited();
                    }
                }
            }
        }

        @Override
        public void onArrayResult(JSONArray result, String requestTag) {
            // empty
        }

        @Override
        public void onStringResult(String result, String requestTag) {
            if (listener != null) {
                listener.onSurveyExited();
            }
        }
    }

}
