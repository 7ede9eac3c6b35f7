/*
 * Shows a staff task calendar: a week selector and a date selector above a list of tasks, with a
 * progress overlay shown while loading. onCreateView binds the views, registers this fragment with
 * the date selector and builds the RecyclerView and its adapter. After that, onViewCreated creates
 * a CalendarPresenterImpl with a TaskLoaderImpl, which drives the screen through the CalendarView
 * methods (setupCalendar, showTasks, showLoading, hideLoading and the date setters). Dates picked
 * in either selector go back to the presenter through selectDate. onDestroyView clears the bound
 * views and detaches the presenter.
 */
package com.Zaltalin.TgApp.V2.Staff.task_calendar.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.adapter.TaskCalendarAdapter;
import com.Zaltalin.TgApp.DividerItemDecoration2;
import com.Zaltalin.TgApp.FormattedDate;
import com.Zaltalin.TgApp.CalendarView;
import com.Zaltalin.TgApp.CalendarTask;
import com.Zaltalin.TgApp.TaskLoaderImpl;
import com.Zaltalin.TgApp.CalendarPresenter;
import com.Zaltalin.TgApp.CalendarPresenterImpl;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

/**
 * Both onDateSelected overloads below are needed because the fragment listens to two selectors,
 * one reporting a FormattedDate and the other a plain Date.
 */
public class StaffCalendarTaskFragment extends Fragment implements CalendarWeekSelector.DateSelectedListener, DateSelector.DateChangeListener,CalendarView {
    /**
     * Created in setupRecyclerView during onCreateView; showTasks swaps its items, so it must
     * exist before the presenter reports tasks.
     */
    private TaskCalendarAdapter adapter;
    /**
     * Assigned in initPresenter from onViewCreated, so a new presenter is built each time the view
     * is recreated and is detached in onDestroyView.
     */
    private CalendarPresenter presenter;

    @BindView(R.id.constraintLayout_staff_task_main_content_container) ConstraintLayout mainContentContainer;
    @BindView(R.id.constraintLayout_staff_task_progressbar_container) ConstraintLayout progressBarContainer;
    @BindView(R.id.recyclerview_staff_calendar) RecyclerView calendarTaskRecyclerView;
    @BindView(R.id.dateselector_staff_calendar) DateSelector dateSelector;
    @BindView(R.id.calendarweekselector_staff_tasks) CalendarWeekSelector calendarWeekSelector;
    @BindView(R.id.linearLayout_staff_task_calendar_container) LinearLayout calendarContainer;


    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate rather than onCreateView, so the event is tracked once per fragment
        // instance, not each time its view is rebuilt.
        ClassApplication.getInstance().trackEvent("View_Staff_TaskScreen",null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_staff_task_calendar_v2, container, false);
        // Binding must come first: initView and setupRecyclerView both use fields filled in by
        // ButterKnife.
        bindViews(view);
        initView();
        setupRecyclerView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is built only after onCreateView has returned, so its callbacks find bound
        // views and a ready adapter.
        initPresenter(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all six bound fields through the stored Unbinder; a second unbind on the same
        // binding throws IllegalStateException.
        unbinder.unbind();
        presenter.detachView();
    }

    /**
     * Clears the child fragment manager through reflection when the fragment is detached.
     */
    @Override public void onDetach() {
        super.onDetach();
        // Sets Fragment's private mChildFragmentManager to null by reflection; if the field is
        // absent or cannot be written, the checked exception is rethrown unchecked, so detaching
        // fails with a RuntimeException.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) { throw new RuntimeException(e);
        } catch (IllegalAccessException e) { throw new RuntimeException(e); }
    }

    @Override
    public void showTasks(List<CalendarTask> calendarTaskList) {
        // Replaces the whole list and redraws every row; an empty list leaves the RecyclerView
        // blank.
        adapter.setItems(calendarTaskList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        dateSelector.setListener(this);
        dateSelector.setMovementLimitToCurrentDate(false);
    }

    @Override
    public void setupCalendar(Bundle savedInstanceState, FirstDayOfWeek firstDayOfWeek) {
        calendarWeekSelector.setFirstDayOfWeek(firstDayOfWeek);
        calendarWeekSelector.setListener(this);
        calendarWeekSelector.setCalendarContainer(calendarContainer);
        // First day, listener and container are set before initialize, which receives the saved
        // state and this fragment's child fragment manager.
        calendarWeekSelector.initialize(savedInstanceState, getChildFragmentManager());
    }

    @Override
    public void setSelectedDate(Date date) {
        // The presenter keeps the two selectors in step: setSelectedDate moves the DateSelector,
        // while showDate moves the week selector.
        dateSelector.setDate(date);
    }

    @Override
    public void showDate(Date date) {
        calendarWeekSelector.setDate(date);
    }

    @Override
    public Date getSelectedDate() {
        // The selected date is read from the DateSelector only, not from the week selector.
        FormattedDate formattedDate = dateSelector.getDateFromSelector();
        return formattedDate.getDate();
    }

    @Override
    public void showLoading() {
        progressBarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // GONE rather than INVISIBLE, so the overlay takes no layout space while hidden.
        progressBarContainer.setVisibility(View.GONE);
    }


    private void bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    private void initPresenter(Bundle savedInstanceState) {
        presenter = new CalendarPresenterImpl(this, new TaskLoaderImpl());
        presenter.reload();
        presenter.initialize(savedInstanceState);
    }

    private void setupRecyclerView() {
        adapter = new TaskCalendarAdapter(getActivity());
        calendarTaskRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Declares that content changes do not alter the RecyclerView's own size, which lets it
        // skip relayout of itself on updates.
        calendarTaskRecyclerView.setHasFixedSize(true);
        calendarTaskRecyclerView.addItemDecoration(new DividerItemDecoration2(getActivity()));
        calendarTaskRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onDateSelected(FormattedDate date) {
        // Unwraps the FormattedDate so the presenter always receives a plain Date, whichever
        // selector fired.
        presenter.selectDate(date.getDate());
    }

    @Override
    public void onDateSelected(Date date) {
        presenter.selectDate(date);
    }
}
