/*
 * Static helpers that work in the default time zone, through Calendar.getInstance or the calendar
 * passed in.
 */
package com.Zaltalin.TgApp;

import java.util.Calendar;
import java.util.Date;

/**
 * Day bounds for the fitness readings: a calendar moved to the first or last millisecond of its
 * day, and whether a date falls today.
 */
public class ListSettings {

    /**
     * Changes cal in place and leaves its date alone; for example, 15:42:10.500 becomes
     * 00:00:00.000 of the same day.
     */
    public static void setStartOfDay(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Paired with setStartOfDay, this gives an inclusive range covering the whole day.
     */
    public static void setEndOfDay(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
    }

    /**
     * Compares both year and day of year, so the same date one year earlier is not today.
     */
    public static boolean isToday(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }
}
