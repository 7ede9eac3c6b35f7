/*
 * Shows the booking screen for one induction task. It reads the task from the launching intent and
 * hands it to a TaskBookingPresenterImpl, then acts as that presenter's view through the
 * InductionListener callbacks. Once the presenter reports available times, a list adapter is
 * built: a date click asks the presenter for that date's availability, and a time click asks it to
 * book the slot. A booking or calendar step opens a follow-up screen with request code 0, and any
 * result for that code also closes this screen.
 */
package com.Zaltalin.TgApp.V2.Induction.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.SendCalendarData;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Activity.SaveEventCalendarActivity;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Induction.Adapter.InductionDetailAssistantAdapter;
import com.Zaltalin.TgApp.V2.Induction.Data.AvailableTimes;
import com.Zaltalin.TgApp.V2.Induction.Data.ScheduleTask;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;
import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.DateSelectListener;
import com.Zaltalin.TgApp.InductionListener;
import com.Zaltalin.TgApp.TaskBookingPresenter;
import com.Zaltalin.TgApp.TaskBookingPresenterImpl;
import com.Zaltalin.TgApp.TimeSlotClickListener;
import com.Zaltalin.TgApp.ViewStyler;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Date;

public class InductionDetailAssistantActivity extends TgBaseActivity implements InductionListener {

    @BindView(R.id.view)
    CoordinatorLayout view;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Null until onTimesLoaded runs, and onTimesUpdated dereferences it without a check.
     */
    private InductionDetailAssistantAdapter adapter;
    /**
     * Taken from the "TASK" extra, and stays null when the intent carries no extras at all.
     */
    private Task task;
    /**
     * Kept from onCreate because the adapter that needs it is only built later, when the presenter
     * delivers times; it is null on a fresh launch.
     */
    private Bundle savedState;
    private TaskBookingPresenter presenter;

    /**
     * Puts t under the "TASK" key that onCreate reads back; t must implement Parcelable, otherwise
     * the cast throws ClassCastException before any intent is sent.
     */
    public static void start(Context context, Object t) {
        Intent intent = new Intent(context, InductionDetailAssistantActivity.class);
        intent.putExtra("TASK", (Parcelable) t);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_induction_detail_assistant);
        // Stored rather than used here, since no adapter exists yet at this point.
        savedState = savedInstanceState;

        ClassApplication.getInstance().logEvent("View_InductionTaskSchedule", null);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            task = bundle.getParcelable("TASK");
        }

        presenter = new TaskBookingPresenterImpl(this);
        // The presenter receives the task straight away, even when it is null because the extras
        // were missing.
        presenter.selectTask(task);
    }

    @Override
    public void bindViews() {
        // Fills the @BindView fields, so it must run after setContentView and before any bound
        // view is touched.
        ButterKnife.bind(this, this);
    }

    @Override
    public void setupToolbar() {
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, title);
        title.setText(getResources().getString(R.string.txt_my_asisstant));
        title.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setupWindow() {
        ActivityUtils.configureWindow(this);
        ViewStyler.applyStyle(view);
    }

    @Override
    public void onTimesLoaded(ArrayList<AvailableTimes> availableTimes) {
        // Each call builds a new layout manager and adapter, replacing whatever list was shown
        // before.
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InductionDetailAssistantAdapter(this, task, savedState, availableTimes, new DateSelectListener() {
            @Override
            public void onDateClick(View view, Date date, boolean visibility) {
                // Reads the task field at click time, so each date lookup uses the id of the task
                // this screen was opened with.
                presenter.loadAvailabilitiesForDate(task.getIdTask(), date, visibility);
            }
        }, new TimeSlotClickListener() {
            @Override
            public void onTimeClick(View view, AvailableTimes availableTimes, Task task) {
                ClassApplication.getInstance().logEvent("Evnt_Btn_ScheduleMeeting", null);
                // Books with the task handed in by the adapter, which shadows the activity's task
                // field inside this callback.
                presenter.bookTimeSlot(availableTimes, task);
            }
        });
        recycler_view.setAdapter(adapter);
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setHasFixedSize(false);
    }

    @Override
    public void onTimesUpdated(ArrayList<AvailableTimes> availableTimes) {
        // Only valid after onTimesLoaded; if the presenter calls this first, adapter is null and
        // this throws NullPointerException.
        adapter.setAvailableTimes(availableTimes);
    }

    // Shows the progress indicator
    @Override
    public void showProgress() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    // Hides the progress indicator
    @Override
    public void hideProgress() {
        // GONE also frees the bar's layout space, unlike INVISIBLE.
        pb_sync.setVisibility(View.GONE);
    }

    @Override
    public void onCalendarSent(SendCalendarData sendCalendarData) {
        try {
            Intent intent = new Intent(InductionDetailAssistantActivity.this, SaveEventCalendarActivity.class);
            intent.putExtra("CALENDAR_DATA", sendCalendarData);
            // Request code 0 routes the child's result to onActivityResult, which then finishes
            // this screen; a failure to launch is only logged.
            startActivityForResult(intent, 0);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onError(String error) {
        try {
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onTaskScheduled(ScheduleTask scheduleTask, Task task) {
        // Sends both the schedule and the task to the confirmation screen, under the same request
        // code 0 as the calendar screen.
        Intent intent = new Intent(InductionDetailAssistantActivity.this, ConfirmCancelBookingTask.class);
        intent.putExtra("SCHEDULE_TASK", scheduleTask);
        intent.putExtra("TASK", task);
        startActivityForResult(intent, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Closes without setting a result for whoever started this screen.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        try {
            finish();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the base class teardown runs.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Whatever resultCode either child returns, this screen finishes, so the user goes
            // back past it to the screen before.
            case 0: {
                finish();
            }
        }
    }

}
