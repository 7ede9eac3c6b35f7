package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

import java.util.ArrayList;

/**
 * Lifecycle contract for Mindfulness list operations.
 */
public interface MindfulnessListView {

    /**
     * Shows the loaded details on the list view.
     *
     * @param details Mindfulness detail list.
     */
    void showDetails(ArrayList<MindfulnessDetails> details);

    /**
     * Releases resources owned by the presenter.
     */
    void release();

    /**
     * Passes the detail at the selected position to the view.
     *
     * @param position Selected position.
     */
    void openDetail(int position);
}
