package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Induction.Data.ScheduleTask;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;

/**
 * Listener to handle task booking cancel requests.
 */
public interface ScheduleListener {

	/**
	 * onLoaded is used to cancel pending requests.
	 */
	void onLoaded();
	void onScheduleTask(ScheduleTask task, Task item);

	interface Callback {
		void onCancel();
		void onConfirm();
	}

}
