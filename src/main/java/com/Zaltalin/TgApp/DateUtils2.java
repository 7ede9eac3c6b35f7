/*
 * Builds date helpers on the current Calendar in the default time zone. They format to yyyy-MM-dd
 * in the default locale, compare against midnight today or the present instant, and pick today and
 * yesterday for syncing. Each parse or format creates a new SimpleDateFormat, so the helpers share
 * no mutable formatter.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates relative to today for the screens and requests. Date strings are yyyy-MM-dd, the form
 * the requests send and the preferences keep.
 */
public class DateUtils2 {

    private static final String REQUEST_PATTERN = "yyyy-MM-dd";

    private DateUtils2() {
    }

    public static Calendar getCurrentCalendar() {
        return Calendar.getInstance();
    }

    public static Date getCurrentDate() {
        return getCurrentCalendar().getTime();
    }

    public static Date getDate() {
        return getCurrentDate();
    }

    public static String toRequestDate(Date date) {
        return new SimpleDateFormat(REQUEST_PATTERN, Locale.getDefault()).format(date);
    }

    public static boolean isToday(Date date) {
        // Compares the formatted day strings, so any time on today's date matches; null gives
        // false.
        return date != null && toRequestDate(date).equals(toRequestDate(getCurrentDate()));
    }

    /**
     * A date before the start of today belongs to a past period.
     */
    public static boolean isOutOfRange(Date date) {
        // Compares with midnight, not now, so a time earlier today is still in range. A null date
        // throws NullPointerException.
        return date.before(startOfToday());
    }

    /**
     * A text that is not a yyyy-MM-dd date counts as before today.
     */
    public static boolean isBeforeToday(String date) {
        Date parsed = parse(date);
        // Null or unparsable text gives true, so a bad stored value is treated as past.
        return parsed == null || parsed.before(startOfToday());
    }

    /**
     * A sync date from the server is usable when it is a yyyy-MM-dd date that is not after today.
     */
    public static boolean isValidSyncDate(String date) {
        Date parsed = parse(date);
        // Compares with the current instant. Today's date parses as midnight and passes,
        // tomorrow's fails, and null or unparsable text fails.
        return parsed != null && !parsed.after(getCurrentDate());
    }

    /**
     * The two days a first sync reads: today, then yesterday.
     */
    public static Date firstSyncDate() {
        return getCurrentDate();
    }

    public static Date secondSyncDate() {
        Calendar calendar = getCurrentCalendar();
        // Calendar.add rolls the month and year, so on 1 March this gives the last day of
        // February.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTime();
    }

    public static void applyTradeGothic(Context context, TextView view) {
        AppUtils.applyTradeGothic(context, view);
    }

    /**
     * Midnight at the start of the current day in the default time zone.
     */
    private static Date startOfToday() {
        Calendar calendar = getCurrentCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(REQUEST_PATTERN, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            // Returns null instead of throwing, so each caller decides what a bad value means.
            return null;
        }
    }
}
