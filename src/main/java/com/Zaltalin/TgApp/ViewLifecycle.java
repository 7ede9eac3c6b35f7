package com.Zaltalin.TgApp;

/**
 * Set-up and release hooks called from a view's lifecycle.
 */
public interface ViewLifecycle {

    void setUpViews();
    void release();
}
