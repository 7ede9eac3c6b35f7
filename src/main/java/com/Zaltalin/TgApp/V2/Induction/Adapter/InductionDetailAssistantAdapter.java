/*
 * Feeds a RecyclerView showing one task's induction booking screen: four fixed rows (title,
 * description, status message, date pickers) followed by one row per available time slot.
 * getItemViewType and onBindViewHolder both split rows by position: positions 0-3 go to the fixed
 * holders, and each later position maps to a slot at position minus fixedItemCount. The task's
 * state selects the message text, the pickers' visibility and each slot's action label. A date
 * chosen in either picker is set on both pickers and sent to dateListener; a tap on a slot's
 * button goes to clickListener with that slot and the task.
 */
package com.Zaltalin.TgApp.V2.Induction.Adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Induction.Data.AvailableTimes;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;
import com.Zaltalin.TgApp.FormattedDate;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.ViewStyler;
import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.DateSelectListener;
import com.Zaltalin.TgApp.TimeSlotClickListener;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Date;

public class InductionDetailAssistantAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Positions 0-3 each carry one fixed type, and every later position is a task row; see
     * getItemViewType.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_DESCRIPTION = 1;
    private static final int TYPE_MESSAGE = 2;
    private static final int TYPE_DATEPICKER = 3;
    private static final int TYPE_TASK = 4;
    /**
     * Obtained once from the context and applied to the text views of each holder as it is
     * created.
     */
    private final ViewStyler textStyler;

    // Número de vistas fijas antes de la lista de horarios (header, descripción, mensaje, datepicker)
    private int fixedItemCount = 4;
    /**
     * Used for inflation and string lookups; DatePickerHolder casts it to AppCompatActivity, so it
     * must be one.
     */
    private Context context;
    /**
     * Backs the task rows and must be non-null, because getItemCount reads its size.
     */
    private ArrayList<AvailableTimes> availableTimes;
    private Task task;
    private Bundle savedState;
    private DateSelectListener dateListener;
    /**
     * Adapter-wide flag, so only the first DatePickerHolder this adapter constructs runs
     * initPickers.
     */
    private boolean dateInitialized;
    private TimeSlotClickListener clickListener;

    /**
     * Only stores its arguments; nothing is inflated until RecyclerView asks for holders.
     * savedState reaches the week selector when the first date picker row is built.
     */
    public InductionDetailAssistantAdapter(Context context, Task task, Bundle savedState,
                                           ArrayList<AvailableTimes> availableTimes, @NonNull DateSelectListener dateListener,
                                           @NonNull TimeSlotClickListener clickListener) {
        this.context = context;
        textStyler = ActivityUtils.getViewStyler(context);
        this.task = task;
        this.savedState = savedState;
        this.availableTimes = availableTimes;
        this.dateListener = dateListener;
        this.clickListener = clickListener;
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title) TextView tv_title;

        public HeaderHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching binding class; it must run before
            // applyStyle, which would otherwise receive null.
            ButterKnife.bind(this, itemView);

            textStyler.applyStyle(tv_title);
        }

        public void bindHeader(Task task) {
            // Reads the adapter's task field rather than the parameter; onBindViewHolder passes
            // that same field, so both hold the same object.
            tv_title.setText(InductionDetailAssistantAdapter.this.task.getName().toUpperCase());
        }
    }

    public class DescriptionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_description) TextView tv_description;

        public DescriptionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            textStyler.applyStyle(tv_description);
        }

        public void bindDescription(Task task) {
            tv_description.setText(task.getDescription());
        }
    }

    public class MessageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_message) TextView tv_message;
        private AvailableTimes availableTime;
        private String[] messageArgs;

        public MessageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            textStyler.applyStyle(tv_message);
        }

        public void bindMessage(ArrayList<AvailableTimes> availableTimes, Task task, int position) {
            // State 0 shows the fixed availability text; any other state reads element 0 of
            // availableTimes, so the list must be non-empty then.
            if (task.getState() == 0) {
                tv_message.setText(context.getResources().
                        getString(R.string.txt_message_assistant_induction_availability));
            } else {
                availableTime = availableTimes.get(0);
                // The first slot's ISO date string is parsed, reformatted in the default zone and
                // split into a two-slot array; only slot 0 fills the cancel message.
                messageArgs = AppUtils.splitDateTime(AppUtils.formatDateInDefaultZone
                                (AppUtils.parseIsoDateTime(availableTime.getDate())),
                        new String[2]);
                tv_message.setText(context.getResources().
                        getString(R.string.txt_message_assistant_induction_cancel, messageArgs[0]));
            }
        }
    }

    public class DatePickerHolder extends RecyclerView.ViewHolder
            implements CalendarWeekSelector.DateSelectedListener, DateSelector.DateChangeListener {

        @BindView(R.id.dateselector) DateSelector dateselector;
        @BindView(R.id.calendarweek) CalendarWeekSelector calendarweek;

        private Date selectedDate;
        private Bundle savedState;

        public DatePickerHolder(View itemView, Bundle savedState) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.savedState = savedState;

            // Skipped when another DatePickerHolder from this adapter has already set the flag.
            if (!dateInitialized) {
                initPickers();
            }
        }

        public void updateVisibility(Task task) {
            // Only state 1 hides the pickers; other states leave their visibility unchanged.
            if (task.getState() == 1) {
                dateselector.setVisibility(View.GONE);
                calendarweek.setVisibility(View.GONE);
            }
        }

        private void initPickers() {
            dateInitialized = true;

            dateselector.setListener(this);
            dateselector.setMovementLimitToCurrentDate(false);

            calendarweek.setListener(this);
            calendarweek.hideCalendarButton();
            // The week selector gets the saved Bundle and the activity's fragment manager; the
            // cast throws unless context is an AppCompatActivity.
            calendarweek.initialize(savedState,
                    ((AppCompatActivity) context).getSupportFragmentManager());

        }

        @Override
        public void onDateSelected(FormattedDate date) {
            // Both picker callbacks record the date and route it through applyDate, so a change in
            // either picker also updates the other.
            selectedDate = date.getDate();
            applyDate(date.getDate(), false);
        }

        @Override
        public void onDateSelected(Date date) {
            selectedDate = date;
            applyDate(date, false);
        }

        private void setPickerDate(Date date) {
            dateselector.setDate(date);
        }

        private void setWeekSelectorDate(Date date) {
            calendarweek.setDate(date);
        }

        /**
         * Sets the same date on both pickers to keep them in step, then reports it with a null
         * view and publishDate false.
         */
        private void applyDate(Date date, boolean publishDate) {
            setPickerDate(date);
            setWeekSelectorDate(date);
            dateListener.onDateClick(null, date, publishDate);
        }
    }

    public class TaskHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tv_hour) TextView tv_hour;
        @BindView(R.id.tv_duration) TextView tv_duration;
        @BindView(R.id.tv_title) TextView tv_title;
        @BindView(R.id.container_button) RelativeLayout container_button;
        @BindView(R.id.tv_action) TextView tv_action;
        @BindView(R.id.tv_room) TextView tv_room;

        private Task task;
        private AvailableTimes availableTime;

        public TaskHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            textStyler.applyStyle(tv_hour);
            textStyler.applyStyle(tv_duration);
            textStyler.applyStyle(tv_title);
            textStyler.applyStyle(tv_room);
            textStyler.applyStyle(tv_action);
            container_button.setOnClickListener(this);
        }

        public void bindTask(ArrayList<AvailableTimes> availableTimes, Task task, int position) {
            this.task = task;
            // Task rows come after the fixed rows: with fixedItemCount 4, position 4 reads index 0
            // and position 6 reads index 2.
            availableTime = availableTimes.get(position - fixedItemCount);
            tv_title.setText(availableTime.getName().toUpperCase() + " " + availableTime.getLastName().toUpperCase());
            // A failed conversion is only logged, and tv_hour keeps whatever text it already held.
            try {
                tv_hour.setText(AppUtils.convertDateFormatUtc(availableTime.getHour(), AppUtils.isoDateTimeFormat, AppUtils.timeFormat));
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
            // A duration of 30, for example, shows 30 followed by the upper-cased minutes string.
            tv_duration.setText(String.valueOf(availableTime.getDuration()) + " " + context.getResources().getString(R.string.txt_minutes).toUpperCase());
            // Without a room, tv_room is not set and keeps its earlier text.
            if(availableTime.getRoom() != null) {
                tv_room.setText(availableTime.getRoom().getRoom().toUpperCase());
            }
            // State 1 offers cancelling the booking; every other state offers setting an
            // appointment.
            if(task.getState() == 1) {
                tv_action.setText(context.getResources().getString(R.string.txt_cancel_booking).toUpperCase());
            } else{
                tv_action.setText(context.getResources().getString(R.string.txt_set_appointment).toUpperCase());
            }
        }

        @Override
        public void onClick(View view) {
            // Passes the slot and task from the last bindTask; both are null if the button is
            // tapped before any bind.
            clickListener.onTimeClick(view, availableTime, task);
        }
    }


    /**
     * Replaces the list and rebinds every row, since the message row also reads from it.
     */
    public void setAvailableTimes(ArrayList<AvailableTimes> availableTimes) {
        this.availableTimes = availableTimes;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Each view type inflates its own layout without attaching it to parent, as RecyclerView
        // requires.
        switch (viewType) {
            case TYPE_HEADER:
                view = LayoutInflater.from(context).inflate(R.layout.item_induction_assistant_header, parent, false);
                return new HeaderHolder(view);
            case TYPE_DESCRIPTION:
                view = LayoutInflater.from(context).inflate(R.layout.item_induction_detail_assistant_description, parent, false);
                return new DescriptionHolder(view);
            case TYPE_MESSAGE:
                view = LayoutInflater.from(context).inflate(R.layout.item_induction_detail_assistant_message, parent, false);
                return new MessageHolder(view);
            case TYPE_DATEPICKER:
                view = LayoutInflater.from(context).inflate(R.layout.item_induction_detail_assistant_datepicker, parent, false);
                return new DatePickerHolder(view, savedState);
            case TYPE_TASK:
                view = LayoutInflater.from(context).inflate(R.layout.item_induction_detail_assistant_task, parent, false);
                return new TaskHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions 1-3 are compared with the type constants, whose values equal those positions;
        // anything past 3 is bound as a task row.
        if (position == 0) {
            ((HeaderHolder) holder).bindHeader(task);
        } else if (position == TYPE_DESCRIPTION) {
            ((DescriptionHolder) holder).bindDescription(task);
        } else if (position == TYPE_MESSAGE) {
            ((MessageHolder) holder).bindMessage(availableTimes, task, position);
        } else if (position == TYPE_DATEPICKER) {
            ((DatePickerHolder) holder).updateVisibility(task);
        } else {
            ((TaskHolder) holder).bindTask(availableTimes, task, position);
        }
    }

    @Override
    public int getItemCount() {
        // The fixed rows plus one per slot: three slots give seven rows, and an empty list still
        // shows the four fixed rows.
        return availableTimes.size() + fixedItemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with onBindViewHolder's casts, because a holder of the wrong class at a
        // position would make that cast throw.
        if (position == 0) {
            return TYPE_HEADER;
        }
        if (position == 1) {
            return TYPE_DESCRIPTION;
        }
        if (position == 2) {
            return TYPE_MESSAGE;
        }
        if (position == 3) {
            return TYPE_DATEPICKER;
        } else {
            return TYPE_TASK;
        }
    }

}
