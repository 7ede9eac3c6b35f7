/*
 * Keeps the MindfulnessDetails list that MindfulnessListPresenter shows and later indexes by
 * position.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

import java.util.ArrayList;

/**
 * Default in-memory implementation for Mindfulness list data.
 */
public class DefaultDetailsHolder implements DetailsHolder {

    /* ------------------------------------------------------------------------
     * Private fields
     * ------------------------------------------------------------------------ */
    private ArrayList<MindfulnessDetails> details;

    /* ------------------------------------------------------------------------
     * DetailsHolder methods
     * ------------------------------------------------------------------------ */
    @Override
    public void setDetails(ArrayList<MindfulnessDetails> details) {
        // Stores the caller's list itself, so additions or clears its owner makes to that list
        // later show here too.
        this.details = details;
    }

    @Override
    public ArrayList<MindfulnessDetails> getDetails() {
        // Null until setDetails has been called.
        return details;
    }
}
