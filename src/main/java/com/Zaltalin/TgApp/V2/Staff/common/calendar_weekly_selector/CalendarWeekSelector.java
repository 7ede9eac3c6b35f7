/*
 * Shows a strip of seven weekday buttons plus a calendar button, and an optional month calendar
 * inflated into a container supplied from outside. The view binds its layout through ButterKnife
 * and fills the labels in Monday-first or Sunday-first order. It then hands all date logic to a
 * WeekSelectorPresenter, which every constructor builds last. Taps on a day button or on a
 * calendar day go to the presenter together with the DateSelectedListener, and the presenter calls
 * back through the WeekSelectorView methods here to set numbers, selection and calendar state.
 * setCalendarContainer must be called before initialize, because initialize does nothing without a
 * container.
 */
package com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.WeekSelectorContract;
import com.Zaltalin.TgApp.WeekSelectorPresenter;
import com.Zaltalin.TgApp.WeekSelectorView;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.proyecto.mygofit.R;

import java.util.Calendar;
import java.util.Date;

public class CalendarWeekSelector extends LinearLayout implements WeekSelectorView {
    /**
     * ButterKnife fills these and the bound fields below from the inflated calendar_week_selector
     * layout; a missing id or a wrong view type fails at bind time.
     */
    @BindView(R.id.constraintlayout_calendarweekselector_container_button_first_day_of_week)
    ConstraintLayout firstDayOfWeekButtonContainer;
    @BindView(R.id.constraintlayout_calendarweekselector_container_button_second_day_of_week)
    ConstraintLayout secondDayOfWeekButtonContainer;
    @BindView(R.id.constraintlayout_calendarweekselector_container_button_third_day_of_week)
    ConstraintLayout thirdDayOfWeekButtonContainer;
    @BindView(R.id.constraintlayout_calendarweekselector_container_button_fourth_day_of_week)
    ConstraintLayout fourthDayOfWeekButtonContainer;
    @BindView(R.id.constraintlayout_calendarweekselector_container_button_fifth_day_of_week)
    ConstraintLayout fifthDayOfWeekButtonContainer;
    @BindView(R.id.constraintlayout_calendarweekselector_container_button_sixth_day_of_week)
    ConstraintLayout sixthDayOfWeekButtonContainer;
    @BindView(R.id.constraintlayout_calendarweekselector_container_button_last_day_of_week)
    ConstraintLayout lastDayOfWeekButtonContainer;

    /**
     * Each day slot has a label, the weekday abbreviation from setWeekDaysText, and a number, the
     * day of month from setDays.
     */
    @BindView(R.id.textview_calendarweekselector_first_day_of_week_label)
    TextView firstDayOfWeekLabelTextView;
    @BindView(R.id.textview_calendarweekselector_first_day_of_week_number)
    TextView firstDayOfWeekNumberTextView;
    @BindView(R.id.textview_calendarweekselector_second_day_of_week_label)
    TextView secondDayOfWeekLabelTextView;
    @BindView(R.id.textview_calendarweekselector_second_day_of_week_number)
    TextView secondDayOfWeekNumberTextView;
    @BindView(R.id.textview_calendarweekselector_third_day_of_weeek_label)
    TextView thirdDayOfWeekLabelTextView;
    @BindView(R.id.textview_calendarweekselector_third_day_of_weeek_number)
    TextView thirdDayOfWeekNumberTextView;
    @BindView(R.id.textview_calendarweekselector_fourth_day_of_week_label)
    TextView fourthDayOfWeekLabelTextView;
    @BindView(R.id.textview_calendarweekselector_fourth_day_of_week_number)
    TextView fourthDayOfWeekNumberTextView;
    @BindView(R.id.textview_calendarweekselector_fifth_day_of_week_label)
    TextView fifthDayOfWeekLabelTextView;
    @BindView(R.id.textview_calendarweekselector_fifth_day_of_week_number)
    TextView fifthDayOfWeekNumberTextView;
    @BindView(R.id.textview_calendarweekselector_sixth_day_of_week_label)
    TextView sixthDayOfWeekLabelTextView;
    @BindView(R.id.textview_calendarweekselector_sixth_day_of_week_number)
    TextView sixthDayOfWeekNumberTextView;
    @BindView(R.id.textview_calendarweekselector_last_day_of_week_label)
    TextView lastDayOfWeekLabelTextView;
    @BindView(R.id.textview_calendarweekselector_last_day_of_week_number)
    TextView lastDayOfWeekNumberTextView;
    /**
     * This is the eighth entry of dayButtons, and it is shown or hidden together with
     * calendarSeparatorLine.
     */
    @BindView(R.id.button_calendarweekselector_calendar)
    RelativeLayout calendarButton;
    @BindView(R.id.view_calendarweekselector_calendar_separator_line)
    View calendarSeparatorLine;
    /**
     * ButterKnife does not bind these two. calendarView stays null until initialize inflates the
     * full calendar, and calendarContainer stays null until setCalendarContainer is called, so the
     * methods that use them check for null first.
     */
    CompactCalendarView calendarView;
    LinearLayout calendarContainer;

