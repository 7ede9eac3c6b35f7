/*
 * Shows a staff member's history as a points tab and a rewards tab in one endless list, and serves
 * as the view for a HistoryPresenter3. The fragment binds views and creates the presenter in
 * onCreateView, then asks it to load on every onResume. It forwards tab changes and load-more
 * requests to the presenter. The presenter calls back with full lists, appended pages, progress
 * and errors. Points paging goes to the presenter; a load-more on the rewards tab only appends
 * locally and reopens loading.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Fragment;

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

import com.Zaltalin.TgApp.V2.Common.Component.SegmentedRadioGroup;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.HistoryStaff;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Adapter.HistoryAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Component.EndLessListViewHistory;
import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.HistoryPresenter3;
import com.Zaltalin.TgApp.HistoryPresenterContract2;
import com.Zaltalin.TgApp.HistoryView2;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

public class TabHistoryFragment extends Fragment
        implements RadioGroup.OnCheckedChangeListener, EndLessListViewHistory.OnLoadMoreListener, HistoryView2 {
    private HistoryPresenterContract2 presenter;
    private HistoryAdapter adapter;
    /**
     * Never reassigned here, so every onResume loads with 0.
     */
    private int selectedTab = 0;
    /**
     * Both lists are reused: each new adapter is built over one of them, so refills clear and copy
     * into the same object.
     */
    private List<HistoryStaff> pointsItems = new ArrayList<>();
    private List<HistoryStaff> rewardsItems = new ArrayList<>();
    /**
     * True for points and false for rewards; decides where onLoadMore goes.
     */
    private boolean isSelected = true; //is points

    @BindView(R.id.tv_titleHistory)
    TextView tv_titleHistory;
    @BindView(R.id.segment_text)
    SegmentedRadioGroup segment_text;
    @BindView(R.id.radiobtn_points)
    RadioButton radiobtn_points;
    @BindView(R.id.radiobtn_rewards)
    RadioButton radiobtn_rewards;
    @BindView(R.id.lv_history)
    EndLessListViewHistory lv_history;
    @BindView(R.id.pb_sync)
    ProgressBar pb_sync;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tab_history_loyalti, container, false);
        // Runs before setupListeners and applyFonts, which use the bound fields.
        ButterKnife.bind(this, rootView);
        setupListeners();
        applyFonts();

        // Created after the views are bound; each view creation makes a new presenter.
        presenter = new HistoryPresenter3(this);

        return rootView;
    }

    @Override
    public void applyFonts() {
        AppUtils.applyTradeGothic(getActivity(), tv_titleHistory);
        AppUtils.applyTradeGothic(getActivity(), radiobtn_points);
        AppUtils.applyTradeGothic(getActivity(), radiobtn_rewards);
    }

    @Override
    public void showError() {
        try {
            // getActivity is null once detached; the exception this causes is logged instead of
            // crashing.
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }

    @Override
    public void setupListeners() {
        segment_text.setOnCheckedChangeListener(this);
    }

    @Override
    public void showProgress() {
        pb_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the bar's layout space, so the list does not shift.
        pb_sync.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showPointsHistory(String action, int points, List<HistoryStaff> historyStaffList) {
        radiobtn_points.setChecked(true);
        pointsItems.clear();
        // The adapter built next wraps pointsItems, so later appended pages land in this field.
        pointsItems.addAll(historyStaffList);
        adapter = new HistoryAdapter(getActivity(), pointsItems);
        // Only the points path sets a footer; the rewards path reuses whatever footer was set
        // before.
        lv_history.setLoadingView(R.layout.loading_layout_endless_listview);
        lv_history.setAdapter(adapter);
        // Must be set before the list can scroll to its end, because onScroll calls the listener
        // without a null check.
        lv_history.setListener(this);
    }

    @Override
    public void showRewardsHistory(List<HistoryStaff> historyStaffList) {
        radiobtn_rewards.setChecked(true);
        rewardsItems.clear();
        rewardsItems.addAll(historyStaffList);
        adapter = new HistoryAdapter(getActivity(), rewardsItems);
        lv_history.setAdapter(adapter);
        lv_history.setListener(this);
    }

    //***************************************************
    // Add more items

    @Override
    public void appendPointsHistory(List<HistoryStaff> pointsItems) {
        // The parameter shadows the field; the page still ends up in the field list through the
        // adapter.
        lv_history.appendItems(pointsItems, "Points");
    }

    @Override
    public void hideLoadingView() {
        lv_history.hideLoadingView();
    }

    @Override
    public void appendRewardsHistory() {
        // The "Rewards" branch ignores the list and only clears the list view's loading flag.
        lv_history.appendItems(rewardsItems, "Rewards");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only ids from the segmented group are handled; anything else is ignored.
        if (group == segment_text) {
            if (checkedId == R.id.radiobtn_points) {
                isSelected = true;
                presenter.onRadioChecked(checkedId);
            } else if (checkedId == R.id.radiobtn_rewards) {
                isSelected = false;
                presenter.onRadioChecked(checkedId);
            }
        }
    }

    @Override
    public void onLoadMore() {
        if (isSelected){
            presenter.loadMore();
        } else {
            appendRewardsHistory();
        }
    }

    @Override
    public void onResume() {
        // Called before super.onResume, so the history reloads each time the fragment returns to
        // the foreground.
        presenter.loadHistory(selectedTab);
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Any exception is dropped, for example when the presenter was never created because
            // no view was made.
            presenter.destroy();
        } catch (Exception ex) {

        }
        super.onDestroy();
    }

}
