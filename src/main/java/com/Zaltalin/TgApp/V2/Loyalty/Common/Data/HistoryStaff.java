/*
 * Holds one history row whose six text fields are set only by reading; there are no setters.
 * equals and hashCode both use fields(), so they always agree.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Common.Data;

/**
 * One row of the staff points or rewards history, as the history service sends it (Gson fills the
 * fields by name); every field is kept as text. Two rows with the same fields are equal and share a
 * hash code, which the history list uses as the row id.
 */
public class HistoryStaff {
    private String title;
    private String text;
    private String date;
    private String hour;
    private String points;
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getDate() {
        return date;
    }

    public String getHour() {
        return hour;
    }

    public String getPoints() {
        return points;
    }

    public String getIcon() {
        return icon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HistoryStaff)) return false;
        HistoryStaff other = (HistoryStaff) o;
        // Compares all six fields in order; Arrays.equals treats two nulls in the same position as
        // equal, so two empty rows are equal.
        return java.util.Arrays.equals(fields(), other.fields());
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode gives null fields a hash of 0, so rows with the same fields, nulls
        // included, get the same id.
        return java.util.Arrays.hashCode(fields());
    }

    /**
     * Builds a new array on each call; a field added to the class counts toward equality and the
     * row id only once it is listed here.
     */
    private Object[] fields() {
        return new Object[]{title, text, date, hour, points, icon};
    }
}
