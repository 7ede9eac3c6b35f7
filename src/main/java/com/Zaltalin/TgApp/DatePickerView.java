/*
 * View contract for a date picker dialog: showing, dismissing, confirming or cancelling, clearing
 * the selection, and setting a title, a date, a month-year and day ranges.
 */
package com.Zaltalin.TgApp;

import java.util.Calendar;

public interface DatePickerView {
    void dismiss();

    void setDateRange(int cmResult, int year, int month, int day, int view);

    void onCancel();

    void onConfirm();

    void clearSelection();

    void showDialog();

    void setTitle(String value);

    void setDate(Calendar date);

    void setRange(int year, int month, int day, int endDay, int currentView);

    void setMonthYear(int month, int year);
}
