package com.Zaltalin.TgApp;

/**
 * Gives the two booking URLs and clears the member's cached rewards reply.
 */
public interface ListItemView {

    String getBookingUrl();

    String getSecondaryBookingUrl();

    /**
     * Removes the member's cached rewards reply.
     */
    void clearCachedRewards();

}