    /**
     * This may stay null; it is passed unchanged to the presenter on each day tap and each
     * calendar tap, and this view never calls it itself.
     */
    private DateSelectedListener listener;
    private WeekSelectorContract presenter;
    /**
     * Slots 0 to 6 are the day containers and slot 7 is the calendar button, filled by
     * setupWeekDaysSelector. Indexes from the presenter address this array directly, so any value
     * outside 0 to 7 throws. Field initializers such as this one run after the LinearLayout super
     * constructor and before each constructor body.
     */
    private View[] dayButtons = new View[8];
    /**
     * This is the index into dayButtons of the button currently marked selected; it starts at 0,
     * the first day slot.
     */
    private int selectedDayIndex = 0;
    /**
     * This is only stored here; it is handed to presenter.shiftDate on each day tap.
     */
    private boolean limitToCurrentDate = false;
    /**
     * This decides the label order and the calendar's first column and column names; it defaults
     * to Monday before any setter runs.
     */
    private FirstDayOfWeek firstDayOfWeek = FirstDayOfWeek.Monday;
    /**
     * setWeekDaysText reads these from string resources. initialize reuses them for the calendar's
     * column names, so setWeekDaysText must run first, which each constructor does.
     */
    String mondayAbbrev;
    String tuesdayAbbrev;
    String wednesdayAbbrev;
    String thursdayAbbrev;
    String fridayAbbrev;
    String saturdayAbbrev;
    String sundayAbbrev;
    /**
     * All three constructors run the same steps. bindViews runs first so the bound fields exist,
     * then fonts and labels are applied to those fields, then dayButtons is filled. The presenter
     * comes last so its refresh() finds the views and dayButtons already in place.
     */
    public CalendarWeekSelector(Context context) {
        super(context);
        bindViews();
        applyFonts();
        setWeekDaysText();
        setupWeekDaysSelector();
        initPresenter();
    }

    public CalendarWeekSelector(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindViews();
        applyFonts();
        setWeekDaysText();
        setupWeekDaysSelector();
        initPresenter();
    }

    public CalendarWeekSelector(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
        applyFonts();
        setWeekDaysText();
        setupWeekDaysSelector();
        initPresenter();
    }

    @Override
    public void setWeekDaysText(){
        mondayAbbrev = getResources().getString(R.string.txt_siglas_lunes);
        tuesdayAbbrev = getResources().getString(R.string.txt_siglas_martes);
        wednesdayAbbrev = getResources().getString(R.string.txt_siglas_miercoles);
        thursdayAbbrev = getResources().getString(R.string.txt_siglas_jueves);
        fridayAbbrev = getResources().getString(R.string.txt_siglas_viernes);
        saturdayAbbrev = getResources().getString(R.string.txt_siglas_sabado);
        sundayAbbrev = getResources().getString(R.string.txt_siglas_domingo);

        if (firstDayOfWeek.isMonday()){
            firstDayOfWeekLabelTextView.setText(mondayAbbrev);
            secondDayOfWeekLabelTextView.setText(tuesdayAbbrev);
            thirdDayOfWeekLabelTextView.setText(wednesdayAbbrev);
            fourthDayOfWeekLabelTextView.setText(thursdayAbbrev);
            fifthDayOfWeekLabelTextView.setText(fridayAbbrev);
            sixthDayOfWeekLabelTextView.setText(saturdayAbbrev);
            lastDayOfWeekLabelTextView.setText(sundayAbbrev);
        }
        else {
            firstDayOfWeekLabelTextView.setText(sundayAbbrev);
            secondDayOfWeekLabelTextView.setText(mondayAbbrev);
            thirdDayOfWeekLabelTextView.setText(tuesdayAbbrev);
            fourthDayOfWeekLabelTextView.setText(wednesdayAbbrev);
            fifthDayOfWeekLabelTextView.setText(thursdayAbbrev);
            sixthDayOfWeekLabelTextView.setText(fridayAbbrev);
            lastDayOfWeekLabelTextView.setText(saturdayAbbrev);
        }
    }

