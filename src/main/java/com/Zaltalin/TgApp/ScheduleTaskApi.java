/*
 * Contract for booking a task at a date-time and available slot, and for dropping pending booking
 * requests.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Induction.Data.AvailableTimes;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;

public interface ScheduleTaskApi {
    void scheduleTask(ScheduleTaskCallback callback, String dateTime,
                      AvailableTimes availableTime, Task task);

    void cancelPendingRequests();
}
