package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

import java.util.ArrayList;

/**
 * Stores Mindfulness details for presenter-level state.
 */
public interface DetailsHolder {

    /**
     * Sets the details list.
     *
     * @param details Details list.
     */
    void setDetails(ArrayList<MindfulnessDetails> details);

    /**
     * Returns the details list.
     *
     * @return Details list.
     */
    ArrayList<MindfulnessDetails> getDetails();
}
