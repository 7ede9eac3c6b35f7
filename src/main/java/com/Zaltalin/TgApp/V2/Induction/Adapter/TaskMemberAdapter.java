/*
 * Lists tasks in a RecyclerView between a header row and a closing description row. Each task row
 * shows the title, plus a subtitle and a check box or calendar icon chosen by the task's status. A
 * tap goes to the TaskClickListener given at construction, with the row position and the task. The
 * header and description holders are given no data; they only set fonts.
 */
package com.Zaltalin.TgApp.V2.Induction.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Induction.Data.Task;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.ViewStyler;
import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.TaskClickListener;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class TaskMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ViewStyler fontHelper;
    private Context context;

    private ArrayList<Task> tasks;
    private TaskClickListener listener;

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_TASK = 1;
    private static final int TYPE_DESCRIPTION = 2;

    /**
     * Number of rows before the first task, the header; the position minus this value is the task
     * index.
     */
    private int positionOffset = 1;

    public TaskMemberAdapter(Context context, ArrayList<Task> tasks, @NonNull TaskClickListener listener) {
        this.context = context;
        this.fontHelper = ActivityUtils.getViewStyler(context);
        this.tasks = tasks;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case TYPE_HEADER: {
                View v = LayoutInflater.from(context).inflate(R.layout.item_induction_assistant_header,
                        parent, false);

                return new HeaderHolder(v);
            }
            case TYPE_TASK: {
                View v = LayoutInflater.from(context).inflate(R.layout.item_induction_assistant_check,
                        parent, false);

                return new ViewHolder(v);
            }
            case TYPE_DESCRIPTION: {
                View v = LayoutInflater.from(context).inflate(R.layout.item_induction_assistant_description,
                        parent, false);

                return new DescriptionHolder(v);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The header row takes no data.
        if (position == 0) {
            return;
        }

        try {
            // Example: position 2 maps to tasks.get(1). The try block logs any failure instead of
            // letting it reach the RecyclerView.
            Task task = tasks.get(position - positionOffset);
            ((ViewHolder) holder).bind(task);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public int getItemCount() {
        // The tasks plus one header row and one description row. Example with 3 tasks: 5 rows,
        // with 0 the header, 1 to 3 the tasks and 4 the description.
        return tasks.size() + 1 + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }

        // Only the last position, tasks.size() + 1, is greater than the task count, so exactly one
        // description row follows the tasks.
        if (position > tasks.size()) {
            return TYPE_DESCRIPTION;
        }

        return TYPE_TASK;
    }

    /**
     * Task row: fonts and the click listener are set once per holder, and bind stores the task
     * that a later tap reports.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_subtitle)
        TextView tv_subtitle;
        @BindView(R.id.check_button)
        CheckBox check_button;
        @BindView(R.id.iv_calendar)
        ImageView iv_calendar;

        private Task task;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            ViewStyler fontHelper = TaskMemberAdapter.this.fontHelper;
            fontHelper.applyFont(tv_title);
            fontHelper.applyFont(tv_subtitle);
            itemView.setOnClickListener(this);
        }

        public void bind(Task task) {
            this.task = task;

            tv_title.setText(task.getTitle());
            // Status 0 is pending, 1 is assigned and 2 is done. The status views are reset first,
            // then changed only for statuses 1 and 2.
            iv_calendar.setVisibility(View.GONE);
            check_button.setVisibility(View.VISIBLE);
            check_button.setChecked(false);
            // Each status shows its own date, converted from AppUtils.isoDateFormat to
            // AppUtils.dateFormatDmy, inside its own string resource.
            if (task.getStatus() == 0) {
                tv_subtitle.setText(context.getResources().getString(R.string.txt_pending_task,
                        AppUtils.convertDateFormat(task.getPendingDate(), AppUtils.isoDateFormat, AppUtils.dateFormatDmy)));
            } else if (task.getStatus() == 1) {
                // Assigned tasks swap the check box for the calendar icon.
                iv_calendar.setVisibility(View.VISIBLE);
                check_button.setVisibility(View.GONE);
                tv_subtitle.setText(context.getResources().getString(R.string.txt_assigned_task,
                        AppUtils.convertDateFormat(task.getAssignedDate(), AppUtils.isoDateFormat, AppUtils.dateFormatDmy)));
            } else if (task.getStatus() == 2) {
                check_button.setChecked(true);
                tv_subtitle.setText(context.getResources().getString(R.string.txt_task_done,
                        AppUtils.convertDateFormat(task.getDoneDate(), AppUtils.isoDateFormat, AppUtils.dateFormatDmy)));
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition counts the header, so the first task arrives as 1; the task
            // object is passed alongside it.
            TaskMemberAdapter.this.listener.onTaskClick(v, getAdapterPosition(), task);
        }
    }

    /**
     * Closing row after the tasks; it has no bind method and only applies fonts to its title and
     * description.
     */
    public class DescriptionHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_description)
        TextView tv_description;

        public DescriptionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            fontHelper.applyFont(tv_title);
            fontHelper.applyFont(tv_description);
        }
    }

    /**
     * Top row at position 0; it only applies the font to its title.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            fontHelper.applyFont(tv_title);
        }
    }
}
