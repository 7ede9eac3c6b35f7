/*
 * Fragment listing the user's booking history, serving as the CalendarDayView that
 * ActivityListPresenterImpl drives. onCreateView reads an origin id from the arguments, creates
 * the presenter and hands it the layout. The fields must then be bound through bindViews before
 * any show method runs. Tapping a row sends its position to presenter.onItemSelected. showDetails
 * opens ActivityDetailsV2 with request code 2, and any return for that code makes the presenter
 * reload the list.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.HistoryTab;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Adapter.MyBookingsAdapter;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Activity.ActivityDetailsV2;
import com.Zaltalin.TgApp.ActivityListPresenter;
import com.Zaltalin.TgApp.ActivityListPresenterImpl;
import com.Zaltalin.TgApp.CalendarDayView;
import com.Zaltalin.TgApp.HeaderKeys;
import com.Zaltalin.TgApp.ItemClickListener;
import com.Zaltalin.TgApp.Selectable3;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Date;

public class HistoryTabFragment extends Fragment implements CalendarDayView {

    /**
     * Origin id forwarded unchanged to ActivityDetailsV2; it stays empty when the fragment has no
     * arguments.
     */
    private String bookingId = "";
    private ActivityListPresenter presenter;

    @BindView(R.id.view)
    CoordinatorLayout view;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View UI_View = inflater.inflate(R.layout.fragment_booking_history_tab, container, false);

        Bundle bundle = getArguments();

        if (bundle != null) {
            // If arguments exist but lack this key, getString returns null, and null is what gets
            // forwarded.
            bookingId = bundle.getString(HeaderKeys.headerOrigin);
        }

        presenter = new ActivityListPresenterImpl(this);
        // The presenter is expected to call bindViews, which binds the fields; before that,
        // view, pb_sync and recycler_view are null.
        presenter.onViewCreated(UI_View, savedInstanceState);

        return UI_View;
    }

    @Override public void bindViews(View view) {
        // Fills view, recycler_view and pb_sync from the given root; every show method below
        // dereferences them.
        ButterKnife.bind(this, view);
    }

    /**
     * INVISIBLE keeps the progress bar's space, so the list does not shift when loading ends.
     */
    @Override public void showLoading() { pb_sync.setVisibility(View.VISIBLE); }

    @Override public void hideLoading() { pb_sync.setVisibility(View.INVISIBLE); }

    @Override public void showMessage(String message) { Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show(); }

    @Override public void showList(ArrayList<Selectable3> items, Permission permission) {
        // Each call sets a fresh layout manager and adapter, replacing the whole list instead of
        // updating it. Clicks are reported by adapter position.
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));

        MyBookingsAdapter adapter = new MyBookingsAdapter(getActivity(), items, permission, new ItemClickListener() {
            @Override public void onItemClick(View view, int position) {presenter.onItemSelected(position); }
        });

        recycler_view.setAdapter(adapter);
    }

    @Override public void showDetails(CalendarDetailsDbo calendarDetailsDbo, Date date, Permission permission) {
        // A null details object opens nothing.
        if (calendarDetailsDbo != null) {
            Intent i_ActivityDetailsV2 = new Intent(getActivity(), ActivityDetailsV2.class);

            i_ActivityDetailsV2.putExtra("CALENDAR_DBO", calendarDetailsDbo);
            i_ActivityDetailsV2.putExtra("DATE", date);
            i_ActivityDetailsV2.putExtra("PERMISSION", permission);
            // Request code 2 here must match the check in onActivityResult; the UPDATE_VIEW_DATA
            // extra carries the same value.
            i_ActivityDetailsV2.putExtra("UPDATE_VIEW_DATA", 2);
            i_ActivityDetailsV2.putExtra(HeaderKeys.headerOrigin, bookingId);

            startActivityForResult(i_ActivityDetailsV2, 2);
            // Called right after starting the activity, so the left slide animations replace the
            // default transition.
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        }
    }

    @Override public void onDestroyView() {
        // The presenter is torn down with the view; onCreateView makes a new one if the view is
        // recreated.
        presenter.onDestroy();
        super.onDestroyView();

    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 2, including a cancel, triggers a reload. The null check covers a
        // result delivered before onCreateView has set the presenter.
        if (requestCode == 2 && presenter != null) presenter.reload();
    }
}
