/*
 * Shows the staff check-in list of lessons for a chosen date as a passive view driven by
 * LessonListPresenter. User actions are forwarded to the presenter: a date change, the filter menu
 * item, applying or clearing filters, and a lesson tap. The presenter answers through the
 * AttendanceView2 callbacks, which swap the adapter's list, toggle the progress, error and filter
 * panels, and open the booking screen. The order matters. Views are bound and the adapter is built
 * in onCreateView, the presenter is created in onViewCreated, lessons are requested on every
 * onResume, and onDestroyView unbinds the views and then detaches the presenter. Whether a load is
 * running is read from the progress container's visibility, and filter actions are ignored while
 * it is shown.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.fragment;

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
import com.Zaltalin.TgApp.AttendanceView2;
import com.Zaltalin.TgApp.BooleanChecker;
import com.Zaltalin.TgApp.DividerItemDecoration2;
import com.Zaltalin.TgApp.FilterViewFactory;
import com.Zaltalin.TgApp.FormattedDate;
import com.Zaltalin.TgApp.LessonFilterModel;
import com.Zaltalin.TgApp.LessonListContract;
import com.Zaltalin.TgApp.LessonListPresenter;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Component.FilterView;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.activity.BookingSelectionActivityV2;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.adapter.LessonAdapterV2;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;
import com.proyecto.mygofit.R;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class StaffCheckingFragmentV2 extends Fragment implements LessonAdapterV2.OnLessonClickListener, DateSelector.DateChangeListener, AttendanceView2, BooleanChecker {

    /**
     * This shared immutable empty list blanks the adapter while loading or after an error, without
     * allocating a new list each time.
     */
    private static final List<LessonV2> EMPTY_LESSONS = Collections.emptyList();

    @BindView(R.id.recyclerview_staff_checking_select_lesson)
    RecyclerView lessonRecyclerView;
    @BindView(R.id.constraintLayout_staff_checking_select_lesson_progressbar_container)
    ConstraintLayout progressBarContainer;
    @BindView(R.id.dateselector_staff_checking_select_lesson)
    DateSelector dateSelector;
    @BindView(R.id.staff_error_container)
    View errorContainer;
    @BindView(R.id.staff_error_subtitle)
    TextView errorSubtitle;
    @BindView(R.id.container_filters_lessons)
    LinearLayout filtersContainter;

    @BindView(R.id.container_filter_header)
    View container_filter_header;

    private TextView headerOneTextView;
    private TextView headerTwoTextView;

    /**
     * Both filter views stay null until buildFilterViews runs. The first may also remain null
     * afterwards, which the apply handler and showFilterOptions allow for.
     */
    private FilterView firstFilterView = null;
    private FilterView secondFilterView = null;

    private Unbinder unbinder;
    private LessonAdapterV2 lessonAdapter;
    private LessonListContract presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Without this call onCreateOptionsMenu is never invoked and the filter action does not
        // appear.
        setHasOptionsMenu(true);
        ClassApplication.getInstance().logEvent("View_Staff_CheckInScreen", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_staff_checking_select_lesson, container, false);
        // Binding must come first because initFilterHeader, applyFonts and initLessonList all
        // dereference bound fields.
        bindViews(view);

        initFilterHeader();
        applyFonts();

        initLessonList();
        dateSelector.setListener(this);
        dateSelector.setMovementLimitToCurrentDate(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter, menu);

        menu.findItem(R.id.action_filter);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The filter item is always reported as handled, even when a load is running and the press
        // is dropped.
        if (item.getItemId() == R.id.action_filter) {
            if (!isLoading()) {
                presenter.onFilterButtonClicked();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initFilterHeader(){
        headerOneTextView = (TextView) container_filter_header.findViewById(R.id.tv_header_1);
        headerTwoTextView = (TextView) container_filter_header.findViewById(R.id.tv_header_2);
        headerOneTextView.setText(R.string.txt_activities_filter_label);
        headerTwoTextView.setMaxLines(1);
        headerTwoTextView.setEllipsize(TextUtils.TruncateAt.END);
    }

    private void applyFonts() {
        AppUtils.applyTradeGothic(getActivity(), errorSubtitle);
        AppUtils.applyTradeGothic(getActivity(), headerOneTextView);
        AppUtils.applyTradeGothic(getActivity(), headerTwoTextView);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created only after the views exist and is seeded with the date
        // currently shown by the selector. onResume runs after this, so presenter is set by the
        // time it is used there.
        initPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound fields are nulled first and the presenter is detached afterwards. Both must
        // happen here because the fragment can outlive its view.
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // The support Fragment's private child fragment manager field is reset through
            // reflection. If the field cannot be found or written, the failure is rethrown
            // unchecked.
            final Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lessons are requested again on every resume for whatever date the selector shows, so
        // returning from the booking screen refreshes the list.
        presenter.onDateSelected(dateSelector.getDateFromSelector().getDate());
    }

    @Override
    public void showLoading() {
        // The list is emptied before the progress container is shown. That visibility is the
        // loading flag that isLoading() reads.
        lessonAdapter.setItems(EMPTY_LESSONS);
        lessonAdapter.notifyDataSetChanged();
        progressBarContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBarContainer.setVisibility(View.GONE);
    }

    @Override
    public void clearLessons() {
        lessonAdapter.setItems(EMPTY_LESSONS);
        lessonAdapter.notifyDataSetChanged();
        // Lessons are cleared together with showing the error panel, so the error never appears
        // over stale rows. hideError is the only call that removes it.
        errorContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        errorContainer.setVisibility(View.GONE);
    }

    @Override
    public void buildFilterViews(boolean visible) {
        // The filter views are built inside the filters container, and the visible flag is passed
        // on to the factory. The stored references are replaced on each call.
        FilterViewFactory.FilterViews filterViews = FilterViewFactory.createFilterViewsOptional(getActivity(), filtersContainter, visible);
        firstFilterView = filterViews.employeeTypeFilter;
        secondFilterView = filterViews.groupTypeFilter;

        filterViews.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the first filter is absent, null is passed in its place. The current
                // selections are read at the moment Apply is clicked.
                presenter.onFiltersApplied(firstFilterView != null ? firstFilterView.getFilter() : null, secondFilterView.getFilter());
            }
        });
    }

    @Override
    public void toggleFilters() {
        if (filtersContainter.getVisibility() == View.VISIBLE)
            filtersContainter.setVisibility(View.GONE);
        else
            filtersContainter.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFilters() {
        filtersContainter.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        // The header's second line is limited to one ellipsized line by initFilterHeader, so long
        // messages are cut off at the end.
        headerTwoTextView.setText(message);
        container_filter_header.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideFilterHeader() {
        container_filter_header.setVisibility(View.GONE);
    }

    @Override
    public void showFilterOptions(SparseArray<String> employeeCodesWithDescription,
                                  Set<Integer> selectedEmployeeTypes,
                                  SparseArray<String> groupTypesWithDescription,
                                  Set<Integer> selectedGroupTypes) {
        // Each filter is updated only when both its view and its options are present. The options
        // are set before the selection that refers to them.
        if ((firstFilterView != null) && (employeeCodesWithDescription != null)) {
            firstFilterView.setFilterOptions(employeeCodesWithDescription);
            firstFilterView.setFilter(selectedEmployeeTypes);
        }
        if ((secondFilterView != null) && (groupTypesWithDescription != null)) {
            secondFilterView.setFilterOptions(groupTypesWithDescription);
            secondFilterView.setFilter(selectedGroupTypes);
        }
    }

    @Override
    public void showLessons(List<LessonV2> lessonList) {
        lessonAdapter.setItems(lessonList);
        lessonAdapter.notifyDataSetChanged();
    }

    @Override
    public void scrollToLesson(int position) {
        lessonRecyclerView.getLayoutManager().scrollToPosition(position);
    }

    @Override
    public void showLessonDetail(LessonV2 lesson, String selectedDate, int time, int sede, int room) {
        // The transition override is applied right after the booking screen is launched so that it
        // affects that transition.
        BookingSelectionActivityV2.start(getActivity(), lesson, selectedDate, time, sede, room);
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    @Override
    public Date getSelectedDate() {
        return dateSelector.getDateFromSelector().getDate();
    }

    @Override
    public void onDateSelected(FormattedDate selectedDate) {
        // Changes made in the date selector use the presenter's onDateChanged, while onResume uses
        // onDateSelected.
        presenter.onDateChanged(selectedDate.getDate());
    }

    @Override
    public void onLessonClick(LessonV2 lesson) {
        presenter.onLessonSelected(lesson);
    }

    @OnClick(R.id.iv_delete_filter)
    public void onDeleteFilterClick() {
        // Clearing filters is ignored while a load is running, the same as the filter menu item.
        if (!isLoading()) {
            presenter.onFiltersCleared();
        }
    }

    private void bindViews(View view) {
        unbinder = ButterKnife.bind(this, view);
    }

    private boolean isLoading() {
        // No separate loading flag is kept; the progress container's visibility is the only
        // source.
        return progressBarContainer.getVisibility() == View.VISIBLE;
    }

    private void initLessonList() {
        lessonAdapter = new LessonAdapterV2(getActivity());
        lessonAdapter.setListener(this);
        lessonRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A fixed size is declared because the list's bounds do not depend on its contents, which
        // lets adapter changes skip a full relayout.
        lessonRecyclerView.setHasFixedSize(true);
        lessonRecyclerView.addItemDecoration(new DividerItemDecoration2(getActivity()));
        lessonRecyclerView.setAdapter(lessonAdapter);
    }

    private void initPresenter() {
        presenter = new LessonListPresenter(this, new LessonFilterModel(getSelectedDate()));
    }

    @Override
    public boolean check(boolean hide) {
        // The method returns true only when it has just closed an open filter panel, and false
        // when nothing was closed. The argument does not affect the result.
        if (filtersContainter.getVisibility() == View.VISIBLE) {
            filtersContainter.setVisibility(View.GONE);
            return true;
        }
        return false;
    }
}
