/*
 * Contract for starting an activity group fetch that reports to a listener, and for cancelling
 * pending fetches.
 */
package com.Zaltalin.TgApp;

public interface ActivityGroupApi {
    void fetchActivityGroups(ActivityGroupListener listener);

    void cancelRequests();
}
