/*
 * Shows one video's details and drops the view reference when released.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;

public interface VideoDetailsPresenter {
    void showDetails(NewMeVideosDetails details);
    void release();
}
