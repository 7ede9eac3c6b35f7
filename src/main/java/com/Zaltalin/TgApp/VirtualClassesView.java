package com.Zaltalin.TgApp;

import android.view.View;

import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;

import java.util.ArrayList;

/**
 * Screen operations for virtual classes: loading state, category list, a category's videos, and
 * messages.
 */
public interface VirtualClassesView {
    void bindView(View view);
    void showLoading();
    void hideLoading();
    void showClasses(ArrayList<MediaItem> categories);
    void showVideos(ArrayList<NewMeVideosDetails> videos);
    void showMessage(String message);
}
