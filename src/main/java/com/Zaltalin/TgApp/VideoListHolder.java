/*
 * Holds the current video list and gives the current language used for video content.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;

import java.util.ArrayList;

public interface VideoListHolder {
    void setVideos(ArrayList<NewMeVideosDetails> videos);
    ArrayList<NewMeVideosDetails> getVideos();
    String getCurrentLanguage();
}
