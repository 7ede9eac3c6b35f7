/*
 * Starts a user info fetch that reports to a callback; it can be cancelled.
 */
package com.Zaltalin.TgApp;

public interface UserInfoFetcher {
	void fetchUserInfo(UserInfoCallback callback);

	void cancelRequest();
}
