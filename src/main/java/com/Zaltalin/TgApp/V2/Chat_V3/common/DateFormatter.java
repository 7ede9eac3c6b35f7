/*
 * Static helpers that format, parse and reformat date text, and tell whether a date falls today or
 * yesterday. Every call builds its own SimpleDateFormat, because that class is not safe to share
 * between threads. The day checks compare calendar year and day of year in the device's time zone.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers: patterns are SimpleDateFormat patterns in the device's default time zone and
 * locale. Parsing methods throw when the text does not match the pattern.
 */
public class DateFormatter {

    /**
     * The class holds only static helpers and is never instantiated.
     */
    private DateFormatter() {
    }

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static Date parseDate(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
    }

    public static String reformat(String text, String fromPattern, String toPattern) throws ParseException {
        // Parses with the first pattern, then formats with the second. For example, "05/03" read
        // with "dd/MM" and written with "MM-dd" gives "03-05".
        return format(parseDate(text, fromPattern), toPattern);
    }

    public static String convertDateFormat(String text, String fromPattern, String toPattern) throws ParseException {
        return reformat(text, fromPattern, toPattern);
    }

    public static boolean isToday(Date date) {
        return isSameDay(date, Calendar.getInstance());
    }

    public static boolean isYesterday(Date date) {
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls over months and years, so on the first day of a year this gives the
        // last day of the previous one.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(date, yesterday);
    }

    private static boolean isSameDay(Date date, Calendar day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Year and day of year are both compared, so the same day number in two different years
        // never counts as the same day.
        return calendar.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }
}
