package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

/**
 * Lifecycle contract for Mindfulness detail operations.
 */
public interface MindfulnessDetailView {

    /**
     * Shows the loaded detail on the detail view.
     *
     * @param detail Mindfulness detail item.
     */
    void showDetail(MindfulnessDetails detail);

    /**
     * Releases resources owned by the presenter.
     */
    void release();
}
