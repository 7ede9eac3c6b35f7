/*
 * Asks the member to confirm cancelling a booking. onCreate reads both extras, creates the
 * presenter, binds the views and sets up the toolbar, then calls onScheduled to fill the message;
 * onScheduled needs tv_message, so it has to come after bindViews. A tap on yes sends the booking
 * and its task to presenter.onScheduleTask, and the presenter answers through onConfirm or
 * onCancel. The presenter's onLoaded is called in onDestroy.
 */
package com.Zaltalin.TgApp.V2.Induction.View.Activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.ScheduleListener;
import com.Zaltalin.TgApp.ScheduleTaskPresenter;
import com.Zaltalin.TgApp.ScheduleTaskView;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Induction.Data.ScheduleTask;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;
import com.proyecto.mygofit.R;

/**
 * Asks the member to confirm cancelling the booked appointment of an induction task; the booking
 * arrives as the "SCHEDULE_TASK" extra and its task as "TASK". Yes cancels it through
 * ScheduleTaskPresenter, no closes the screen.
 */
public class ConfirmCancelBookingTask extends TgBaseActivity implements ScheduleTaskView,
        ScheduleListener.Callback, View.OnClickListener {

    private Toolbar toolbar;
    private TextView tv_message;
    private Button btn_yes;
    private Button btn_no;

    /**
     * Both stay null when the intent has no extras, and onScheduled then shows an empty date.
     */
    private ScheduleTask scheduleTask;
    private Task task;
    private ScheduleListener presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_cancel_booking_task);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            scheduleTask = bundle.getParcelable("SCHEDULE_TASK");
            task = bundle.getParcelable("TASK");
        }
        // The presenter gets this activity as its view; the booking and task are passed later, in
        // onClick, and are also readable through the two getters.
        presenter = new ScheduleTaskPresenter(this);

        bindViews();
        setupToolbar();
        onScheduled();
    }

    @Override
    public ScheduleTask getSelectedScheduleTask() {
        return scheduleTask;
    }

    @Override
    public Task getSelectedTask() {
        return task;
    }

    @Override
    public void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_message = (TextView) findViewById(R.id.tv_message);
        btn_yes = (Button) findViewById(R.id.btn_yes);
        btn_no = (Button) findViewById(R.id.btn_no);
        btn_yes.setOnClickListener(this);
        btn_no.setOnClickListener(this);
    }

    @Override
    public void setupToolbar() {
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, title);
        title.setText(getResources().getString(R.string.txt_my_asisstant));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
    }

    /** Shows which appointment is about to be cancelled. */
    @Override
    public void onScheduled() {
        String date = "";
        if (scheduleTask != null && scheduleTask.getDateTime() != null) {
            // Parses the ISO text, formats it in the device's zone, splits it into two parts using
            // the given two-slot array, and keeps part 0.
            date = AppUtils.splitDateTime(AppUtils.formatDateInDefaultZone(
                    AppUtils.parseIsoDateTime(scheduleTask.getDateTime())), new String[2])[0];
        }
        // The date is the format argument of the message; without a booking it is the empty
        // string.
        tv_message.setText(getResources().getString(R.string.txt_message_assistant_induction_cancel, date));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_yes) {
            ClassApplication.getInstance().logEvent("Evnt_Btn_InductionTask_CancelBooking", null);
            // The button is disabled so a second tap cannot send a second cancel while the first
            // is pending; onCancel enables it again.
            btn_yes.setEnabled(false);
            presenter.onScheduleTask(scheduleTask, task);
        } else if (v.getId() == R.id.btn_no) {
            finish();
        }
    }

    @Override
    public void onConfirm() {
        showMessageRes(R.string.txt_message_assistant_induction_cancelled);
        // RESULT_OK tells a caller that started this screen for a result that the booking is gone;
        // leaving through no sets no result, so the caller gets RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCancel() {
        // Re-enabling the button lets the member try again after a failed cancel.
        btn_yes.setEnabled(true);
        showMessageRes(R.string.txt_message_assistant_induction_cancel_error);
    }

    @Override
    public void showMessage(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessageRes(int resInt) {
        showMessage(getResources().getString(resInt));
    }

    @Override
    public void onDestroy() {
        // The presenter is told before super.onDestroy, so it can stop reporting to this activity.
        presenter.onLoaded();
        super.onDestroy();
    }
}
