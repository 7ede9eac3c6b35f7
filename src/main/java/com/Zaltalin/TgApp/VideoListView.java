/*
 * Operations the video list presenter calls to show videos and open a selection.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;

import java.util.ArrayList;

public interface VideoListView {
    void setupToolbar();
    void showVideos(ArrayList<NewMeVideosDetails> response);
    void openVideo(NewMeVideosDetails details);
    void bindViews();
    void openUrl(String link);
}
