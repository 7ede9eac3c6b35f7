/*
 * Contract for fetching one task's schedule and for cancelling pending fetches.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Induction.Data.Task;

public interface GetScheduleTaskApi {
    void fetchScheduleTask(GetScheduleTaskCallback callback, Task task);

    void cancelPendingRequests();
}
