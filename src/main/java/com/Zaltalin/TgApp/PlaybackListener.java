package com.Zaltalin.TgApp;

/**
 * Callbacks for playback state and item selection.
 */
public interface PlaybackListener {

    void onItemSelected(int datType);
    void onStart();
    void onStop();
    void onRelease();
}
