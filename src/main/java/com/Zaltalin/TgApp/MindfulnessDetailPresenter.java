/*
 * Shows one MindfulnessDetails on a MessageView: after preparing the screen it sets title and
 * description, then picks image or player by the detail's type. The detail is kept in a
 * DefaultDetailHolder and read back from it; release() drops the view and holder so later calls do
 * nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

/**
 * Presenter implementation for Mindfulness detail operations.
 */
public class MindfulnessDetailPresenter implements MindfulnessDetailView {

    /* ------------------------------------------------------------------------
     * Private fields
     * ------------------------------------------------------------------------ */
    private MessageView view;
    private DetailHolder detailHolder;

    /* ------------------------------------------------------------------------
     * Constructor
     * ------------------------------------------------------------------------ */
    public MindfulnessDetailPresenter(MessageView view) {
        this.view = view;
        detailHolder = new DefaultDetailHolder();
    }

    /* ------------------------------------------------------------------------
     * MindfulnessDetailView methods
     * ------------------------------------------------------------------------ */
    @Override
    public void showDetail(MindfulnessDetails detail) {
        if (view != null && detailHolder != null) {
            // The screen is prepared before content is set; hideMedia runs first so the branch
            // below can reveal one kind of media.
            view.setupToolbar();
            view.hideMedia();
            view.bindViews();
            detailHolder.setDetail(detail);
            view.showTitle(detailHolder.getDetail().getTitle());
            view.showDescription(detailHolder.getDetail().getDescription());
            // Types are compared exactly: "image" and any unrecognised type both show the cover
            // image, while "video" shows the player.
            if (detailHolder.getDetail().getType().equals("image")) {
                view.showImage();
                view.showCoverImage(detailHolder.getDetail().getCover());
            } else if (detailHolder.getDetail().getType().equals("video")) {
                view.showPlayer();
                // Playback starts only for a link that is neither empty nor the literal text
                // "null"; for those the player is shown without media.
                if (!detailHolder.getDetail().getLink().equals("") && !detailHolder.getDetail().getLink().equals("null")) {
                    view.playMedia(detailHolder.getDetail().getLink());
                }
            } else {
                view.showImage();
                view.showCoverImage(detailHolder.getDetail().getCover());
            }
        }
    }

    @Override
    public void release() {
        if (view != null) {
            view = null;
        }
        if (detailHolder != null) {
            detailHolder = null;
        }
    }
}
