/*
 * Sits between RewardsListModel and RewardsView: loadRewards asks the model, the model answers
 * through onRewardsLoaded or onError, and each result is forwarded to the view.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;

import java.util.List;

public class RewardsPresenterImpl implements RewardsListModel.RewardsListListener, RewardsDetailView {

    private RewardsView view;
    private RewardsListModel model;

    public RewardsPresenterImpl(RewardsView view){
        this.view = view;
        this.model = new RewardsListModelImpl();
    }

    @Override
    public void showReward(Rewards reward) {
        if(view != null)
            view.showReward( reward );
    }

    @Override public void loadRewards()  {
        if (model != null) model.loadRewards( this );
    }
    /**
     * Cancels pending model requests before nulling both references; afterwards every callback and
     * call finds null and does nothing.
     */
    @Override public void release()  {

        if (model != null) model.cancelRequests();
        if (view != null) view = null;
        if (model != null) model = null;
    }

    @Override
    public void onError() {
        if(view != null)
            view.showError();
    }

    @Override
    public void onRewardsLoaded( List<Rewards> rewards) {
        if(view != null)
            view.showRewards( rewards );
    }
}
