/*
 * Shows the activities list for one tab and acts as the passive view of a CalendarFilterPresenter,
 * which is built in onCreateView and handed the inflated root, the saved state and the origin read
 * from the arguments. Date picks from the week strip and the date selector, list taps, the
 * reset-filters click and GroupList bus events all go to the presenter. The fragment is on the
 * shared bus only from onStart to onStop. Opening an item starts the details screen with request
 * code 1, and its result makes the presenter reload through onResume.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ActivitiesTab;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Adapter.ActivitiesAdapter;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Activity.ActivityDetailsV2;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;
import com.Zaltalin.TgApp.ActivityUtils;
import com.Zaltalin.TgApp.BusProvider;
import com.Zaltalin.TgApp.CalendarDetailsView;
import com.Zaltalin.TgApp.CalendarFilterContract;
import com.Zaltalin.TgApp.CalendarFilterPresenter;
import com.Zaltalin.TgApp.FormattedDate;
import com.Zaltalin.TgApp.HeaderKeys;
import com.Zaltalin.TgApp.ItemClickListener;
import com.Zaltalin.TgApp.SelectionStates;
import com.Zaltalin.TgApp.ViewStyler;
import com.proyecto.mygofit.R;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

/**
 * Screen for one activities tab. The presenter drives it through the CalendarDetailsView
 * callbacks; several of them bind views, wire listeners or post bus events.
 */
public class ActivitiesTabFragment extends Fragment implements View.OnClickListener, CalendarWeekSelector.DateSelectedListener, DateSelector.DateChangeListener, CalendarDetailsView {

    private CalendarFilterContract presenter;
    @BindView(R.id.view)
    CoordinatorLayout view;
    @BindView(R.id.container_btnResetFilters)
    RelativeLayout container_btnResetFilters;
    @BindView(R.id.btn_resetFilters)
    Button btn_resetFilters;
    @BindView(R.id.calendarweek)
    CalendarWeekSelector calendarweek;
    @BindView(R.id.dateselector)
    DateSelector dateselector;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;
    @BindView(R.id.iv_withoutData)
    ImageView iv_withoutData;
    @BindView(R.id.container_message)
    RelativeLayout container_message;
    @BindView(R.id.tv_titleWithoutData)
    TextView tv_titleWithoutData;
    @BindView(R.id.tv_subtitleWithoutData)
    TextView tv_subtitleWithoutData;
    /**
     * Starts as an empty string, but if arguments exist without the origin key, getString returns
     * null and origin becomes null, which then goes to the presenter and into the details intent.
     */
    private String origin = "";

