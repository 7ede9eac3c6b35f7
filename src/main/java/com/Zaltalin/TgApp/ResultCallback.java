/*
 * Callbacks for an operation's start, success and failure, plus detach to drop the receiver.
 */
package com.Zaltalin.TgApp;

public interface ResultCallback {
	void detach();

	void onStart();

	void onSuccess();
	void onFailure();
}
