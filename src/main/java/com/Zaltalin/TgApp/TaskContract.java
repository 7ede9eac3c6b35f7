package com.Zaltalin.TgApp;

/**
 * Contract between view and presenter.
 */
public interface TaskContract {

	void start();
	void stop();

	/**
	 * onError gets the server's title and message.
	 */
	interface Callback {
		void onDone();
		void onError(String title, String message);
	}

}
