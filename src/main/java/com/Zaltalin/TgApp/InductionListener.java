/*
 * Declares the callbacks a screen implements to receive scheduling results, sent calendar data and
 * available-times lists, plus hooks for progress display, error messages and one-time window,
 * toolbar and view setup.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.SendCalendarData;
import com.Zaltalin.TgApp.V2.Induction.Data.AvailableTimes;
import com.Zaltalin.TgApp.V2.Induction.Data.ScheduleTask;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;

import java.util.ArrayList;

public interface InductionListener {


    void onTaskScheduled(ScheduleTask scheduleTask, Task task);

    void onCalendarSent(SendCalendarData sendCalendarData);

    void setupWindow();

    void onTimesLoaded(ArrayList<AvailableTimes> availableTimes);

    void onTimesUpdated(ArrayList<AvailableTimes> availableTimes);

    void showProgress();

    void hideProgress();

    void onError(String message);

    void setupToolbar();

    void bindViews();
}
