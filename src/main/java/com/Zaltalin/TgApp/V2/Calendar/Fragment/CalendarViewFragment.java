/*
 * Shows completed training as month markers plus the sessions of the chosen day. The presenter is
 * started in onCreateView and the first date is loaded through restoreState. Day taps and month
 * scrolls go to the presenter, which answers through markDates, showSessions and the other
 * CalendarView3 methods. The chosen date lives in currentDate, is saved across recreation, and a
 * tapped session row goes back to the presenter before showSessionDetail opens its routine.
 */
package com.Zaltalin.TgApp.V2.Calendar.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.CalendarPresenter3;
import com.Zaltalin.TgApp.CalendarPresenterContract;
import com.Zaltalin.TgApp.CalendarView3;
import com.Zaltalin.TgApp.V2.Calendar.Activity.ViewContainerRoutineWorkoutActivity;
import com.Zaltalin.TgApp.V2.Calendar.Adapter.SessionCalendarAdapter;
import com.Zaltalin.TgApp.V2.Calendar.Data.ListedCalendar;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.proyecto.mygofit.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The member's training calendar (menu's calendar): a month calendar marking the days with
 * completed sessions and, below it, the sessions of the chosen day. A CalendarPresenter3 loads the
 * month and drives the view through the CalendarView3 callbacks; a session opens its routine.
 */
public class CalendarViewFragment extends Fragment implements CalendarView3, AdapterView.OnItemClickListener {

    /**
     * Bundle key under which currentDate is saved, as epoch milliseconds.
     */
    private static final String CURRENT_DATE = "CURRENT_DATE";

    @BindView(R.id.scrollView) ScrollView scrollView;
    @BindView(R.id.calendarweek) CalendarWeekSelector calendarweek;
    @BindView(R.id.dateselector) DateSelector dateselector;
    @BindView(R.id.compactcalendar_view) CompactCalendarView compactcalendar_view;
    @BindView(R.id.tv_titleListViewHeader) TextView tv_titleListViewHeader;
    @BindView(R.id.lv_training) ListView lv_training;

    private Unbinder unbinder;
    private CalendarPresenterContract presenter;
    private ArrayList<ListedCalendar> sessions = new ArrayList<>();
    /**
     * Defaults to now. It is changed by day taps and by setCurrentDate, and read only when state
     * is saved.
     */
    private Date currentDate = new Date();

