package com.Zaltalin.TgApp;

/**
 * List row with primary and secondary text and an accept action.
 */
public interface ListItemView {

    String getBookingUrl();

    String getSecondaryBookingUrl();

    /**
     * Called when the user accepts the row.
     */
    void onAccept();

}