    @Override
    public void setupWeekDaysSelector() {
        dayButtons[0] = firstDayOfWeekButtonContainer;
        dayButtons[1] = secondDayOfWeekButtonContainer;
        dayButtons[2] = thirdDayOfWeekButtonContainer;
        dayButtons[3] = fourthDayOfWeekButtonContainer;
        dayButtons[4] = fifthDayOfWeekButtonContainer;
        dayButtons[5] = sixthDayOfWeekButtonContainer;
        dayButtons[6] = lastDayOfWeekButtonContainer;
        dayButtons[7] = calendarButton;
    }

    @Override
    public void setSelectedDayButton(int newSelectedDayIndex) {
        dayButtons[selectedDayIndex].setSelected(false);
        selectedDayIndex = newSelectedDayIndex;
        dayButtons[selectedDayIndex].setSelected(true);
    }

    @Override
    public void setCalendarDate(Date date) {
        if (calendarView != null) {
            calendarView.removeAllEvents();
            calendarView.addEvent(new Event(ContextCompat.getColor(getContext(), R.color.calendarEventsDayBackground),
                    date.getTime()), false);

            calendarView.setCurrentDate(date);
        }
    }

    @Override
    public void setDate(Date date) {
        setCalendarDate(date);
        presenter.changeDate(date);
    }

