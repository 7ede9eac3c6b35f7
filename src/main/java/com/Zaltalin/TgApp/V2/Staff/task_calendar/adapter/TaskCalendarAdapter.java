/*
 * Shows CalendarTask items as RecyclerView rows, on top of BaseListAdapter, which supplies the
 * item list and the inflater. Each row holder is inflated from item_task_calendar_fragment_v2 and
 * gets its fonts once, when it is built. On each bind it copies the title, member and trainer
 * names, the start and end dates, hour, minutes and a state color from the task into its views.
 * Holders are reused across positions, so bind overwrites every value view it sets.
 */
package com.Zaltalin.TgApp.V2.Staff.task_calendar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.BaseListAdapter;
import com.Zaltalin.TgApp.BaseViewHolder;
import com.Zaltalin.TgApp.CalendarTask;
import com.proyecto.mygofit.R;

public class TaskCalendarAdapter extends BaseListAdapter<CalendarTask, TaskCalendarAdapter.TaskCalendarViewHolder> {

    public TaskCalendarAdapter(Context context) {
        super(context);
    }

    @Override
    public TaskCalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateTaskView(parent);
    }

    @Override
    public void onBindViewHolder(TaskCalendarViewHolder holder, int position) {
        // Only positions below getItemCount reach here, so a null item list, which counts as 0,
        // never reaches get.
        holder.bind(getItems().get(position), position);
    }

    private TaskCalendarViewHolder inflateTaskView(ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // without adding it there; the RecyclerView attaches it itself.
        return new TaskCalendarViewHolder(getInflater().inflate(R.layout.item_task_calendar_fragment_v2, parent, false));
    }

    @Override
    public int getItemCount() {
        return getItems() != null ? getItems().size() : 0;
    }

    /**
     * Static and package-private; its fields are package-private too, so the binding class in this
     * package can assign them.
     */
    static class TaskCalendarViewHolder extends BaseViewHolder<CalendarTask> {

        @BindView(R.id.textView_task_calendar_task_name)
        TextView taskNameTextView;
        @BindView(R.id.textView_task_calendar_client_name)
        TextView clientNameTextView;
        @BindView(R.id.textView_task_calendar_employee_name)
        TextView employeeNameTextView;
        @BindView(R.id.textView_task_calendar_start_time_value)
        TextView startTimeTextView;
        @BindView(R.id.textView_task_calendar_end_time_value)
        TextView endTimeTextview;
        @BindView(R.id.textview_task_calendar_task_label)
        TextView taskLabelTextview;
        @BindView(R.id.textview_task_calendar_client_label)
        TextView clientLabelTextView;
        @BindView(R.id.textview_task_calendar_employee_label)
        TextView employeeLabelTextview;
        @BindView(R.id.textview_task_calendar_start_time_label)
        TextView startTimeLabelTextView;
        @BindView(R.id.textview_task_calendar_end_time_label)
        TextView endTimeLabelTextView;
        @BindView(R.id.textview_task_calendar_label_hour)
        TextView hourLabelTextView;
        @BindView(R.id.textview_task_calendar_hour)
        TextView hourTextView;
        @BindView(R.id.textview_task_calendar_minutes)
        TextView minutesTextView;
        @BindView(R.id.view_task_calendar_color_state)
        View     stateTaskView;

        public TaskCalendarViewHolder(View itemView) {
            super(itemView);
            // applyFonts dereferences the bound fields, so they must already be set when the base
            // constructor returns. Fonts are applied once here rather than on every bind.
            applyFonts();
        }

        @Override
        public void bind(CalendarTask data, int position) {
            taskNameTextView.setText(data.getTitle());
            clientNameTextView.setText(data.getMemberName());
            employeeNameTextView.setText(data.getTrainerName());
            startTimeTextView.setText(data.getFormattedDate());
            endTimeTextview.setText(data.getFormattedEndDate());
            // String.valueOf turns whatever the padded getters return into text for the hour and
            // minute views.
            hourTextView.setText(String.valueOf(data.getHourPadded()));
            minutesTextView.setText(String.valueOf(data.getMinutePadded()));
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // getColor must give a form such as #RRGGBB or a color name it knows.
            stateTaskView.setBackgroundColor(Color.parseColor(data.getColor()));
        }

        private void applyFonts() {
            // Covers all thirteen TextViews, labels included, since labels are never rebound;
            // stateTaskView is a plain View and only takes a color.
            AppUtils.applyTradeGothic(itemView.getContext(), taskNameTextView);
            AppUtils.applyTradeGothic(itemView.getContext(), clientNameTextView);
            AppUtils.applyTradeGothic(itemView.getContext(), employeeNameTextView);
            AppUtils.applyTradeGothic(itemView.getContext(), startTimeTextView);
            AppUtils.applyTradeGothic(itemView.getContext(), endTimeTextview);
            AppUtils.applyTradeGothic(itemView.getContext(), taskLabelTextview);
            AppUtils.applyTradeGothic(itemView.getContext(), clientLabelTextView);
            AppUtils.applyTradeGothic(itemView.getContext(), employeeLabelTextview);
            AppUtils.applyTradeGothic(itemView.getContext(), startTimeLabelTextView);
            AppUtils.applyTradeGothic(itemView.getContext(), endTimeLabelTextView);
            AppUtils.applyTradeGothic(itemView.getContext(), hourLabelTextView);
            AppUtils.applyTradeGothic(itemView.getContext(), hourTextView);
            AppUtils.applyTradeGothic(itemView.getContext(), minutesTextView);
        }
    }
}
