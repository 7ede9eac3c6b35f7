/*
 * Chooses Monday or Sunday as a week's first day; isMonday tests which.
 */
package com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector;

/**
 * The day a week starts on in the week selectors.
 */
public enum FirstDayOfWeek {
    Monday,
    Sunday;

    public boolean isMonday() {
        return this == Monday;
    }
}
