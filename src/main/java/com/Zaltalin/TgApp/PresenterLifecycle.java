package com.Zaltalin.TgApp;

/**
 * Lifecycle hooks the settings screen forwards to its presenter.
 */
public interface PresenterLifecycle {
    void onStart();
    void onDestroy();
    void onResume();
    void onLogout();
}
