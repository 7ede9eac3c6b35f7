// Stand-in for the YouTube Android Player API's YouTubePlayer (a jar never on a registry): a player that is told which video to load.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    // Loads the video with this YouTube video id and starts it.
    void loadVideo(String videoId);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult error);
    }
}
