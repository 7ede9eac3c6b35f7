/*
 * Presenter for the member's task list, acting as the callback of a TaskListLoaderImpl. start only
 * sets up the view; tasks are fetched in onResume, so each resume reloads the list behind a
 * loading indicator. Each result ends in either the task list or the empty view.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Induction.Data.Task;

import java.util.ArrayList;

public class TaskListPresenterImpl implements TasksContract.Callback, TaskListPresenter
{
    private TasksContract useCase;
    private InductionAssistantView view;


    public TaskListPresenterImpl(InductionAssistantView view)
    {
        this.view = view;
        useCase = new TaskListLoaderImpl(this);
    }

    @Override
    public void start()
    {
        if (view != null && useCase != null)
        {
            view.initToolbar();
            view.initViews();
            view.initListeners();
            view.initList();
        }
    }

    @Override
    public void detachView()
    {
        if (view != null)
        {
            view = null;
        }

        if (useCase != null)
        {
            useCase.stop();
            useCase = null;
        }
    }

    /**
     * Tasks in state 0 and state 1 both open the task; any other state is ignored.
     */
    @Override
    public void onTaskClick(int taskType, Task task)
    {
        if (view != null)
        {
            if (task.getState() == 0)
            {
                view.openTask(task);
            }
            else if (task.getState() == 1)
            {
                view.openTask(task);
            }
        }
    }

    /**
     * Refresh is left to the view; this presenter does not fetch here.
     */
    @Override
    public void onRefresh()
    {
        if (view != null)
        {
            view.refresh();
        }
    }

    @Override
    public void onResume()
    {
        if (view != null && useCase != null)
        {
            view.showLoading();
            useCase.start();
        }
    }

    @Override
    public void onTasksLoaded(ArrayList<Task> tasks)
    {
        if (view != null)
        {
            view.hideLoading();

            // A non-empty result hides the empty view before showing the list; an empty one shows
            // the empty view and does not call showTasks.
            if (tasks.size() > 0)
            {
                view.hideEmptyView();
                view.showTasks(tasks);
                view.showList();
            }
            else
            {
                view.showEmptyView();
            }
        }
    }

    @Override
    public void onTasksError()
    {
        if (view != null)
        {
            view.hideLoading();
            view.showEmptyView();
        }
    }
}
