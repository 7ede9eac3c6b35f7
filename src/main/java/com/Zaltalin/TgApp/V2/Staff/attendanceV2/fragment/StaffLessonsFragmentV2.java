/*
 * Shows a staff member's lessons for a chosen day, with a date selector, a weekly calendar, a
 * filter panel and a lesson list, and acts as the view for a LessonCalendarPresenter. onCreateView
 * binds the views and wires up the selectors and the list. onViewCreated then builds the presenter
 * from the date already shown in the date selector and attaches it. User actions such as date
 * picks, lesson taps and filter apply or clear go to the presenter, which calls back through the
 * LessonListView methods to show lessons, progress, errors and filters. Tapping a lesson opens a
 * validation screen for result, and an OK result attaches the presenter again.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.BooleanChecker;
import com.Zaltalin.TgApp.CalendarLessonPresenter;
import com.Zaltalin.TgApp.FilterViewFactory;
import com.Zaltalin.TgApp.FormattedDate;
import com.Zaltalin.TgApp.DividerItemDecoration2;
import com.Zaltalin.TgApp.LessonCalendarPresenter;
import com.Zaltalin.TgApp.LessonFilterModel;
import com.Zaltalin.TgApp.LessonListView;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Component.FilterView;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.LessonValidationActivityV2;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.adapter.LessonAdapterV2;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto.ListStaffDbo;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class StaffLessonsFragmentV2 extends Fragment implements LessonAdapterV2.OnLessonClickListener, CalendarWeekSelector.DateSelectedListener, DateSelector.DateChangeListener,LessonListView, BooleanChecker {

    /**
     * Request code used when starting the validation screen and matched in onActivityResult.
     */
    public static final int REQUEST_LESSON_VALIDATION = 1999;

    @BindView(R.id.recyclerview_lessons)
    RecyclerView lessonsRecyclerview;
    @BindView(R.id.dateselector_lessons_calendar)
    DateSelector dateSelector;
    @BindView(R.id.calendarweekselector_staff_lessons)
    CalendarWeekSelector calendarWeekSelector;
    @BindView(R.id.linearLayout_lessons_task_calendar_container)
    LinearLayout calendarContainer;
    @BindView(R.id.constraintLayout_lessons_task_progressbar_container)
    ConstraintLayout progressBarContainer;
    @BindView(R.id.staff_error_container)
    View errorContainer;
    @BindView(R.id.staff_error_subtitle)
    TextView errorSubtitle;
    @BindView(R.id.container_filters_lessons)
    LinearLayout filtersContainter;
    /**
     * These header views sit inside container_filter_header and are looked up in initHeaders
     * rather than bound by ButterKnife.
     */
    private TextView headerTextView;
    private TextView subHeaderTextView;
    @BindView(R.id.container_filter_header)
    View container_filter_header;
    /**
     * Set by buildFilters and null until then. The second filter can stay null when that filter is
     * disabled.
     */
    private FilterView firstFilterView = null;
    private FilterView secondFilterView = null;

    /**
     * One shared immutable empty list, used to clear the adapter while loading or on error.
     */
    private static final List<LessonV2> EMPTY_LESSONS = Collections.emptyList();
    private LessonAdapterV2 adapter;

    private LessonCalendarPresenter presenter;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets AppCompat load vector drawables from resources on older Android versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Required for onCreateOptionsMenu to be called, which is what adds the filter action.
        setHasOptionsMenu(true);
        ClassApplication.getInstance().logEvent("View_Staff_AssistanceScreen", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_staff_lessons_v2, container, false);
        // Binding has to come first, because every later setup step reads the bound fields.
        bindViews(root);
        initHeaders();
        applyFonts();
        setupDateSelectors();
        setupRecyclerView();
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is built here rather than in onCreate because its filter model starts from
        // getSelectedDate, which reads the date selector bound in onCreateView.
        initPresenter(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, so view methods that touch them cannot be
        // used until the view is created again.
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Sets the Fragment superclass's private mChildFragmentManager field to null through
            // reflection on each detach. If the field does not exist or access is denied, the
            // exception is rethrown as a RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter, menu);
        menu.findItem(R.id.action_filter);

        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            // Filter items are not requested while the progress container is visible. The menu
            // item is reported as handled either way.
            if (!isProgressVisible())
              presenter.loadFilterItems();

            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_LESSON_VALIDATION:
                // Any other result code, or any other request code, leaves the screen as it is.
                if(resultCode == Activity.RESULT_OK){
                    presenter.attachView();
                }
                break;
        }
    }

    @Override
    public void onDateSelected(FormattedDate date) {
        presenter.selectDate(date.getDate());
    }

    @Override
    public void onLessonClick(LessonV2 lesson) {
        presenter.openLesson(lesson);
    }

    @Override
    public void onDateSelected(Date date) {
        presenter.selectDate(date);
    }

    @Override
    public boolean check(boolean onBackPressed) {
        // The argument is not read. Returning true reports that the call was handled by closing
        // the open filter panel; false means nothing was closed.
        if (filtersContainter.getVisibility() == View.VISIBLE){
            filtersContainter.setVisibility(View.GONE);
            return true;
        }
        else
            return false;
    }

    @Override
    public void showLessons(List<LessonV2> lessons) {
        // The whole list is replaced and redrawn, with no per-item change reported.
        adapter.setItems(lessons);
        adapter.notifyDataSetChanged();
    }

    private void initHeaders() {
        headerTextView = (TextView) container_filter_header.findViewById(R.id.tv_header_1);
        subHeaderTextView = (TextView) container_filter_header.findViewById(R.id.tv_header_2);
        headerTextView.setText(R.string.txt_activities_filter_label);
        // The subheader shows the filter text on one line and cuts it with an ellipsis when it is
        // too long.
        subHeaderTextView.setMaxLines(1);
        subHeaderTextView.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(getActivity(), errorSubtitle);
        AppUtils.applyTradeGothic(getActivity(), headerTextView);
        AppUtils.applyTradeGothic(getActivity(), subHeaderTextView);
    }

    @Override
    public void setupDateSelectors() {
        dateSelector.setListener(StaffLessonsFragmentV2.this);
        // Both selectors are limited so they cannot move past the current date.
        dateSelector.setMovementLimitToCurrentDate(true);
        calendarWeekSelector.setLimitToCurrentDate(true);
    }

    @Override
    public void buildFilters(boolean isSecondFilterEnabled) {
        // The filter views are built for filtersContainter. Per the null checks below, the second
        // filter is only expected when isSecondFilterEnabled is true.
        FilterViewFactory.FilterViews rooms = FilterViewFactory.createFilterViewsOptional(getActivity(), filtersContainter, isSecondFilterEnabled);
        firstFilterView = rooms.employeeTypeFilter;
        secondFilterView = rooms.groupTypeFilter;
        rooms.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both filters are null-checked, since the views may be built without the second
                // filter.
                presenter.applyFilter(firstFilterView != null?firstFilterView.getFilter():null,secondFilterView != null?secondFilterView.getFilter():null);
            }
        });
    }

    @OnClick(R.id.iv_delete_filter)
    public void onDeleteFilterClick() {
        // As with the menu action, clearing is ignored while lessons are loading.
        if (!isProgressVisible())
            presenter.clearFilter();
    }

    @Override
    public void setupCalendar(Bundle savedInstanceState, FirstDayOfWeek firstDayOfWeek) {
        calendarWeekSelector.setFirstDayOfWeek(firstDayOfWeek);
        calendarWeekSelector.setListener(this);
        calendarWeekSelector.setCalendarContainer(calendarContainer);
        // Passes the saved state so the calendar can restore itself, along with this fragment's
        // child fragment manager.
        calendarWeekSelector.initialize(savedInstanceState, getChildFragmentManager());
    }

    @Override
    public void setSelectedDate(Date date) {
        dateSelector.setDate(date);
    }

    @Override
    public void showWeekOf(Date date) {
        calendarWeekSelector.setDate(date);
    }

    @Override
    public Date getSelectedDate() {
        // Reads the date straight from the selector, so it only works while the views are bound.
        return dateSelector.getDateFromSelector().getDate();
    }

    private boolean isProgressVisible() {
        return progressBarContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    public void showLessonsLoading() {
        // The list is emptied before the progress view appears, so stale lessons cannot be seen or
        // tapped during a load.
        adapter.setItems(EMPTY_LESSONS);
        adapter.notifyDataSetChanged();
        progressBarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBarContainer.setVisibility(View.GONE);
    }

    @Override
    public void showLessonsError() {
        // The error leaves the list empty. hideError only hides the container and does not refill
        // the list.
        adapter.setItems(EMPTY_LESSONS);
        adapter.notifyDataSetChanged();
        errorContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        errorContainer.setVisibility(View.GONE);
    }

    @Override
    public void toggleFilters() {
        if(filtersContainter.getVisibility() == View.VISIBLE)
            filtersContainter.setVisibility(View.GONE);
        else
            filtersContainter.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFilters() {
        filtersContainter.setVisibility(View.GONE);
    }

    @Override
    public void showFilterHeader(String filterJsonString) {
        subHeaderTextView.setText(filterJsonString);
        // Paired with hideFilterHeader, which hides the header but leaves the last text in place.
        container_filter_header.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFilterHeader() {
        container_filter_header.setVisibility(View.GONE);
    }

    @Override
    public void setFilterOptions(SparseArray<String> employeeOptions, Set<Integer> employeeSelected, SparseArray<String> groupOptions, Set<Integer> groupSelected) {
        // Each filter is updated only when its view exists and its options are given. The selected
        // set is passed to setFilter as it is, even when null.
        if (firstFilterView != null && employeeOptions != null) {
            firstFilterView.setFilterOptions(employeeOptions);
            firstFilterView.setFilter(employeeSelected);
        }
        if (secondFilterView != null && groupOptions != null) {
            secondFilterView.setFilterOptions(groupOptions);
            secondFilterView.setFilter(groupSelected);
        }
    }

    @Override
    public void showLessonDetail(LessonV2 selectedLesson, ArrayList<ListStaffDbo> staffList, int limitWeek, int spotsWeek, int minutesBefore) {
        Intent activityIntent = LessonValidationActivityV2.createIntent(getActivity(), selectedLesson, staffList, limitWeek, spotsWeek,minutesBefore);
        // Started for result so that onActivityResult sees REQUEST_LESSON_VALIDATION when the
        // screen closes. The transition override follows the start call so it applies to this
        // transition.
        startActivityForResult(activityIntent, REQUEST_LESSON_VALIDATION);
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    private void bindViews(View root) {
        unbinder = ButterKnife.bind(this, root);
    }

    private void initPresenter(Bundle savedInstanceState) {
        // A new presenter is created each time the view is created, seeded with the current
        // selector date. attachView and then initView run in that order.
        presenter = new CalendarLessonPresenter(this, new LessonFilterModel(getSelectedDate()));
        presenter.attachView();
        presenter.initView(savedInstanceState);
    }

    private void setupRecyclerView() {
        adapter = new LessonAdapterV2(getActivity());
        adapter.setListener(this);
        lessonsRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tells RecyclerView that content changes do not alter its own size, so it can skip
        // re-measuring itself when items change.
        lessonsRecyclerview.setHasFixedSize(true);
        lessonsRecyclerview.addItemDecoration(new DividerItemDecoration2(getActivity()));
        lessonsRecyclerview.setAdapter(adapter);
    }
}
