package com.Zaltalin.TgApp;

/**
 * Presenter of the routine generation result screen: its restart and leave buttons, and detach.
 */
public interface SecondaryResultCallback {
	void onStart();
	void detach();

	void onRestartClick();
	void onLeaveClick();
}
