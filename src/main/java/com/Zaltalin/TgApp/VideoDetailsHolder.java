/*
 * Stores and returns the details of a single selected video.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;

public interface VideoDetailsHolder {
    void setDetails(NewMeVideosDetails details);
    NewMeVideosDetails getDetails();
}
