/*
 * Loads calendar tasks for a date and reports them, or a failure, to a TasksListener; a load can
 * be cancelled.
 */
package com.Zaltalin.TgApp;

import java.util.Date;
import java.util.List;

public interface TaskLoader {
    void loadTasks(TaskLoader.TasksListener listener, Date date);

    void cancelLoad();

    interface TasksListener {
        void onTasksLoaded(List<CalendarTask> tasks);

        void onTasksError();
    }
}
