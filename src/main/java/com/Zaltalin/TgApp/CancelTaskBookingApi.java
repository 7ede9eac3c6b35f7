/*
 * Contract for cancelling one scheduled task booking, reporting through a callback, and for
 * dropping pending cancel requests.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Induction.Data.ScheduleTask;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;

public interface CancelTaskBookingApi {
    void cancelTaskBooking(CancelTaskBookingCallback callback,
                           ScheduleTask scheduleTask, Task task);

    void cancelPendingRequests();
}
