package com.Zaltalin.TgApp;

/**
 * Notified when a view is shown or hidden.
 */
public interface ViewCallback {

    void loadInfo();
    void onHide();
}
