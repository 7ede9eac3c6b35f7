/*
 * Screen operations for the mentoring presenter: toggling progress and the logo, rendering one
 * downloaded MemberDownloadMentoring as data, detail and summary, styling, clearing and closing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Data.MemberDownloadMentoring;

public interface MentoringView {
    void setupToolbar();

    void showMentoringData(MemberDownloadMentoring response);
    void applyStyle();

    void showMentoringSummary(MemberDownloadMentoring mentoring);

    void showMentoringDetail(MemberDownloadMentoring mentoring);

    void showProgress();

    void hideProgress();

    void showLogo();

    void clearContent();

    void closeScreen();
}
