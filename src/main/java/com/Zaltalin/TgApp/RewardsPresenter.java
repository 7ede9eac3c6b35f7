/*
 * Connects a RewardsDetailView2 screen to a RewardsModelImpl. Selecting a reward has the model
 * record it and report points for the view. The exchange and cancel buttons each disable their own
 * control, show progress and start the model action, and the matching result callback re-enables
 * that control and hides progress. onError takes no argument, so it re-enables both controls.
 * onDestroy cancels both requests before it drops the references, and after that every call is
 * ignored.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;
import com.proyecto.mygofit.R;

public class RewardsPresenter implements RewardsModel.RewardsCallback,
        RewardsItemView {
    private RewardsDetailView2 view;
    private RewardsModel model;

    public RewardsPresenter(RewardsDetailView2 view) {
        this.view = view;
        model = new RewardsModelImpl();
    }

    @Override
    public void onRewardSelected(Rewards rewards) {
        if (model != null) {
            model.fetchPointsForReward(this, rewards);
        }
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model.cancelExchangeRequest();
            model.cancelCancelRequest();
        }
        if (view != null) {
            view = null;
        }
        if (model != null) {
            model = null;
        }
    }

    @Override
    public void onButtonClick(int actionId) {
        if (model != null) {
            // Ids other than these two are ignored. A click before onRewardSelected uses the
            // model's initial reward id.
            if (actionId == R.id.btn_exchangeAward) {
                if (view != null) {
                    view.setExchangeEnabled(false);
                    view.showProgress();
                }
                model.exchangeReward(this);
            } else if (actionId == R.id.btn_cancelRewardsAward) {
                if (view != null) {
                    view.setCancelEnabled(false);
                    view.showProgress();
                }
                model.cancelReward(this);
            }
        }
    }

    @Override
    public void onError() {
        if (view != null) {
            view.setExchangeEnabled(true);
            view.setCancelEnabled(true);
            view.showError();
            view.hideProgress();
        }
    }

    @Override
    public void onPointsFetched(int points, Rewards rewards) {
        if (view != null) {
            view.showPoints(points, rewards);
        }
    }

    @Override
    public void onExchangeResult(String message, int errors) {
        if (view != null) {
            // Only the exchange control is re-enabled here; the cancel control keeps its state.
            view.setExchangeEnabled(true);
            view.hideProgress();
            view.showExchangeResult(message, errors);
        }
    }

    @Override
    public void onCancelResult(String message, int errors) {
        if (view != null) {
            // Only the cancel control is re-enabled here; the exchange control keeps its state.
            view.setCancelEnabled(true);
            view.hideProgress();
            view.showCancelResult(message, errors);
        }
    }

}
