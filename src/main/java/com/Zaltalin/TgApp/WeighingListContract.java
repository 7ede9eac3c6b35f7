package com.Zaltalin.TgApp;

import android.view.View;

/**
 * Contract for the weighings list setup and loading.
 */
public interface WeighingListContract {

    /** Bind the view to the presenter and initialize the list. */
    void bindView(View headerView);

    /** Releases the view and the weighings model. */
    void release();

    /** Reloads the weighings with the given flag. */
    void loadWeighings(boolean loading);
}
