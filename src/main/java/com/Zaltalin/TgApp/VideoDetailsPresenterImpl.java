/*
 * Presenter for the video detail screen: it prepares the view, stores the given details in a
 * VideoDetailsHolderImpl, and then shows either a video player or a cover image. After release
 * both references are null and showDetails does nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;

public class VideoDetailsPresenterImpl implements VideoDetailsPresenter {
    private VideoDetailsView view;
    private VideoDetailsHolder model;

    public VideoDetailsPresenterImpl(VideoDetailsView videoDetailsView) {
        this.view = videoDetailsView;
        this.model = new VideoDetailsHolderImpl();
    }

    @Override
    public void showDetails(NewMeVideosDetails details) {
        if (view != null && model != null) {
            view.setupToolbar();
            view.hideImage();
            view.bindViews();

            // The details are stored first and then read back from the holder, so details must not
            // be null here.
            model.setDetails(details);
            view.showTitle(model.getDetails().getTitle());
            view.showDescription(model.getDetails().getDescription());

            // Type 1 shows the player; any other type shows the cover image instead.
            if (model.getDetails().getType() == 1) {
                view.showVideoPlayer();
                // An empty id or the literal text "null" leaves the player shown with no URL set.
                if (!model.getDetails().getIdVideoUrl().equals("")
                        && !model.getDetails().getIdVideoUrl().equals("null")) {
                    view.setVideoUrl(model.getDetails().getIdVideoUrl());
                }
            } else {
                view.showImage();
                view.setImageUrl(model.getDetails().getCover());
            }
        }
    }

    @Override
    public void release() {
        if (view != null) {
            view = null;
        }
        if (model != null) {
            model = null;
        }
    }
}
