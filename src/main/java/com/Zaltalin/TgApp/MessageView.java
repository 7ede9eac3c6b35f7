package com.Zaltalin.TgApp;

/**
 * Sink for user-facing messages plus loading and empty-state toggles.
 */
public interface MessageView {
    void showDescription(String description);

    void playMedia(String link);

    void showTitle(String title);

    void showCoverImage(String coverUrl);

    void openQrScreen();

    void isStaffLogin();

    void hideMedia();

    void showImage();

    void showPlayer();
}
