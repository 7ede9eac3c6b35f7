package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Induction.Data.Task;

import java.util.ArrayList;

/**
 * Contract interface between view and presenter
 */
public interface TasksContract {

	void start();
	void stop();

	/**
	 * onTasksLoaded carries the loaded task list.
	 */
	interface Callback {
		void onTasksError();
		void onTasksLoaded(ArrayList<Task> tasks);
	}

}
