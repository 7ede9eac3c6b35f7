/*
 * VolleyRequest reports through onSuccess or onError. Each leads to exactly one call on
 * BasePresenter2: onMentoringLoaded or onError.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Data.MemberDownloadMentoring;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Turns the mentoring service's answer into MemberDownloadMentoring; an answer that does not parse
 * counts as an error.
 */
public class MentoringResponseHandler implements VolleyRequest.ResponseListener {
    private final BasePresenter2 callback;

    public MentoringResponseHandler(BasePresenter2 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject result, String tag) {
        MemberDownloadMentoring mentoring;
        try {
            mentoring = new MemberDownloadMentoring(result);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onError();
            return;
        }
        // Called outside the try, so an exception thrown by the callback itself is not turned into
        // onError.
        callback.onMentoringLoaded(mentoring);
    }

    @Override
    public void onError(@Nullable VolleyError errorVolley, String code, String message, String tag) {
        // The Volley error, code, message and tag are all dropped, so the callback gets no detail.
        callback.onError();
    }
}
