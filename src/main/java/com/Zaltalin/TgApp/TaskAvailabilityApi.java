/*
 * Contract for fetching a task's availability at a date-time and for cancelling pending lookups.
 */
package com.Zaltalin.TgApp;

public interface TaskAvailabilityApi {
    void fetchTaskAvailability(TaskAvailabilityCallback callback, int idTask, String datetime);

    void cancelPendingRequests();
}
