/*
 * Keeps one MindfulnessDetails in a field so MindfulnessDetailPresenter can store a detail and
 * read it back.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

/**
 * Default in-memory implementation for Mindfulness detail data.
 */
public class DefaultDetailHolder implements DetailHolder {

    /* ------------------------------------------------------------------------
     * Private fields
     * ------------------------------------------------------------------------ */
    private MindfulnessDetails detail;

    /* ------------------------------------------------------------------------
     * DetailHolder methods
     * ------------------------------------------------------------------------ */
    @Override
    public void setDetail(MindfulnessDetails detail) {
        // The reference is stored, not copied, so later changes to the object show through
        // getDetail.
        this.detail = detail;
    }

    @Override
    public MindfulnessDetails getDetail() {
        // Null until setDetail has been called.
        return detail;
    }
}
