package com.Zaltalin.TgApp;

import android.os.Bundle;

import java.util.Date;

/**
 * Presenter for the staff task calendar.
 */
public interface CalendarPresenter {

    /**
     * Initialize the calendar.
     */
    void initialize(Bundle instanceState);

    /**
     * Set the currently selected date on the calendar.
     */
    void selectDate(Date date);

    /**
     * Reload the tasks for the selected date.
     */
    void reload();

    /**
     * Unassociate the calendar view from calendar presenter
     */
    void detachView();
}
