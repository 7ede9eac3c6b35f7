/*
 * Acts as the view of a PointsRewardsPresenter. The fragment forwards its lifecycle and clicks to
 * the presenter, and the presenter calls back the PointsRewardsView methods to fill the list,
 * report errors or move on. onCreateView builds the presenter, onResume asks it for the rewards
 * each time, a selected row goes to it as a Rewards object, and onDestroy releases it.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;


import com.Zaltalin.TgApp.AppUtils;
import com.Zaltalin.TgApp.PointsRewardsPresenter;
import com.Zaltalin.TgApp.PointsRewardsPresenterImpl;
import com.Zaltalin.TgApp.PointsRewardsView;
import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuTabs.Fragment.MemberPointsFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Activity.RewardsDetailActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Adapter.RewardsAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.Rewards;
import com.proyecto.mygofit.R;

import java.util.List;

/**
 * Tab that lists the member's rewards; a selected reward opens its detail screen, where it is
 * exchanged or cancelled.
 */
public class TabRewardsFragment extends Fragment implements AdapterView.OnItemClickListener, PointsRewardsView {

    TextView tv_titleRewards;
    TextView tv_subtitleRewards;
    ListView lv_rewards;

    private PointsRewardsPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_points_loyalti, container, false);
        tv_titleRewards = view.findViewById(R.id.tv_titleRewards);
        tv_subtitleRewards = view.findViewById(R.id.tv_subtitleRewards);
        lv_rewards = view.findViewById(R.id.lv_rewards);
        AppUtils.applyTradeGothic(getActivity(), tv_titleRewards);
        AppUtils.applyTradeGothic(getActivity(), tv_subtitleRewards);
        lv_rewards.setOnItemClickListener(this);
        presenter = new PointsRewardsPresenterImpl(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the tab reads the list again, so an exchange made in the detail shows.
        presenter.loadRewards();
    }

    @Override
    public void onDestroy() {
        try {
            // Any failure is swallowed so super.onDestroy still runs.
            presenter.releasePresenter();
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Items are the Rewards passed to showRewards.
        Rewards reward = (Rewards) lv_rewards.getAdapter().getItem(position);
        // What the selection leads to is left to the presenter.
        presenter.onRewardSelected(reward);
    }

    /**
     * This tab has no progress indicator, so both loading calls do nothing.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showRewards(List<Rewards> rewards) {
        // A new adapter is built each time, so every reload replaces the whole list.
        lv_rewards.setAdapter(new RewardsAdapter(getActivity(), rewards));
    }

    @Override
    public void showRewardDetail(Rewards reward) {
        try {
            Intent intent = new Intent(getActivity(), RewardsDetailActivity.class);
            // Passing the Rewards object as an extra requires it to be Parcelable or Serializable.
            intent.putExtra("ITEM_REWARDS", reward);
            // The levels are a JSON array that the detail screen parses again.
            intent.putExtra("REWARDS_LEVEL", String.valueOf(reward.getRewardsLevel()));
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            // If the fragment has no activity, the start fails and is only logged.
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void showLoadError() {
        Toast.makeText(getActivity(), getResources().getString(R.string.error_generic_loyalti), Toast.LENGTH_SHORT).show();
    }

    /**
     * The terms are shown and answered on the summary tab.
     */
    @Override
    public void showSummaryTab() {
        // Index 0 is the summary tab in MemberPointsFragment.viewPager; false switches without
        // animation.
        MemberPointsFragment.viewPager.setCurrentItem(0, false);
    }
}
