package com.Zaltalin.TgApp;

/**
 * Start and stop hooks forwarded from a view's lifecycle.
 */
public interface ViewLifecycle {

    void setUpViews();
    void onStop();
}
