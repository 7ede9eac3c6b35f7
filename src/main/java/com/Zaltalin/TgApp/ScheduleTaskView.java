/*
 * Booking screen contract: it supplies the selected task and schedule, shows text or resource
 * messages, and reports a finished booking.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Induction.Data.ScheduleTask;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;

public interface ScheduleTaskView {
    ScheduleTask getSelectedScheduleTask();

    Task getSelectedTask();

    void showMessage(String text);

    void showMessageRes(int resInt);

    void setupToolbar();

    void bindViews();

    void onScheduled();
}
