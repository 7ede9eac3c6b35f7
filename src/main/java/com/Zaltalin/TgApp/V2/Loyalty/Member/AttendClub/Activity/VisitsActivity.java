/*
 * Shows the member's visit count against the goal, the points that reaching the goal gives, and
 * one row per visit date. The HISTORY_VISITS extra decides how the screen is filled. When it is
 * present, the toolbar is set up here and the summary that ContainerAttendClubActivity passed in
 * goes straight to VisitsPresenter.onSummaryUpdated. When it is absent, presenter.start loads the
 * data itself. In both cases the presenter fills the screen through showSummary, showCounts,
 * applyFontsAndHideProgress and showContent, and the presenter is released in onDestroy.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;
import com.Zaltalin.TgApp.VisitsPresenter;
import com.Zaltalin.TgApp.VisitsPresenterContract;
import com.Zaltalin.TgApp.VisitsView;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's visits to the club: how many he has made of the goal, the points the goal gives and
 * the dates of his visits. Opened from the attend-club screen with its summary; without one it
 * asks the visits service.
 */
public class VisitsActivity extends TgBaseActivity implements VisitsView {

    private TextView tv_countVisits;
    private TextView tv_pointsGoal;
    private ListView lv_visits;
    private ProgressBar pb_sync;

    private VisitsPresenterContract presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visits_loyalti);
        tv_countVisits = findViewById(R.id.tv_countVisits);
        tv_pointsGoal = findViewById(R.id.tv_pointsGoal);
        lv_visits = findViewById(R.id.lv_visits);
        pb_sync = findViewById(R.id.pb_sync);

        presenter = new VisitsPresenter(this);
        // A non-null list means the screen was opened with a summary, even if that list is empty.
        // The other three extras are read only on that path.
        ArrayList<HistoryVisits> history = getIntent().getParcelableArrayListExtra("HISTORY_VISITS");
        if (history != null) {
            setupToolbar();
            // Missing counts default to 0 and a missing points value is null, which setText shows
            // as empty. For example, with no counts at all the screen reads 0 of 0.
            presenter.onSummaryUpdated(getIntent().getIntExtra("VISITS_GOAL", 0), getIntent().getIntExtra("VISITS_DONE", 0),
                    history, getIntent().getStringExtra("POINTS_GOAL"));
        } else {
            presenter.start();
        }
    }

    @Override
    public void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvToolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        AppUtils.applyTradeGothic(this, tvToolbarTitle);
        tvToolbarTitle.setText(getResources().getString(R.string.title_visits).toUpperCase());
        tvToolbarTitle.setTextSize(getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void applyFontsAndHideProgress() {
        // The fonts and the progress bar are handled together, so the presenter calls this once
        // the data is on screen.
        AppUtils.applyTradeGothic(this, tv_countVisits);
        AppUtils.applyTradeGothic(this, tv_pointsGoal);
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showSummary(int visitsGoal, int visitsDone, List<HistoryVisits> historyVisits, String pointsGoal) {
        showCounts(visitsGoal, visitsDone);
        tv_pointsGoal.setText(pointsGoal);
        // Builds one date string per visit, in the order of the history. An empty history gives an
        // empty list.
        List<String> dates = new ArrayList<>();
        for (HistoryVisits visit : historyVisits) {
            dates.add(visit.getDate());
        }
        // The ArrayAdapter writes each date into the row layout's tv_title, and the ListView gets
        // a new adapter on every summary.
        lv_visits.setAdapter(new ArrayAdapter<>(this, R.layout.row_item_generic_loyalti, R.id.tv_title, dates));
    }

    @Override
    public void showCounts(int visitsGoal, int visitsDone) {
        // The format string takes the visits made first and then the goal, so 3 visits made with a
        // goal of 10 gives the text for 3 of 10.
        tv_countVisits.setText(getString(R.string.txt_visits_done, visitsDone, visitsGoal));
    }

    @Override
    public void showError() {
        Toast.makeText(this, getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showContent() {
        lv_visits.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy so the presenter does not write into views that are
        // being torn down.
        presenter.release();
        super.onDestroy();
    }
}
