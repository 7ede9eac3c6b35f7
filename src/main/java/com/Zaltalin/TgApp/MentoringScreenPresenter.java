/*
 * Drives the mentoring screen through a MemberMentoringPresenter it owns, with itself as that
 * presenter's listener. load shows progress and starts a download, and the result comes back here
 * and is pushed to the view. destroy cancels the download and drops both references, after which
 * every callback and lifecycle method does nothing, because each checks for null.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Data.MemberDownloadMentoring;

public class MentoringScreenPresenter implements BasePresenter2, ScreenPresenter2, MentoringDownloader.MentoringDownloadListener {

    private MentoringView view;
    private MentoringDownloader downloader;

    public MentoringScreenPresenter(MentoringView view) {
        this.view = view;
        downloader = new MemberMentoringPresenter(this);
    }

    @Override
    public void load() {
        if ((view != null) && (downloader != null)) {
            // The progress is shown before the download starts, so the screen is never blank
            // while waiting.
            view.showProgress();
            downloader.downloadMentoring();
        }
    }

    @Override
    public void destroy() {
        if (view != null) {
            view = null;
        }
        if (downloader != null) {
            downloader.cancelRequests();
            downloader = null;
        }
    }

    @Override
    public void pause() {
        if (view != null) {
            view.closeScreen();
        }
    }

    @Override
    public void resume() {
        if (view != null) {
            view.hideProgress();
            view.showLogo();
        }
    }

    @Override
    public void onMentoringLoaded(MemberDownloadMentoring mentoring) {
        // A loaded result is rendered three ways from the same object, in data, detail, summary
        // order.
        if (view != null) {
            view.showMentoringData(mentoring);
            view.showMentoringDetail(mentoring);
            view.showMentoringSummary(mentoring);
        }
    }

    @Override
    public void onError() {
        if (view != null) {
            // On error the progress is hidden and the view is otherwise left unchanged.
            view.hideProgress();
        }
    }
}
