package com.Zaltalin.TgApp;

/**
 * List row with primary and secondary text and an accept action.
 */
public interface ListItemView {

    String getBookingUrl();

    String getSecondaryText();

    /**
     * Called when the user accepts the row.
     */
    void onAccept();

}
