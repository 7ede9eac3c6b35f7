/*
 * Opening range of one day, taken from the "AperturaCierre" entry: the first and last whole hour
 * plus the day, month and year. AttendanceSheet.buildRows walks minHour to maxHour inclusive, and
 * the date parts play no part in that walk.
 */
package com.Zaltalin.TgApp;

public class TimeRange {

    private int maxHour;

    private int minHour;

    private int day;

    private int month;

    private int year;

    /**
     * Arguments come max before min, and parseTimeRange passes them in that order; swapping them
     * would leave buildRows with an empty loop whenever min is less than max.
     */
    public TimeRange(int maxHour, int minHour, int day, int month, int year) {
        this.maxHour = maxHour;
        this.minHour = minHour;
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public int getMaxHour() {
        return maxHour;
    }

    public void setMaxHour(int maxHour) {
        this.maxHour = maxHour;
    }

    public int getMinHour() {
        return minHour;
    }

    public void setMinHour(int minHour) {
        this.minHour = minHour;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }
}
