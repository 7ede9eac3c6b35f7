package com.Zaltalin.TgApp.V2.Common.Component;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.proyecto.mygofit.R;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * A row of seven day toggles that starts at firstDayOfWeek. Selections are stored as Calendar day
 * constants, not as view positions.
 */
public class DaysOfWeekSelector extends LinearLayout {

    public static final int DEFAULT_FIRST_DAY = Calendar.MONDAY;

    @BindView(R.id.tv_day_1) TextView tv_day_1;
    @BindView(R.id.tv_day_2) TextView tv_day_2;
    @BindView(R.id.tv_day_3) TextView tv_day_3;
    @BindView(R.id.tv_day_4) TextView tv_day_4;
    @BindView(R.id.tv_day_5) TextView tv_day_5;
    @BindView(R.id.tv_day_6) TextView tv_day_6;
    @BindView(R.id.tv_day_7) TextView tv_day_7;

    private String mondayText;
    private String tuesdayText;
    private String wednesdayText;
    private String thursdayText;
    private String fridayText;
    private String saturdayText;
    private String sundayText;

    private int firstDayOfWeek;                             // The first day of the week to be displayed (java.util.Calendar day)
    /**
     * Each Calendar day can be present only once. The listener receives a copy, so callers cannot
     * change this set.
     */
    private final Set<Integer> selectedDays = new HashSet<>();  // A set of the selected days to be displayed, containing java.util.Calendar days

    private OnSelectionListener selectionListener;

    public DaysOfWeekSelector(Context context) {
        super(context);
        setOrientation(VERTICAL);
        init();
    }

