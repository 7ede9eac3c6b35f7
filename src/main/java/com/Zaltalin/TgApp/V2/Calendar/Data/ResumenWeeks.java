/*
 * Holds only the week number; Gson sets it through the field name, since there is no setter or
 * constructor.
 */
package com.Zaltalin.TgApp.V2.Calendar.Data;

/**
 * One week of the weekly plan, read by Gson from the "resumenWeeks" array.
 */
public class ResumenWeeks {
    private int weekNumber;

    public int getWeekNumber() {
        return weekNumber;
    }
}
