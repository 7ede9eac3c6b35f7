// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (a jar never on a registry): why a player could not start.
package com.google.android.youtube.player;

/**
 * Real enum lists many more results.
 */
public enum YouTubeInitializationResult {
    SUCCESS,
    DEVELOPER_KEY_INVALID
}