    public DaysOfWeekSelector(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DaysOfWeekSelector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public DaysOfWeekSelector(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        this.setOrientation(HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.view_days_of_week_selector, this);
        ButterKnife.bind(this, this);

        getDayTexts();
        firstDayOfWeek = DEFAULT_FIRST_DAY;
        refreshDayViews();
    }

    /**
     * Gets the texts for the label of each day from resources.
     */
    private void getDayTexts() {
        mondayText = getResources().getString(R.string.txt_siglas_lunes);
        tuesdayText = getResources().getString(R.string.txt_siglas_martes);
        wednesdayText = getResources().getString(R.string.txt_siglas_miercoles);
        thursdayText = getResources().getString(R.string.txt_siglas_jueves);
        fridayText = getResources().getString(R.string.txt_siglas_viernes);
        saturdayText = getResources().getString(R.string.txt_siglas_sabado);
        sundayText = getResources().getString(R.string.txt_siglas_domingo);
    }

    /**
     * Updates the texts and properties for the day views.
     */
    private void refreshDayViews() {
        bindDayView(tv_day_1, 0);
        bindDayView(tv_day_2, 1);
        bindDayView(tv_day_3, 2);
        bindDayView(tv_day_4, 3);
        bindDayView(tv_day_5, 4);
        bindDayView(tv_day_6, 5);
        bindDayView(tv_day_7, 6);
    }

    /**
     * Binds a view to a day of the week (java.util.Calendar days).
     *
     * @param view      View to bind.
     * @param dayOffset Offset of every view to the first day of the week.
     */
    private void bindDayView(TextView view, int dayOffset) {
        int weekdayIndex = toWeekdayIndex(dayOffset);
        view.setText(getDayText(weekdayIndex));
        view.setSelected(isDaySelected(weekdayIndex));
    }

    /**
     * Adds the first day of week to the day offset, wrapping around past the last day of the week.
     * Based on (Java Calendar days, starting in Sunday = Calendar.SUNDAY).
     *
     * @param dayOffset Day offset to use.
     * @return The weekday index digit based on Java {@link Calendar} constants.
     */
    private int toWeekdayIndex(int dayOffset) {
        int weekday = firstDayOfWeek + dayOffset;
        // This wraps Calendar days from 1 (SUNDAY) to 7 (SATURDAY). For example, firstDayOfWeek
        // MONDAY (2) plus offset 6 gives 8, which wraps to 1 (SUNDAY). Only one wrap is applied,
        // so it assumes firstDayOfWeek is between 1 and 7.
        if (weekday > 7) {
            weekday = weekday - 7;
        }
        return weekday;
    }

    /**
     * Gets the text the day of the week (Java java.util.Calendar days, starting in Sunday = Calendar.SUNDAY).
     *
     * @param dayOfWeek Day of week to obtain the day text from.
     * @return The day text, or "" if day value not recognized.
     */
    private String getDayText(int dayOfWeek) {
        String text;
        switch (dayOfWeek) {
            case Calendar.MONDAY:
                text = mondayText;
                break;
            case Calendar.TUESDAY:
                text = tuesdayText;
                break;
            case Calendar.WEDNESDAY:
                text = wednesdayText;
                break;
            case Calendar.THURSDAY:
                text = thursdayText;
                break;
            case Calendar.FRIDAY:
                text = fridayText;
                break;
            case Calendar.SATURDAY:
                text = saturdayText;
                break;
            case Calendar.SUNDAY:
                text = sundayText;
                break;
            default:
                text = "";
                break;
        }
        return text;
    }

    /**
     * Checks whether the day of the week corresponds to one of the selected days.
     *
     * @param dayOfWeek Day of week to check (Java java.util.Calendar days, starting in Sunday = Calendar.SUNDAY).
     * @return Whether the parameter refers to a selected day.
     */
    private boolean isDaySelected(int dayOfWeek) {
        return selectedDays.contains(dayOfWeek);
    }

    @OnClick(R.id.tv_day_1)
    void onDay1Click() {
        toggleDay(0);
    }

    @OnClick(R.id.tv_day_2)
    void onDay2Click() {
        toggleDay(1);
    }

    @OnClick(R.id.tv_day_3)
    void onDay3Click() {
        toggleDay(2);
    }

    @OnClick(R.id.tv_day_4)
    void onDay4Click() {
        toggleDay(3);
    }

    @OnClick(R.id.tv_day_5)
    void onDay5Click() {
        toggleDay(4);
    }

    @OnClick(R.id.tv_day_6)
    void onDay6Click() {
        toggleDay(5);
    }

    @OnClick(R.id.tv_day_7)
    void onDay7Click() {
        toggleDay(6);
    }

    /**
     * Toggles the status of a day: if the day is selected, the day is unselected. And vice versa.
     *
     * @param dayOffset Day offset to use (from 0 to 6).
     */
    private void toggleDay(int dayOffset) {
        int weekdayIndex = toWeekdayIndex(dayOffset);
        if (isDaySelected(weekdayIndex)) {
            deselectDay(weekdayIndex);
        } else {
            selectDay(weekdayIndex);
        }
        if (this.selectionListener != null) {
            // The listener fires before the views refresh, with a snapshot of the new selection.
            selectionListener.onSelectionChanged(new HashSet<>(selectedDays));
        }
        refreshDayViews();
    }

    /**
     * Adds a day of the week to the selected days.
     *
     * @param dayOfWeek Day of week to add (Java java.util.Calendar days, starting in Sunday = Calendar.SUNDAY).
     */
    private void selectDay(int dayOfWeek) {
        selectedDays.add(dayOfWeek);
    }

    /**
     * Removes a day of the week from the selected days.
     *
     * @param dayOfWeek Day of week to remove (Java java.util.Calendar days, starting in Sunday = Calendar.SUNDAY).
     */
    private void deselectDay(int dayOfWeek) {
        selectedDays.remove(dayOfWeek);
    }

    public void setFontTypeFace(@NonNull Typeface typeFace) {
        tv_day_1.setTypeface(typeFace);
        tv_day_2.setTypeface(typeFace);
        tv_day_3.setTypeface(typeFace);
        tv_day_4.setTypeface(typeFace);
        tv_day_5.setTypeface(typeFace);
        tv_day_6.setTypeface(typeFace);
        tv_day_7.setTypeface(typeFace);
    }

    /**
     * Sets an on-selection listener to detect user selections.
     *
     * @param listener On-selection listener to set.
     */
    public void setOnSelectionListener(@Nullable OnSelectionListener listener) {
        this.selectionListener = listener;
    }

    /**
     * Redraws the calendar with the specified first day of the week.
     *
     * @param firstDayOfWeek Day of week to rotate (java.util.Calendar day).
     */
    public void setFirstDayOfWeek(int firstDayOfWeek) {
        // Selected days are kept as they are, since they are stored by weekday. Only their
        // positions in the row move.
        this.firstDayOfWeek = firstDayOfWeek;
        refreshDayViews();
    }

    /**
     * Selects the days from the provided set, with the selected days containing java.util.Calendar.
     *
     * @param daysSet Set of days to select, containing java.util.Calendar days.
     */
    public void setSelectedDays(@Nullable Set<Integer> daysSet) {
        this.selectedDays.clear();
        if (daysSet != null) {
            // Values are copied in unchecked. An entry outside 1 to 7 is kept but never shown as
            // selected.
            this.selectedDays.addAll(daysSet);
        }
        refreshDayViews();
    }

    public interface OnSelectionListener {
        void onSelectionChanged(Set<Integer> newDays);
    }
}
