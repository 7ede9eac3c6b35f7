package com.Zaltalin.TgApp;

/**
 * Loads the info and releases the presenter.
 */
public interface ViewCallback {

    void loadInfo();
    void release();
}
