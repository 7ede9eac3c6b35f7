/*
 * Collects a survey's answers one at a time and posts them as one JSON request. setSurvey must run
 * first: it stores the survey id, the negative flag and the question list, and reads the access
 * token and center id from the login preferences. submitAnswer appends each answer and tells its
 * listener whether questions remain. sendAnswers cancels any earlier post and sends the built
 * body, and the inner callback turns the reply into onFlowNext or onFlowBack. On success the
 * feedback cache entry is dropped and a preference is written.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyAnswer;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyJsonUtils;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestion;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyQuestionAnswer;
import com.android.volley.Cache;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SurveyAnswerSender implements SurveyAnswerContract {

    /**
     * Tags the answer post so cancelAnswerRequest can cancel it and the callback accepts only its
     * reply.
     */
    private static final String POST_ANSWER_TAG = "postAnswerSurvey";
    private static final String ACCESS_TOKEN_KEY = "accessToken";
    private static final String CENTER_ID_KEY = "idCentro";

    /**
     * Both URLs join the shared base string with an endpoint string in the constructor.
     */
    private String postAnswerUrl;
    private String feedbackUrl;
    private String accessToken = "";
    private int centerId = -1;
    private int surveyId = -1;
    private boolean isNegative = false;
    /**
     * Null until setSurvey, so submitAnswer cannot run before it, since it reads questions.size().
     */
    private ArrayList<SurveyQuestion> questions = null;
    private ArrayList<SurveyQuestionAnswer> answers;
    /**
     * Number of answers received, which is also the index of the next question to show.
     */
    private int answerCount = 0;

    public SurveyAnswerSender() {
        answers = new ArrayList<>();

        postAnswerUrl =
                ClassApplication.getAppContext().getString(R.string.url_base_tg_manager) +
                        ClassApplication.getAppContext().getString(R.string.endpoint_post_sent_experience_survey);
        feedbackUrl =
                ClassApplication.getAppContext().getString(R.string.url_base_tg_manager) +
                        ClassApplication.getAppContext().getString(R.string.endpoint_get_feedback);
    }

    @Override
    public void setSurvey(int surveyId, boolean isNegative, ArrayList<SurveyQuestion> questions) {
        SharedPreferences preferencia = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // Read here rather than in the constructor, so the post carries the login stored when
        // setSurvey ran; missing values become an empty string and 0.
        accessToken = preferencia.getString(ACCESS_TOKEN_KEY, "");
        centerId = preferencia.getInt(CENTER_ID_KEY, 0);
        this.surveyId = surveyId;
        this.isNegative = isNegative;
        this.questions = questions;
    }

    @Override
    public void cancelPendingAnswer() {
        cancelAnswerRequest();
    }

    @Override
    public int getCurrentQuestionIndex() {
        return answerCount;
    }

    @Override
    public void submitAnswer(SurveyQuestionAnswer answer, AnswerSubmitListener listener) {
        // Answers keep their arrival order. With three questions, the first two calls report
        // onAnswerSaved(1) and onAnswerSaved(2), and the third reaches 3 and reports
        // onAllAnswered; an empty question list reports onAllAnswered on the first call.
        answers.add(answer);
        answerCount++;

        // Every question has been answered
        if (answerCount >= questions.size()) {
            listener.onAllAnswered();
        } else {
            listener.onAnswerSaved(answerCount);
        }
    }

    @Override
    public void sendAnswers(SurveyFlowListener listener) {
        // Posts the collected answers and reports the result to the listener
        cancelAnswerRequest();
        // Any earlier post under the same tag is cancelled before the new one is made, and the
        // cache entry keyed by the post URL is dropped.
        clearAnswerCache();

        try {
            JSONObject jsonData = SurveyJsonUtils.toJson(buildSurveyAnswer());
            // The token and center id travel as a separate header object, while the body carries
            // only the built SurveyAnswer.
            JSONObject headers = new JSONObject();
            headers.put(ACCESS_TOKEN_KEY, accessToken);
            headers.put(CENTER_ID_KEY, centerId);

            new VolleyApiClient(new AnswerSubmitCallback(listener)).requestJsonObjectWithBodyHeaders(
                    postAnswerUrl,
                    jsonData,
                    POST_ANSWER_TAG,
                    headers,
                    ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom)
            );
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            // A failure while building or sending reports onFlowBack at once, on the caller's
            // thread.
            listener.onFlowBack();
        }
    }

    /**
     * Places the answers by the negative flag: with isNegative false and two answers, the
     * SurveyAnswer gets the two answers as its second argument and an empty list as its third;
     * with true, the other way round.
     */
    private SurveyAnswer buildSurveyAnswer() {
        return new SurveyAnswer(surveyId, isNegative ? new ArrayList<SurveyQuestionAnswer>() : answers, isNegative ? answers : new ArrayList<SurveyQuestionAnswer>());
    }

    /**
     * The cancel and cache helpers log any exception rather than throw, so a failure there never
     * interrupts sendAnswers or the callback.
     */
    private void cancelAnswerRequest() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(POST_ANSWER_TAG);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    private void clearAnswerCache() {
        try {
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            cache.remove(postAnswerUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    private void clearFeedbackCache() {
        try {
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            cache.remove(feedbackUrl);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Writes 0 under experienceSurveyShow in a separate preferences file; commit writes
     * synchronously, before onFlowNext runs.
     */
    private void markSurveyShown() {
        SharedPreferences.Editor preferencia = ClassApplication.getAppContext().getSharedPreferences(
                "PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE).edit();
        preferencia.putInt("experienceSurveyShow", 0);
        preferencia.commit();
    }

    class AnswerSubmitCallback implements ResponseCallback2 {
        private final SurveyFlowListener listener;

        public AnswerSubmitCallback(SurveyFlowListener listener) {
            this.listener = listener;
        }

        @Override
        public void onObjectResult(JSONObject result, String tag) {
            if (POST_ANSWER_TAG.equals(tag)) {
                try {
                    // Only a result value of 0 counts as success; any other value, a missing field
                    // or a reply that cannot be read falls to onFlowBack.
                    int promoCode = result.getInt("result");
                    if (promoCode == 0) {
                        clearFeedbackCache();
                        markSurveyShown();

                        if (listener != null) {
                            listener.onFlowNext();
                        }
                    } else {
                        if (listener != null) {
                            listener.onFlowBack();
                        }
                    }
                } catch (Exception e) {
                    Log.e("tg-android", "Generic exception", e);
                    if (listener != null) {
                        listener.onFlowBack();
                    }
                }
            }
        }

        @Override
        public void onArrayResult(JSONArray result, String tag) {
            // empty
        }

        @Override
        public void onStringResult(String response, String tag) {
            if (listener != null) {
                listener.onFlowBack();
            }
        }
    }

}
