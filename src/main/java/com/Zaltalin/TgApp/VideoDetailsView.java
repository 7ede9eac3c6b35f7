/*
 * Operations the video detail presenter calls to set up and fill the screen with a player or an
 * image.
 */
package com.Zaltalin.TgApp;

public interface VideoDetailsView {
    void setupToolbar();
    void showDescription(String description);
    void setImageUrl(String url);
    void showTitle(String title);
    void setVideoUrl(String url);
    void hideImage();
    void showImage();
    void showVideoPlayer();
    void bindViews();
}
