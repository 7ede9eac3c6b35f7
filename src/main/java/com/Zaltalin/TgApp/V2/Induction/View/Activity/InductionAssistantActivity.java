/*
 * Lists the member's induction tasks and opens the booking screen for one. onCreate only creates
 * TaskListPresenterImpl and calls start; the view setup methods initToolbar, initViews,
 * initListeners and initList are never called by this class, so the view fields stay null until
 * those callbacks run. Data loads through presenter.onResume, both on each resume and after a
 * swipe refresh. Task taps go to the presenter, which answers with openTask. The presenter is
 * detached in onDestroy.
 */
package com.Zaltalin.TgApp.V2.Induction.View.Activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.InductionAssistantView;
import com.Zaltalin.TgApp.TaskClickListener;
import com.Zaltalin.TgApp.TaskListPresenter;
import com.Zaltalin.TgApp.TaskListPresenterImpl;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Induction.Adapter.TaskMemberAdapter;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

/**
 * The member's induction assistant: the list of induction tasks; a task opens its booking screen.
 * Started from the user section when the member has an active assistant.
 */
public class InductionAssistantActivity extends TgBaseActivity implements InductionAssistantView,
        SwipeRefreshLayout.OnRefreshListener {

    private Toolbar toolbar;
    private ProgressBar pb_sync;
    private RecyclerView recycler_view;
    private TextView tv_empty;
    private SwipeRefreshLayout swipe_container;

    private TaskListPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_induction_assistant);

        ClassApplication.getInstance().logEvent("View_InductionAssistant", null);

        presenter = new TaskListPresenterImpl(this);
        // Runs before onResume, so start can set up the views before the first presenter.onResume
        // load.
        presenter.start();
    }

    @Override
    public void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, title);
        title.setText(getResources().getString(R.string.txt_my_asisstant));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void initViews() {
        pb_sync = (ProgressBar) findViewById(R.id.pb_sync);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        swipe_container = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
    }

    @Override
    public void initListeners() {
        swipe_container.setOnRefreshListener(this);
    }

    @Override
    public void initList() {
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // The list's size may change with its content, so RecyclerView re-measures it.
        recycler_view.setHasFixedSize(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onRefresh() {
        presenter.onRefresh();
    }

    @Override
    public void refresh() {
        // Stops the swipe spinner first, then reloads through the same onResume path a screen
        // resume uses.
        swipe_container.setRefreshing(false);
        presenter.onResume();
    }

    @Override
    public void showLoading() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        pb_sync.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        // The empty state hides the list; hideEmptyView only hides the text, so leaving it also
        // needs showList.
        recycler_view.setVisibility(View.GONE);
        tv_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        tv_empty.setVisibility(View.GONE);
    }

    @Override
    public void showTasks(ArrayList<Task> tasks) {
        // A new adapter is built on every call over a copy of the list, so later changes to the
        // caller's list do not reach the screen.
        recycler_view.setAdapter(new TaskMemberAdapter(this, new ArrayList<>(tasks), new TaskClickListener() {
            @Override
            public void onTaskClick(View view, int selectedIndex, Task item) {
                // The task's state is passed separately from the task; the presenter decides from
                // it whether to call openTask.
                presenter.onTaskClick(item.getState(), item);
            }
        }));
    }

    @Override
    public void showList() {
        recycler_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void openTask(Task task) {
        InductionDetailAssistantActivity.start(this, task);
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home closes the screen directly, without going through the presenter.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
