/*
 * Contract for fetching bookable time slots for a task, booking one, loading an existing booking
 * and cancelling each kind of request. TaskAvailabilityView receives the slot lists, a calendar
 * event built after booking, and errors. Each cancel method covers a single kind of request.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.SendCalendarData;
import com.Zaltalin.TgApp.V2.Induction.Data.AvailableTimes;
import com.Zaltalin.TgApp.V2.Induction.Data.ScheduleTask;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;

import java.util.ArrayList;

public interface TaskAvailabilityLoader
{
    void cancelRequests();

    void loadAvailability(int taskId, String startTime, boolean showLoader);

    void bookAvailability(AvailableTimes slot, Task task);

    void loadSchedule(Task task);

    void cancelBookingRequest();

    void cancelScheduleRequest();

    ScheduleTask getScheduleTask();


    interface TaskAvailabilityView
    {
        void onLoadingFinished();

        void showAvailableTimes(ArrayList<AvailableTimes> times, boolean isAppend);

        void showCalendarEvent(SendCalendarData data);

        void showError(String code, String message);
    }
}
