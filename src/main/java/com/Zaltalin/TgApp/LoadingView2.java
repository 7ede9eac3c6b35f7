package com.Zaltalin.TgApp;

/**
 * Presenter side of a tab host: setUpPager sets the host up, hideLoading lets it go.
 */
public interface LoadingView2 {

    void setUpPager();

    void hideLoading();
}
