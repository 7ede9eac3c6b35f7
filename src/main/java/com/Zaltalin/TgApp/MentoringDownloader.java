/*
 * downloadMentoring returns nothing; the result goes to a MentoringDownloadListener, and onError
 * carries no detail.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Data.MemberDownloadMentoring;

/**
 * Downloads the member's mentoring data (the QR and texts to recommend the app) and reports to a
 * MentoringDownloadListener.
 */
public interface MentoringDownloader {

    interface MentoringDownloadListener {
        void onMentoringLoaded(MemberDownloadMentoring mentoring);

        void onError();
    }

    void downloadMentoring();

    void cancelRequests();
}