    @Override
    public void initialize(Bundle savedInstanceState, FragmentManager fragmentManager) {
        if (calendarContainer == null) return;

        try {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.calendar_week_selector_full_calendar, calendarContainer, true);

            calendarView = calendarContainer.findViewById(R.id.compactcalendar);
            // Calendar.MONDAY or Calendar.SUNDAY is chosen so the month grid starts on the same
            // day as the strip.
            calendarView.setFirstDayOfWeek(firstDayOfWeek.isMonday() ? Calendar.MONDAY : Calendar.SUNDAY);
            calendarView.setShouldDrawDaysHeader(true);
            String[] weekdays;
            if(firstDayOfWeek.isMonday()) {
                // The column names follow the same order as the strip labels set in
                // setWeekDaysText.
                weekdays = new String[]{mondayAbbrev, tuesdayAbbrev,wednesdayAbbrev,
                        thursdayAbbrev,fridayAbbrev,saturdayAbbrev,sundayAbbrev};
            } else {
                weekdays = new String[]{sundayAbbrev, mondayAbbrev, tuesdayAbbrev,wednesdayAbbrev,
                        thursdayAbbrev,fridayAbbrev,saturdayAbbrev};
            }
            calendarView.setDayColumnNames(weekdays);
            calendarView.shouldScrollMonth(false);
            calendarView.setListener(calendarListener);
            // Today's date becomes the single marked event, and the calendar shows its month.
            setCalendarDate(new Date());
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showCalendar() {
        // Safe to call before a container is set.
        if (calendarContainer != null) calendarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCalendar() {
        if (calendarContainer != null && calendarContainer.isShown())
            calendarContainer.setVisibility(View.GONE);
    }

    @Override
    public boolean isLimitedToCurrentDate() {
        return calendarContainer != null && calendarContainer.isShown();
    }

    @Override
    public void setDays(int[] days) {
        firstDayOfWeekNumberTextView.setText(String.valueOf(days[0]));
        secondDayOfWeekNumberTextView.setText(String.valueOf(days[1]));
        thirdDayOfWeekNumberTextView.setText(String.valueOf(days[2]));
        fourthDayOfWeekNumberTextView.setText(String.valueOf(days[3]));
        fifthDayOfWeekNumberTextView.setText(String.valueOf(days[4]));
        sixthDayOfWeekNumberTextView.setText(String.valueOf(days[5]));
        lastDayOfWeekNumberTextView.setText(String.valueOf(days[6]));
    }

    @Override
    public void setFirstDayOfWeek(FirstDayOfWeek firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
        presenter.initWeekDays();
    }

    @Override
    public FirstDayOfWeek getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    @Override
    public void showCalendarButton() {
        calendarButton.setVisibility(VISIBLE);
        calendarSeparatorLine.setVisibility(VISIBLE);
    }

    @Override
    public void hideCalendarButton() {
        calendarButton.setVisibility(GONE);
        calendarSeparatorLine.setVisibility(GONE);
    }

    @Override
    public Date getCurrentDate() {
        return presenter.getCurrentDate();
    }

    @Override
    public void setLimitToCurrentDate(boolean shouldLimit) {
        this.limitToCurrentDate = shouldLimit;
    }

    @Override
    public void setSelectionRange(int oldSelectedDayIndex, int newSelectedDayIndex) {
        selectedDayIndex = newSelectedDayIndex;
        dayButtons[oldSelectedDayIndex].setSelected(false);
        dayButtons[selectedDayIndex].setSelected(true);
    }

    @OnClick({R.id.constraintlayout_calendarweekselector_container_button_first_day_of_week,
              R.id.constraintlayout_calendarweekselector_container_button_second_day_of_week,
              R.id.constraintlayout_calendarweekselector_container_button_third_day_of_week,
              R.id.constraintlayout_calendarweekselector_container_button_fourth_day_of_week,
              R.id.constraintlayout_calendarweekselector_container_button_fifth_day_of_week,
              R.id.constraintlayout_calendarweekselector_container_button_sixth_day_of_week,
              R.id.constraintlayout_calendarweekselector_container_button_last_day_of_week})
    public void onChangeWeekDayButton(View onChangeWeekDayButton) {
        // Taps are ignored while the view is disabled. The selection does not change here: the
        // presenter gets the old and new indexes, the limit flag and the listener, and it decides
        // what to update. A tag that is not a numeric String makes the cast or the parse throw.
        if (isEnabled()) {
            int oldSelectedDayIndex = selectedDayIndex;
            // each day button's tag holds its index in the week
            int newSelectedDayIndex = Integer.valueOf((String)onChangeWeekDayButton.getTag());
            presenter.shiftDate(oldSelectedDayIndex, newSelectedDayIndex, limitToCurrentDate, listener);
        }
    }

    @OnClick(R.id.button_calendarweekselector_calendar)
    public void onCalendarButton() {
        // The tap is ignored while the view is disabled; otherwise the presenter decides whether
        // the calendar opens or closes.
        if (isEnabled()) {
            presenter.toggleCalendar();
        }
    }

    public DateSelectedListener getListener() {
        return listener;
    }

    public void setListener(DateSelectedListener listener) {
        this.listener = listener;
    }

    public LinearLayout getCalendarContainer() {
        return calendarContainer;
    }

    /**
     * This must be called before initialize, which inflates the calendar into this container.
     */
    public void setCalendarContainer(LinearLayout calendarContainer) {
        this.calendarContainer = calendarContainer;
    }

    private void bindViews() {
        // It inflates calendar_week_selector attached to this view, then binds the fields and
        // click handlers from the inflated root.
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View containerView = layoutInflater.inflate(R.layout.calendar_week_selector, this, true);
        ButterKnife.bind(this, containerView);
    }

    private void initPresenter() {
        // refresh() runs while the constructor is still executing, after all views and dayButtons
        // are set.
        presenter = new WeekSelectorPresenter(this);
        presenter.refresh();
    }

    private void applyFonts() {
        // Only the labels and numbers of the day slots get this font; the calendar and its button
        // keep their own.
        AppUtils.applyTradeGothic(getContext(), firstDayOfWeekLabelTextView);
        AppUtils.applyTradeGothic(getContext(), firstDayOfWeekNumberTextView);
        AppUtils.applyTradeGothic(getContext(), secondDayOfWeekLabelTextView);
        AppUtils.applyTradeGothic(getContext(), secondDayOfWeekNumberTextView);
        AppUtils.applyTradeGothic(getContext(), thirdDayOfWeekLabelTextView);
        AppUtils.applyTradeGothic(getContext(), thirdDayOfWeekNumberTextView);
        AppUtils.applyTradeGothic(getContext(), fourthDayOfWeekLabelTextView);
        AppUtils.applyTradeGothic(getContext(), fourthDayOfWeekNumberTextView);
        AppUtils.applyTradeGothic(getContext(), fifthDayOfWeekLabelTextView);
        AppUtils.applyTradeGothic(getContext(), fifthDayOfWeekNumberTextView);
        AppUtils.applyTradeGothic(getContext(), sixthDayOfWeekLabelTextView);
        AppUtils.applyTradeGothic(getContext(), sixthDayOfWeekNumberTextView);
        AppUtils.applyTradeGothic(getContext(), lastDayOfWeekLabelTextView);
        AppUtils.applyTradeGothic(getContext(), lastDayOfWeekNumberTextView);
    }

    /**
     * Because this is a field initializer, it is assigned before any constructor body runs, so it
     * is non-null when initialize attaches it.
     */
    private final CompactCalendarView.CompactCalendarViewListener calendarListener = new CompactCalendarView.CompactCalendarViewListener() {

        @Override
        public void onDayClick(Date dateClicked) {
            setCalendarDate(dateClicked);
            presenter.selectDate(dateClicked, listener);
        }

        @Override
        public void onMonthScroll(Date firstDayOfNewMonth) {
            // Do nothing
        }
    };

    /**
     * Receives the chosen date; this view only stores the listener and hands it to the presenter.
     */
    public interface DateSelectedListener {
        void onDateSelected(Date date);
    }
}
