/*
 * Shows the staff rewards tab: a title, a subtitle and a ListView of rewards. onCreateView
 * inflates and binds the view and creates the presenter, and onResume then asks the presenter to
 * load rewards. showRewards and showError are the RewardsView callbacks for that result. A tapped
 * row's reward goes to the presenter, and showReward opens the detail screen with the reward as a
 * Parcelable extra.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Fragment;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Activity.RewardsDetailActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Adapter.RewardsAdapter;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;
import com.Zaltalin.TgApp.RewardsDetailView;
import com.Zaltalin.TgApp.RewardsPresenterImpl;
import com.Zaltalin.TgApp.RewardsView;
import com.Zaltalin.TgApp.AppUtils;
import com.proyecto.mygofit.R;

import java.util.List;

public class TabRewardsFragment extends Fragment implements AdapterView.OnItemClickListener, RewardsView {

    @BindView(R.id.tv_titleRewards)
    TextView tv_titleRewards;
    @BindView(R.id.tv_subtitleRewards)
    TextView tv_subtitleRewards;
    @BindView(R.id.lv_rewards)
    ListView lv_rewards;

    /**
     * Created in onCreateView, which runs before onResume and before any row can be clicked, so
     * the later calls find it set.
     */
    private RewardsDetailView presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_points_loyalti, container, false);
        ButterKnife.bind(this, view);
        setupTitles();
        setupListeners();
        presenter = new RewardsPresenterImpl(this);
        return view;
    }


    @Override
    public void setupTitles() {
        AppUtils.applyTradeGothic(getActivity(), tv_titleRewards);
        AppUtils.applyTradeGothic(getActivity(), tv_subtitleRewards);
    }

    /**
     * Se usa {@link AdapterView.OnItemClickListener} para capturar el evento click
     * considerando que se usa un ListView.
     */
    @Override
    public void setupListeners() {
        lv_rewards.setOnItemClickListener(this);
    }

    @Override
    public void showRewards(List<Rewards> rewards) {
        // Each call builds a new adapter over the given list and replaces the rows shown before.
        lv_rewards.setAdapter(new RewardsAdapter(getActivity(), rewards));
    }

    @Override
    public void showError() {
        Toast.makeText(
                getActivity(),
                getResources().getString(R.string.error_generic_loyalti),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showReward(Rewards reward) {
        try {
            Intent intent = new Intent(getActivity(), RewardsDetailActivity.class);
            // Stored under "ITEM_REWARDS" and carried through the Parcel methods of Rewards.
            intent.putExtra("ITEM_REWARDS", reward);
            startActivity(intent);
            // Runs right after startActivity so that the slide animation applies to this
            // transition. Any failure is logged and the tab stays as it is.
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter's own list at the clicked position.
        Rewards reward = (Rewards) lv_rewards.getAdapter().getItem(position);
        presenter.showReward(reward);
    }

    @Override
    public void onResume() {
        // Loading runs on every resume, so coming back to this tab asks for the list again.
        presenter.loadRewards();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            // Any failure while releasing the presenter is ignored so that super.onDestroy always runs.
            presenter.release();
        } catch (Exception ignored) {

        }
        super.onDestroy();
    }
}
