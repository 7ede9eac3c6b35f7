/*
 * Plain in-memory holder for one video's details, with no copying or validation.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;

public class VideoDetailsHolderImpl implements VideoDetailsHolder {
    /**
     * Null until setDetails is called.
     */
    private NewMeVideosDetails details;

    @Override
    public void setDetails(NewMeVideosDetails details) {
        this.details = details;
    }

    @Override
    public NewMeVideosDetails getDetails() {
        return details;
    }
}
