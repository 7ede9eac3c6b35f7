/*
 * Two calls carrying no data: setUpPager first, then detachView when done.
 */
package com.Zaltalin.TgApp;

/**
 * Presenter side of a tab host: setUpPager sets the host up, detachView lets it go.
 */
public interface LoadingView2 {

    void setUpPager();

    void detachView();
}
