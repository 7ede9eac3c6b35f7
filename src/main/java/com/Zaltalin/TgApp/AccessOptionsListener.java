/*
 * Callback that receives five access and booking flags through applyOptions, and a separate finish
 * signal.
 */
package com.Zaltalin.TgApp;

public interface AccessOptionsListener {
    public void applyOptions(boolean isAccessOpen, boolean isReservable, boolean isMustStaffByStaff, boolean isNumberedSeat, boolean isBookingRelease);
    public void finish();

}
