/*
 * Presenter for the video list: it stores loaded videos in a VideoListHolderImpl, shows them, and
 * turns a click into either opening a link or opening the video details. After release every
 * method does nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.NewMeVideos.Dbo.NewMeVideosDetails;

import java.util.ArrayList;

public class VideoListPresenterImpl implements VideoListPresenter {
    private VideoListView view;
    private VideoListHolder model;

    public VideoListPresenterImpl(VideoListView videoListView) {
        this.view = videoListView;
        this.model = new VideoListHolderImpl();
    }

    @Override
    public void onVideosLoaded(ArrayList<NewMeVideosDetails> response) {
        if (view != null && model != null) {
            view.bindViews();
            view.setupToolbar();
            model.setVideos(response);
            view.showVideos(model.getVideos());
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

    @Override
    public void onVideoClicked(int position) {
        if (view != null && model != null) {
            // The position must index the list from the last onVideosLoaded call; type 2 opens the
            // link and any other type opens the detail screen.
            if (model.getVideos().get(position).getType() == 2) {
                view.openUrl(model.getVideos().get(position).getLink());
            } else {
                view.openVideo(model.getVideos().get(position));
            }
        }
    }
}
