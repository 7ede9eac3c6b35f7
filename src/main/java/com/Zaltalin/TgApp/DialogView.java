package com.Zaltalin.TgApp;

/**
 * View for a dialog with a title, a subtitle and a description.
 */
public interface DialogView {

    void clearStaffPointsCache();

    String getLoginType();

    /**
     * Returns the upper-cased title of a menu option.
     */
    String getOptionTitle(int resId);

    String getBookingUrl();

    void clearMemberPointsCache();

    String getBookingType();

}
