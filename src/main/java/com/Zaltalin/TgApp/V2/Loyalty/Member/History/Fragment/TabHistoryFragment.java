/*
 * Shows a member's loyalty history as a list with a points/rewards segmented switch, and acts as
 * the view for a presenter. onCreateView binds the views, registers the switch listener and
 * creates the presenter, and onResume starts it. The presenter answers through the HistoryView
 * callbacks, which put a new adapter on the list for a first load and append to it for later ones.
 * Switching segments tells the presenter which tab is selected. Scrolling to the list end either
 * asks the presenter for more points or, on the rewards tab, only ends the list's loading state.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.History.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.HistoryPresenter2;
import com.Zaltalin.TgApp.HistoryPresenterContract;
import com.Zaltalin.TgApp.HistoryView;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Component.SegmentedRadioGroup;
import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Adapter.HistoryAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Component.EndLessListViewHistory;
import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Data.History;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

public class TabHistoryFragment extends Fragment implements RadioGroup.OnCheckedChangeListener,
        EndLessListViewHistory.OnLoadMoreListener, HistoryView {
    private HistoryAdapter adapter;
    @BindView(R.id.lv_history)
    EndLessListViewHistory lv_history;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;
    private HistoryPresenterContract presenter;
    @BindView(R.id.radiobtn_points)
    RadioButton radiobtn_points;
    @BindView(R.id.radiobtn_rewards)
    RadioButton radiobtn_rewards;
    @BindView(R.id.segment_text)
    SegmentedRadioGroup segment_text;
    /**
     * Stays 0 in this class, so every resume starts the presenter with segment 0.
     */
    private int selectedSegment = 0;
    @BindView(R.id.tv_titleHistory)
    TextView tv_titleHistory;
    /**
     * Decides the branch taken in onLoadMore; it follows the switch, not whichever list was loaded
     * last.
     */
    private boolean pointsSelected = true;
    /**
     * ArrayAdapter keeps these list objects, so points appended through the list view land in
     * pointsHistory.
     */
    private List<History> pointsHistory = new ArrayList<>();
    private List<History> rewardsHistory = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_history_loyalti_members, container, false);
        ButterKnife.bind(this, view);
        setupListeners();
        applyFonts();
        // The presenter is created after the views are bound, but it is first started in onResume.
        this.presenter = new HistoryPresenter2(this);
        return view;
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(getActivity(), this.tv_titleHistory);
        AppUtils.applyTradeGothic(getActivity(), this.radiobtn_points);
        AppUtils.applyTradeGothic(getActivity(), this.radiobtn_rewards);
    }

    @Override
    public void showError() {
        try {
            // getActivity returns null once the fragment is detached; the resulting exception is
            // logged instead of crashing.
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void setupListeners() {
        this.segment_text.setOnCheckedChangeListener(this);
    }

    @Override
    public void showProgress() {
        this.pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE rather than GONE, so the bar keeps its space in the layout.
        this.pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onPointsLoaded(String json, int responseTotal, List<History> scores) {
        ClassApplication.getInstance().logEvent("View_Loyalty_Historial_Puntos", null);
        ClassApplication.getInstance().logEvent("Evnt_Tab_LoyaltyScreen_HistorialPuntos", null);
        this.radiobtn_points.setChecked(true);
        this.pointsHistory.clear();
        this.pointsHistory.addAll(scores);
        // A new adapter over pointsHistory replaces any previous one. setLoadingView runs before
        // setAdapter so the footer is attached first, and setAdapter then removes it until the
        // next load.
        this.adapter = new HistoryAdapter(getActivity(), this.pointsHistory);
        this.lv_history.setLoadingView(R.layout.loading_layout_endless_listview);
        this.lv_history.setAdapter(this.adapter);
        this.lv_history.setListener(this);
    }

    @Override
    public void onRewardsLoaded(List<History> rewardsHistory) {
        ClassApplication.getInstance().logEvent("View_Loyalty_Historial_Recompensas", null);
        this.radiobtn_rewards.setChecked(true);
        this.rewardsHistory.clear();
        this.rewardsHistory.addAll(rewardsHistory);
        // Unlike the points branch, no loading view is set here.
        this.adapter = new HistoryAdapter(getActivity(), this.rewardsHistory);
        this.lv_history.setAdapter(this.adapter);
        this.lv_history.setListener(this);
    }

    @Override
    public void appendPoints(List<History> scores) {
        this.lv_history.appendHistories(scores, "Points");
    }

    @Override
    public void hideLoadingView() {
        this.lv_history.hideLoadingView();
    }

    @Override
    public void appendRewards() {
        // Passes the held rewards list, but the list view ignores the items for the "Rewards" type
        // and only clears its loading flag.
        this.lv_history.appendHistories(this.rewardsHistory, "Rewards");
    }

    @Override
    public void onNoData() {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group == this.segment_text) {
            if (checkedId == R.id.radiobtn_points) {
                this.pointsSelected = true;
                // Both branches forward the checked id, so the presenter tells the tabs apart by
                // radio button id.
                this.presenter.selectTab(checkedId);
            } else if (checkedId == R.id.radiobtn_rewards) {
                this.pointsSelected = false;
                this.presenter.selectTab(checkedId);
            }
        }
    }

    @Override
    public void onLoadMore() {
        if (this.pointsSelected) {
            this.presenter.loadMore();
        } else {
            appendRewards();
        }
    }

    @Override
    public void onResume() {
        // Runs before super.onResume and again on every return to the fragment.
        this.presenter.start(this.selectedSegment);
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Any failure during presenter teardown is swallowed, so super.onDestroy still runs.
            this.presenter.destroy();
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
