/*
 * Contract only: the init methods set up the toolbar, views, listeners and list, and the rest
 * toggle the loading, empty and list states, show tasks, open one task or refresh.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Induction.Data.Task;

import java.util.ArrayList;

/**
 * View of the induction assistant's task list, driven by TaskListPresenterImpl.
 */
public interface InductionAssistantView {

    void initToolbar();

    void initViews();

    void initListeners();

    void initList();

    void showLoading();

    void hideLoading();

    void showEmptyView();

    void hideEmptyView();

    void showTasks(ArrayList<Task> tasks);

    void showList();

    void openTask(Task task);

    void refresh();
}
