package com.Zaltalin.TgApp;

/**
 * Callbacks for start, stop, button clicks and release.
 */
public interface PlaybackListener {

    void onButtonClick(int id);
    void onStart();
    void onStop();
    void onRelease();
}
