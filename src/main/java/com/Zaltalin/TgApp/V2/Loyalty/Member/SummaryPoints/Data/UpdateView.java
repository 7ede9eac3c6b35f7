/*
 * One static flag for the whole process, false at start. Reading it does not clear it, so a reader
 * must reset it with setUpdateViewPoints(false).
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Data;

/**
 * Flag raised by the screens that earn points (surveys, app-download QR); the member points
 * summary reads it when it comes back to the front and, when raised, loads the points again.
 */
public class UpdateView {
    private static boolean updateViewPoints = false;

    public static boolean isUpdateViewPoints() {
        return updateViewPoints;
    }

    public static void setUpdateViewPoints(boolean update) {
        updateViewPoints = update;
    }
}
