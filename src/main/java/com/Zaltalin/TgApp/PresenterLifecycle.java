package com.Zaltalin.TgApp;

/**
 * Lifecycle hooks and actions the settings screen forwards to its presenter.
 */
public interface PresenterLifecycle {
    void onStart();
    void onDestroy();
    void onTermsAccepted();
    void onLogout();
}
