/*
 * Presenter contract for the task list: lifecycle, task clicks, refresh and resume.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Induction.Data.Task;

public interface TaskListPresenter
{
    void start();

    void detachView();

    void onTaskClick(int state, Task task);

    void onRefresh();

    void onResume();
}