    public ActivitiesTabFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_activities_tab_v2, container, false);

        Bundle bundle = getArguments();
        if (bundle != null) {//bundle NO es null
            origin = bundle.getString(HeaderKeys.headerOrigin);
        }

        presenter = new CalendarFilterPresenter(this);
        // A new presenter is built on every onCreateView, so anything a previous presenter held
        // does not carry over when the view is recreated.
        presenter.onViewCreated(view, savedInstanceState, origin);

        return view;

    }

    @Override
    public void bindViews(View view) {
        // Fills every @BindView field from the given root; the other callbacks here dereference
        // those fields, so they only work once this has run with the current root.
        ButterKnife.bind(this, view);
    }

    @Override
    public void applyStyle() {
        ActivityUtils.setupScreen(getActivity());
        // view here is the bound CoordinatorLayout field, not the local root in onCreateView, so
        // styling covers that layout's subtree and needs bindViews first.
        ViewStyler.applyStyle(view);
    }

    @Override
    public void setClickListeners() {
        btn_resetFilters.setOnClickListener(this);
    }

    @Override
    public void setupDateSelectors(Bundle savedInstanceState) {
        //dateselector
        dateselector.setListener(this);
        dateselector.setMovementLimitToCurrentDate(false);

        //calendarweek
        calendarweek.setListener(this);
        calendarweek.hideCalendarButton();
        // Initialization gets the saved state and this fragment's child fragment manager rather
        // than the activity's.
        calendarweek.initialize(savedInstanceState, getChildFragmentManager());

    }

    @Override
    public void setFirstDaySunday() {
        calendarweek.setFirstDayOfWeek(FirstDayOfWeek.Sunday);
    }

    @Override
    public void setFirstDayMonday() {
        calendarweek.setFirstDayOfWeek(FirstDayOfWeek.Monday);
    }

    /**
     * Week-strip picks arrive as FormattedDate and are unwrapped to a Date, so both selectors end
     * in the same presenter.onDateSelected(Date).
     */
    @Override
    public void onDateSelected(FormattedDate date) {
        presenter.onDateSelected(date.getDate());
    }

    @Override
    public void onDateSelected(Date date) {
        // Date-selector changes take the same route as the week strip.
        presenter.onDateSelected(date);
    }

    @Override
    public void setDateSelectorDate(Date date) {
        dateselector.setDate(date);
    }

    @Override
    public void setWeekSelectorDate(Date date) {
        calendarweek.setDate(date);
    }

    @Override
    public void showResetFilters() {
        // Visibility constants are static View fields, so Button.VISIBLE and Button.GONE are
        // View.VISIBLE and View.GONE; GONE also frees the container's layout space.
        container_btnResetFilters.setVisibility(Button.VISIBLE);
    }

    @Override
    public void hideResetFilters() {
        container_btnResetFilters.setVisibility(Button.GONE);
    }

    /**
     * Each call installs a new layout manager and adapter, so a scroll position has to be set
     * again with scrollToPosition; a tap hands the adapter position to presenter.onActivityClick.
     */
    @Override
    public void showList(ArrayList<CalendarDetailsDbo> items, Permission permission) {
        //mostrar lista de actividades
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        ActivitiesAdapter activitiesAdapter = new ActivitiesAdapter(getActivity(),
                items,
                permission,
                new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        presenter.onActivityClick(position);
                    }
                });
        recycler_view.setAdapter(activitiesAdapter);
    }

    @Override
    public void scrollToPosition(int position) {
        // Relies on the layout manager set in showList; before showList has set one,
        // getLayoutManager() may return null.
        recycler_view.getLayoutManager().scrollToPosition(position);
    }

    @Override
    public void showMessage(String message) {
        // Anchored on the bound CoordinatorLayout, so the Snackbar is placed inside that layout.
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        pb_sync.setVisibility(ProgressBar.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the bar's space in the layout, unlike the GONE used for the reset
        // button.
        pb_sync.setVisibility(ProgressBar.INVISIBLE);
    }

    @Override
    public void showDetails(CalendarDetailsDbo mItem, Date date, Permission permission) {
        // Request code 1 is the value onActivityResult checks before asking the presenter to
        // reload.
        Intent versionClassName = new Intent(getActivity(), ActivityDetailsV2.class);
        versionClassName.putExtra("CALENDAR_DBO", mItem);
        versionClassName.putExtra("DATE", date);
        versionClassName.putExtra("PERMISSION", permission);
        versionClassName.putExtra("UPDATE_VIEW_DATA", 1);

        // Passes origin on unchanged, including null when the argument key was missing.
        versionClassName.putExtra(HeaderKeys.headerOrigin, origin);

        startActivityForResult(versionClassName, 1);
        // Comes right after the start call so the left-slide animations apply to this transition.
        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }

    /**
     * Otto delivers GroupList events here only while the fragment is registered, between onStart
     * and onStop, so groups posted while stopped are not seen.
     */
    @Subscribe
    @Override
    public void onGroupsSelected(SelectionStates.GroupList event) {
        presenter.onGroupsSelected(event.getGroups());
    }

    @Override
    public void showNoData() {
        iv_withoutData.setVisibility(ImageView.VISIBLE);
        container_message.setVisibility(RelativeLayout.VISIBLE);
    }

    @Override
    public void hideNoData() {
        iv_withoutData.setVisibility(ImageView.INVISIBLE);
        container_message.setVisibility(RelativeLayout.INVISIBLE);
    }

    @Override
    public void clearFilterSelection() {
        // This and the next two methods reach other screens only through bus events: posting
        // returns at once, and whichever subscribers are registered for the event type receive it.
        SelectionStates.ExpandedFlag event = new SelectionStates.ExpandedFlag(true);
        BusProvider.getBus().post(event);
    }

    @Override
    public void showSelection(Set<Integer> indices) {
        SelectionStates.SelectedIds event = new SelectionStates.SelectedIds(indices);
        BusProvider.getBus().post(event);
    }

    @Override
    public void setFilterEnabled(boolean enabled) {
        SelectionStates.EnabledFlag event = new SelectionStates.EnabledFlag(enabled);
        BusProvider.getBus().post(event);
    }

    @Override
    public void onClick(View v) {
        // In this class only the reset-filters button gets this listener, so the id passed on is
        // that button's.
        presenter.onFilterClick(v.getId());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        try {
            // Paired with the unregister in onStop; a bus exception is logged rather than crashing
            // the start.
            BusProvider.getBus().register(this);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        try {
            BusProvider.getBus().unregister(this);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onDestroyView() {
        try {
            // onStop normally unregisters before the view is destroyed, so this second unregister
            // can throw; the catch logs it so teardown still reaches presenter.onDestroy.
            BusProvider.getBus().unregister(this);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        presenter.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, cancel included, triggers the reload when the request code is 1; the
        // null check covers a result arriving before onCreateView has built the presenter.
        if (requestCode == 1) {
            if (presenter != null) {
                presenter.onResume();
            }
        }
    }

}
