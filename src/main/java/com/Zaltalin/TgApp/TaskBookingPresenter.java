/*
 * Presenter contract for the task booking screen: choosing a task, loading slots for a date,
 * booking a slot and detaching.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Induction.Data.AvailableTimes;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;

import java.util.Date;

public interface TaskBookingPresenter
{
    void loadAvailabilitiesForDate(int taskId, Date selectedDate, boolean showLoader);

    void bookTimeSlot(AvailableTimes timeSlot, Task task);

    void selectTask(Task task);

    void detachView();
}
