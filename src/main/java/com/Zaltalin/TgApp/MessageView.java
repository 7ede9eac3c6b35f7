package com.Zaltalin.TgApp;

/**
 * View of one mindfulness detail: its title, description, cover image and media player.
 */
public interface MessageView {
    void showDescription(String description);

    void playMedia(String link);

    void showTitle(String title);

    void showCoverImage(String coverUrl);

    void setupToolbar();

    void bindViews();

    void hideMedia();

    void showImage();

    void showPlayer();
}
