/*
 * Declares loading the activity groups and cancelling a pending load.
 */
package com.Zaltalin.TgApp;

public interface ActivityGroupContract
{

	void getActivityGroups(ActivityGroupCallback listener);

	void cancelRequests();

}
