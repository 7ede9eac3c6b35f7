/*
 * Holds the current MindfulnessDetails list in a DefaultDetailsHolder and passes it, or one item
 * of it, to a MindfulnessSyncListener. release() drops both references, after which both show
 * methods do nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

import java.util.ArrayList;

/**
 * Presenter implementation for Mindfulness list operations.
 */
public class MindfulnessListPresenter implements MindfulnessListView {

    /* ------------------------------------------------------------------------
     * Private fields
     * ------------------------------------------------------------------------ */
    private MindfulnessSyncListener view;
    private DetailsHolder detailsHolder;

    /* ------------------------------------------------------------------------
     * Constructor
     * ------------------------------------------------------------------------ */
    public MindfulnessListPresenter(MindfulnessSyncListener view) {
        this.view = view;
        detailsHolder = new DefaultDetailsHolder();
    }

    /* ------------------------------------------------------------------------
     * MindfulnessListView methods
     * ------------------------------------------------------------------------ */
    @Override
    public void showDetails(ArrayList<MindfulnessDetails> details) {
        if (view != null && detailsHolder != null) {
            // Views are bound and the toolbar set up before the list is delivered.
            view.bindViews();
            view.setupToolbar();
            detailsHolder.setDetails(details);
            // The view gets the list back from the holder, which is the same object passed to
            // showDetails.
            view.onDetailsLoaded(detailsHolder.getDetails());
        }
    }

    @Override
    public void release() {
        if (view != null) {
            view = null;
        }
        if (detailsHolder != null) {
            detailsHolder = null;
        }
    }

    @Override
    public void openDetail(int position) {
        if (view != null && detailsHolder != null) {
            // position indexes the list from the latest showDetails and must be between 0 and its
            // size minus one, or get throws.
            view.onDetailLoaded(detailsHolder.getDetails().get(position));
        }
    }
}
