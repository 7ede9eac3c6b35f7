/*
 * Runs the reward exchange screen between a RewardsExchangeView and a RewardsExchangeModelImpl it
 * creates, and serves as that model's listener. A button press disables that button and shows
 * progress before the model's request starts. Each reply re-enables the matching button and hides
 * progress. Release cancels queued requests and drops both references, so later callbacks are
 * ignored.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.Rewards;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.RewardsLevel;
import com.proyecto.mygofit.R;

import java.util.List;

public class RewardsExchangePresenter implements
        RewardsExchangeModel.RewardsExchangeListener,
        RewardsActionListener  {

    private RewardsExchangeView view;
    private RewardsExchangeModel model;

    public RewardsExchangePresenter(RewardsExchangeView view) {
        this.view = view;
        model = new RewardsExchangeModelImpl();
    }

    @Override
    public void loadRewardLevels(Rewards reward, String pointsRewardsCache) {
        if (model != null) {
            model.loadRewardLevels(this, reward, pointsRewardsCache);
        }

    }

    @Override
    public void releasePresenter() {
        if (model != null) {
            model.cancelCancelRequests();
            model.cancelExchangeRequests();
        }

        if (view != null) {
            view = null;
        }

        if (model != null) {
            model = null;
        }
    }

    @Override
    public void onActionSelected(int actionId) {
        if (model != null) {
            // The action is chosen by the pressed view's id, and any other id does nothing.
            if(actionId == R.id.btn_exchangeAward) {
                if (view != null) {
                    // Disabling before the request keeps a second tap from queueing a duplicate
                    // while the first is pending.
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
    public void onRequestFailed() {
        if (view != null) {
            // A failure can come from either action, so both buttons are re-enabled.
            view.setExchangeEnabled(true);
            view.setCancelEnabled(true);
            view.showError();
            view.hideProgress();
        }

    }

    @Override
    public void onPointsAndLevels(int points, List<RewardsLevel> levels, Rewards reward) {
        if (view != null) {
            view.showPoints(points, reward);
            view.showRewardLevels(levels);
        }

    }

    @Override
    public void onExchangeResult(String message, int errors) {
        if (view != null) {
            view.setExchangeEnabled(true);
            view.hideProgress();
            // Called on success too, with errors 0 and an empty message.
            view.showExchangeError(message, errors);
        }

    }

    @Override
    public void onCancelError(String message, int errors) {
        if (view != null) {
            view.setCancelEnabled(true);
            view.hideProgress();
            view.showCancelError(message, errors);
        }
    }
}
