/*
 * Connects a MindfulnessListView2 screen to MindfulnessCategoriesPresenter: it starts the load
 * when the view is ready, relays loaded categories or errors back to the view, and turns a
 * category click into a detail list for the view. onDestroyView drops the view and releases the
 * presenter, after which every method does nothing.
 */
package com.Zaltalin.TgApp;

import android.view.View;

import java.util.ArrayList;

/**
 * Presenter for the mindfulness categories screen.
 */

public class MindfulnessCategoriesViewPresenter implements
        MindfulnessCategoriesContract.CategoriesListener,
        CategoriesView {

    /* ------------------------------------------------------------------------
     * - Private fields
     * ------------------------------------------------------------------------ */

    private MindfulnessListView2 view;
    private MindfulnessCategoriesContract presenter;

    /* ------------------------------------------------------------------------
     * - Constructor
     * ------------------------------------------------------------------------ */

    public MindfulnessCategoriesViewPresenter(MindfulnessListView2 view) {
        this.view = view;
        this.presenter = new MindfulnessCategoriesPresenter(this);
    }

    /* ------------------------------------------------------------------------
     * - CategoriesView methods
     * ------------------------------------------------------------------------ */

    @Override
    public void onViewReady(View v) {
        // Views are bound before the progress indicator is shown, and the load starts last, so
        // hideProgress in either callback follows showProgress.
        if (view != null && presenter != null) {
            view.bindViews(v);
            view.showProgress();
            presenter.loadCategories();
        }
    }

    @Override
    public void onDestroyView() {

        if (view != null) {
            view = null;
        }

        if (presenter != null) {
            // Release cancels pending category requests before the presenter is dropped; a
            // callback that still arrives finds view null and is ignored.
            presenter.release();
            presenter = null;
        }
    }

    @Override
    public void onCategoryClick(int position) {
        if (view != null && presenter != null) {
            view.showDetails(presenter.getDetailsForCategory(position));
        }
    }

    /* ------------------------------------------------------------------------
     * - MindfulnessCategoriesContract.CategoriesListener methods
     * ------------------------------------------------------------------------ */

    @Override
    public void onCategoriesLoaded(ArrayList<CategoryItem> categories) {
        if (view != null) {
            view.hideProgress();
            view.showItems(categories);
        }
    }

    @Override
    public void onCategoriesError() {
        if (view != null) {
            // On error the progress indicator is hidden and no message is passed to the view.
            view.hideProgress();
        }
    }
}
