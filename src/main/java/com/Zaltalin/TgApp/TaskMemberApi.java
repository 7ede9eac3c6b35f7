/*
 * Contract for the task-member fetch and for cancelling pending fetches.
 */
package com.Zaltalin.TgApp;

public interface TaskMemberApi {
    void fetchTaskMember(TaskMemberCallback callback);

    void cancelPendingRequests();
}
