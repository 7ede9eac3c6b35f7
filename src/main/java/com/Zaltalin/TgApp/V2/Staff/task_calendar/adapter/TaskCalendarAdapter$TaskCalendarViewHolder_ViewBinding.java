/*
 * Fills the fourteen view fields of a task calendar row holder from its row view by id, and clears
 * them again on unbind. The class name joins the outer and nested class names with a dollar sign,
 * matching the nested holder's binary name. It sits in the same package because the holder and its
 * fields are package-private.
 */
package com.Zaltalin.TgApp.V2.Staff.task_calendar.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class TaskCalendarAdapter$TaskCalendarViewHolder_ViewBinding implements Unbinder {
    private TaskCalendarAdapter.TaskCalendarViewHolder target;

    @UiThread
    public TaskCalendarAdapter$TaskCalendarViewHolder_ViewBinding(TaskCalendarAdapter.TaskCalendarViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the field if the id is missing from the
        // row or the view has another type. So item_task_calendar_fragment_v2 must keep every one
        // of these ids, with TextView for all but the state view.
        target.taskNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_task_calendar_task_name, "field 'taskNameTextView'", TextView.class);
        target.clientNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_task_calendar_client_name, "field 'clientNameTextView'", TextView.class);
        target.employeeNameTextView = Utils.findRequiredViewAsType(source, R.id.textView_task_calendar_employee_name, "field 'employeeNameTextView'", TextView.class);
        target.startTimeTextView = Utils.findRequiredViewAsType(source, R.id.textView_task_calendar_start_time_value, "field 'startTimeTextView'", TextView.class);
        target.endTimeTextview = Utils.findRequiredViewAsType(source, R.id.textView_task_calendar_end_time_value, "field 'endTimeTextview'", TextView.class);
        target.taskLabelTextview = Utils.findRequiredViewAsType(source, R.id.textview_task_calendar_task_label, "field 'taskLabelTextview'", TextView.class);
        target.clientLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_task_calendar_client_label, "field 'clientLabelTextView'", TextView.class);
        target.employeeLabelTextview = Utils.findRequiredViewAsType(source, R.id.textview_task_calendar_employee_label, "field 'employeeLabelTextview'", TextView.class);
        target.startTimeLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_task_calendar_start_time_label, "field 'startTimeLabelTextView'", TextView.class);
        target.endTimeLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_task_calendar_end_time_label, "field 'endTimeLabelTextView'", TextView.class);
        target.hourLabelTextView = Utils.findRequiredViewAsType(source, R.id.textview_task_calendar_label_hour, "field 'hourLabelTextView'", TextView.class);
        target.hourTextView = Utils.findRequiredViewAsType(source, R.id.textview_task_calendar_hour, "field 'hourTextView'", TextView.class);
        target.minutesTextView = Utils.findRequiredViewAsType(source, R.id.textview_task_calendar_minutes, "field 'minutesTextView'", TextView.class);
        // stateTaskView only needs a background color, so it is found as a plain View with no
        // cast.
        target.stateTaskView = Utils.findRequiredView(source, R.id.view_task_calendar_color_state, "field 'stateTaskView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskCalendarAdapter.TaskCalendarViewHolder target = this.target;
        // Nulling target first means a repeated unbind fails fast with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the row's views.
        target.taskNameTextView = null;
        target.clientNameTextView = null;
        target.employeeNameTextView = null;
        target.startTimeTextView = null;
        target.endTimeTextview = null;
        target.taskLabelTextview = null;
        target.clientLabelTextView = null;
        target.employeeLabelTextview = null;
        target.startTimeLabelTextView = null;
        target.endTimeLabelTextView = null;
        target.hourLabelTextView = null;
        target.hourTextView = null;
        target.minutesTextView = null;
        target.stateTaskView = null;
    }
}
