/*
 * Computes and formats calendar days for the date selector with the pattern "dd MMM yyyy" in the
 * device's default locale, and returns each result as a FormattedDate that pairs the Date with its
 * text. The day-stepping and parse methods take that same text back, parse it with the same
 * pattern, then add a day, subtract one or keep it. Text made by getToday or createFromDate can
 * therefore be fed straight back into them.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Helper para manejar operaciones con fechas
 * Proporciona métodos para:
 * - Formatear fechas
 * - Navegar entre días (anterior, hoy, siguiente)
 * - Comprobar si una fecha es hoy
 */
public class DateHelper {

    /**
     * Verifica si fecha es el mismo d√≠a
     */
    public boolean isSameDay(Date date) {
        // A null date is never today, so callers get false instead of an exception.
        if (date == null) return false;

        // Compares year, month and day-of-month in the default time zone and ignores the time of
        // day: a few minutes before and after midnight on one date match, while the same clock
        // time one year apart does not.
        Calendar today = Calendar.getInstance();
        int todayYear = today.get(Calendar.YEAR);
        int todayMonth = today.get(Calendar.MONTH);
        int todayDay = today.get(Calendar.DAY_OF_MONTH);

        Calendar targetDate = Calendar.getInstance();
        targetDate.setTime(date);
        int targetYear = targetDate.get(Calendar.YEAR);
        int targetMonth = targetDate.get(Calendar.MONTH);
        int targetDay = targetDate.get(Calendar.DAY_OF_MONTH);

        return (todayYear == targetYear && todayMonth == targetMonth && todayDay == targetDay);
    }

    /**
     * Retorna la fecha de hoy formateada
     */
    public FormattedDate getToday() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        Date todayDate = new Date();
        return new FormattedDate(todayDate, dateFormat.format(todayDate));
    }

    /**
     * Retorna una fecha formateada desde un Date
     */
    public FormattedDate createFromDate(Date date) {
        // Uses the same pattern and locale as getToday, so the text matches what getPreviousDay,
        // getNextDay and parseDate parse.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        return new FormattedDate(date, dateFormat.format(date));
    }

    /**
     * Navega al d√≠a anterior
     */
    public FormattedDate getPreviousDay(String currentDateText) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();

        try {
            // If the text cannot be parsed, the error is only logged and the calendar keeps the
            // current time, so the step is taken from now.
            calendar.setTime(dateFormat.parse(currentDateText));
        } catch (ParseException exce) {
            Log.e("tg-android", "Generic exception", exce);
        }

        // Calendar.add carries across boundaries: the first day of a month steps back to the last
        // day of the previous month, and the first of January to the previous year.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return new FormattedDate(calendar.getTime(), dateFormat.format(calendar.getTime()));
    }

    /**
     * Navega al d√≠a siguiente
     */
    public FormattedDate getNextDay(String currentDateText) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();

        try {
            calendar.setTime(dateFormat.parse(currentDateText));
        } catch (ParseException exce) {
            Log.e("tg-android", "Generic exception", exce);
        }

        // Carries forward the same way: the last day of a month steps to the first of the next.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return new FormattedDate(calendar.getTime(), dateFormat.format(calendar.getTime()));
    }

    /**
     * Parsea texto de fecha a FormattedDate
     */
    public FormattedDate parseDate(String dateText) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();

        try {
            // On a parse failure the Date below is the current moment while the text stays the
            // caller's string, so the two fields of the result can disagree.
            calendar.setTime(dateFormat.parse(dateText));
        } catch (ParseException exce) {
            Log.e("tg-android", "Generic exception", exce);
        }

        return new FormattedDate(calendar.getTime(), dateText);
    }
}
