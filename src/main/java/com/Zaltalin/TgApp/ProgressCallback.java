package com.Zaltalin.TgApp;

/**
 * Callback for the lifecycle of a progress task.
 */
public interface ProgressCallback {

    void onStart();

    /**
     * Receives updates as strings.
     */
    void onUpdate(String data);

    void onPause();

    void onResume();

    void onFinish();
}
