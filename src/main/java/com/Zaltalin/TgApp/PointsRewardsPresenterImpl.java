/*
 * Connects a PointsRewardsView to a PointsRewardsModelImpl it creates and acts as that model's
 * listener. Load results, load errors and the terms-required signal each become one view call.
 * Reward selection goes straight to the view.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.Rewards;

import java.util.List;

public class PointsRewardsPresenterImpl implements
        PointsRewardsModel.PointsRewardsListener,
        PointsRewardsPresenter {

    private PointsRewardsView view;
    private PointsRewardsModel model;

    public PointsRewardsPresenterImpl(PointsRewardsView view) {
        this.view = view;
        model = new PointsRewardsModelImpl();
    }

    @Override
    public void onRewardSelected(Rewards reward) {
        if (view != null) {
            view.showRewardDetail(reward);
        }
    }

    @Override
    public void loadRewards() {
        if (model != null) {
            model.loadRewards(this);
        }
    }

    @Override
    public void releasePresenter() {
        if (model != null) {
            // The pending request is cancelled before the references are dropped; after release
            // every method is a no-op, because each checks for null.
            model.cancelRewardsRequest();
        }

        if (view != null) {
            view = null;
        }

        if (model != null) {
            model = null;
        }
    }

    @Override
    public void onLoadError() {
        if (view != null) {
            view.showLoadError();
        }
    }

    @Override
    public void onRewardsLoaded(List<Rewards> rewardsList) {
        if (view != null) {
            view.showRewards(rewardsList);
        }
    }

    @Override
    public void onTermsRequired() {
        if (view != null) {
            // Needing terms switches the screen to its summary tab instead of showing rewards.
            view.showSummaryTab();
        }
    }
}
