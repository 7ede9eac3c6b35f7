/*
 * In-memory store for the video list last set, with the language taken from the streaming channel
 * preference.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;

import java.util.ArrayList;

public class VideoListHolderImpl implements VideoListHolder {
    /**
     * Null until setVideos is called; the given list is kept, not copied.
     */
    private ArrayList<NewMeVideosDetails> videos;

    @Override
    public void setVideos(ArrayList<NewMeVideosDetails> videos) {
        this.videos = videos;
    }

    @Override
    public ArrayList<NewMeVideosDetails> getVideos() {
        return videos;
    }

    @Override
    public String getCurrentLanguage() {
        // Read from MenuPrefs each time it is called, not cached.
        return MenuPrefs.getStreamingChannel();
    }
}