    public CalendarViewFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar_view, container, false);
        unbinder = ButterKnife.bind(this, view);

        presenter = new CalendarPresenter3(this);
        // The presenter is started before restoreState asks it for the first date.
        presenter.start();
        restoreState(savedInstanceState);

        return view;
    }

    // The month calendar is the selector here; the week and day selectors are not shown
    @Override
    public void restoreState(Bundle savedInstanceState) {
        calendarweek.setVisibility(View.GONE);
        dateselector.setVisibility(View.GONE);
        lv_training.setOnItemClickListener(this);
        // The listener is bound before changeDate, so the calendar already reports taps when the
        // first data arrives.
        bindCalendarView(compactcalendar_view);

        Date date = new Date();
        if (savedInstanceState != null && savedInstanceState.containsKey(CURRENT_DATE)) {
            date = new Date(savedInstanceState.getLong(CURRENT_DATE));
        }
        // The first load passes false, while a month scroll passes true.
        presenter.changeDate(date, false);
    }

    @Override
    public void bindCalendarView(CompactCalendarView calendarView) {
        calendarView.setFirstDayOfWeek(Calendar.MONDAY);
        calendarView.setShouldDrawDaysHeader(true);
        calendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                // The date is stored first so that a rotation keeps this day. The header is then
                // updated before the presenter loads the day's sessions.
                setCurrentDate(dateClicked);
                updateTitle(dateClicked);
                presenter.onDateSelected(dateClicked);
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                presenter.changeDate(firstDayOfNewMonth, true);
            }
        });
    }

    // Days with sessions, as yyyy/MM/dd
    @Override
    public void markDates(String[] dates) {
        // Markers are cleared first so that days from a previously loaded month do not linger;
        // null input leaves the calendar empty.
        clearMarkers();
        if (dates == null) {
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        for (String date : dates) {
            try {
                if (date != null && !date.isEmpty()) {
                    // Each marker is added without redrawing, and the single invalidate after the
                    // loop redraws once. A text not matching yyyy/MM/dd throws, is logged and is
                    // skipped, while the remaining days are still marked.
                    compactcalendar_view.addEvent(new Event(ContextCompat.getColor(getContext(), R.color.calendarEventsDayBackground),
                            format.parse(date).getTime()), false);
                }
            } catch (Exception e) {
                Log.e("tg-android", "Generic exception", e);
            }
        }
        compactcalendar_view.invalidate();
    }

    @Override
    public void clearMarkers() {
        compactcalendar_view.removeAllEvents();
    }

    @Override
    public void hideCalendar() {
        compactcalendar_view.setVisibility(View.GONE);
    }

    @Override
    public void showCalendar() {
        compactcalendar_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String description) {
        // Empty messages are ignored, and so are messages that arrive once the fragment has no
        // activity.
        if (description != null && !description.isEmpty() && getActivity() != null) {
            Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showSessions(ArrayList<ListedCalendar> sessions) {
        // A copy: the loader reuses its list on the next load
        this.sessions = new ArrayList<>(sessions);
        lv_training.setAdapter(new SessionCalendarAdapter(getActivity(), this.sessions));
    }

    // The routine of the session
    @Override
    public void showSessionDetail(ListedCalendar session) {
        try {
            Intent intent = new Intent(getActivity(), ViewContainerRoutineWorkoutActivity.class);
            intent.putExtra("SESSIONS_TRAINING", session.getSession());
            // The session and its routine information go under the extra keys the hosted routine
            // screen reads.
            intent.putExtra("ORIGIN_CUSTOM", 1);
            intent.putExtra("INFO_GENERAL_SESSION", session.getInfoGeneralSession());
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception ex) {
            // Any failure, for example when the fragment has no activity, is logged and nothing
            // opens.
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void setCurrentDate(Date date) {
        currentDate = date;
    }

    @Override
    public void clearSessions() {
        // A new empty list also makes onItemClick reject taps on rows left over from the previous
        // day.
        sessions = new ArrayList<>();
        lv_training.setAdapter(new SessionCalendarAdapter(getActivity(), sessions));
    }

    // The chosen day over the list of its sessions
    @Override
    public void updateTitle(Date date) {
        tv_titleListViewHeader.setText(AppUtils.formatDate(date, "dd/MM/yyyy"));
    }

    @Override
    public void updateCalendarDates(Date date) {
        // Moves the calendar to the month that contains the date.
        compactcalendar_view.setCurrentDate(date);
    }

    @Override
    public void showLoading() {
        // Disabling the list keeps taps from reaching rows that a load in progress is about to
        // replace.
        lv_training.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        lv_training.setEnabled(true);
    }

    @Override
    public void setHeaderView(View headerView) {
        // Each header shifts the row positions by one, which is why onItemClick subtracts the
        // header count.
        lv_training.addHeaderView(headerView);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count the header views. With one header, position 3 is session index 2, and a
        // tap on the header gives -1, which the check below rejects.
        int index = position - lv_training.getHeaderViewsCount();
        if (index >= 0 && index < sessions.size()) {
            presenter.onSessionClicked(sessions.get(index));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(CURRENT_DATE, currentDate.getTime());
    }

    @Override
    public void onDestroyView() {
        // The presenter is stopped before unbinding. After unbind, ButterKnife has set the bound
        // views to null, so any later callback would fail on them.
        presenter.stop();
        unbinder.unbind();
        super.onDestroyView();
    }
}
