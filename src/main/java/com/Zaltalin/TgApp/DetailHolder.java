package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

/**
 * Stores details for a single Mindfulness item.
 */
public interface DetailHolder {

    /**
     * Sets the detail item.
     *
     * @param detail Mindfulness detail.
     */
    void setDetail(MindfulnessDetails detail);

    /**
     * Returns the current detail item.
     *
     * @return Mindfulness detail.
     */
    MindfulnessDetails getDetail();
}
