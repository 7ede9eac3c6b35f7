package com.Zaltalin.TgApp;

/**
 * Same contract as ResultCallback, declared separately.
 */
public interface SecondaryResultCallback {
	void onStart();
	void detach();

	void onRestartClick();
	void onFailure();
}
