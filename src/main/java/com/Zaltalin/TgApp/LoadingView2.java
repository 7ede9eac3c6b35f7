package com.Zaltalin.TgApp;

/**
 * Presenter side of a tab host: showLoading sets the host up, hideLoading lets it go.
 */
public interface LoadingView2 {

    void showLoading();

    void hideLoading();
}
