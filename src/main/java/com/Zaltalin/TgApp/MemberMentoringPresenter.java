/*
 * Downloads the member's mentoring data for the logged-in center and hands the outcome to one
 * listener. Credentials are read once, at construction, from the "PreferenciaLogin" preferences.
 * Each download builds its URL from the loyalty base plus the center id, cancels anything still
 * queued under its tag, then sends an async GET. The GET's handler calls back into
 * onMentoringLoaded or onError, and each forwards to the listener when one is set.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Data.MemberDownloadMentoring;
import com.proyecto.mygofit.R;

public class MemberMentoringPresenter implements BasePresenter2, MentoringDownloader {
    private MentoringDownloader.MentoringDownloadListener callback;

    private String url = "";
    private final String accessToken;
    private final int centerId;
    private final String memberId;
    /**
     * Every download is sent under this one tag, so cancelRequests drops only this class's pending
     * downloads.
     */
    private String requestTag = "taskGetSurveyPointsDownloadingApp";

    public MemberMentoringPresenter(MentoringDownloader.MentoringDownloadListener callback) {
        this.callback = callback;
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences(
                "PreferenciaLogin",
                Context.MODE_PRIVATE);
        this.accessToken = prefs.getString("accessToken", "");
        // Holds -1 when no center is stored, and that value then goes into both the URL and the
        // request headers.
        this.centerId = prefs.getInt("idCentro", -1);
        this.memberId = prefs.getString("idSocio", "");
    }

    @Override
    public void downloadMentoring() {
        url = ClassApplication.getAppContext().getString(R.string.url_base_loyalty)
                + ClassApplication.getAppContext().getString(R.string.endpoint_get_member_download_mentoring, centerId);
        // Cancelling first means a repeated call leaves a single pending download rather than two.
        cancelRequests();
        try {
            RequestHeaders requestHeaders = new RequestHeaders(accessToken,centerId);
            new VolleyRequest(new MentoringResponseHandler(this)).getAsync(url, requestHeaders, false,requestTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            // A failure while building or queueing the request still reaches the listener as
            // onError.
            onError();
        }
    }

    @Override
    public void cancelRequests() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onMentoringLoaded(MemberDownloadMentoring mentoring) {
        if (callback != null) {
            callback.onMentoringLoaded(mentoring);
        }
    }

    @Override
    public void onError() {
        if (callback != null) {
            callback.onError();
        }
    }
}
