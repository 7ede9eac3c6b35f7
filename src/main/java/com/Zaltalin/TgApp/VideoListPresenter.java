/*
 * Receives loaded videos, item clicks and release from the video list screen.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;

import java.util.ArrayList;

public interface VideoListPresenter {
    void onVideosLoaded(ArrayList<NewMeVideosDetails> response);
    void release();
    void onVideoClicked(int position);
}
