/*
 * Two-outcome callback: the downloaded mentoring data on success, or a bare error with no details.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Data.MemberDownloadMentoring;

/**
 * Receives the outcome of the member's mentoring (recommend-the-app) download.
 */
public interface BasePresenter2 {
    void onMentoringLoaded(MemberDownloadMentoring mentoring);

    void onError();
}
