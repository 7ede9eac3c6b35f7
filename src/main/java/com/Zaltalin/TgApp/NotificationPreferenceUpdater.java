/*
 * Sends a notification preference, on or off, that reports to a callback; it can be cancelled.
 */
package com.Zaltalin.TgApp;

public interface NotificationPreferenceUpdater {
	void setNotificationPreference(NotificationPreferenceCallback callback, boolean enabled);

	void cancelRequest();
}
