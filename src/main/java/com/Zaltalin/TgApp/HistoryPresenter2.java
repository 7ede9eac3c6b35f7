/*
 * Presenter between a HistoryView and a PointsHistoryModel. View actions arrive through the
 * contract methods and are forwarded to the model, and the model's results come back through the
 * repository callback and are pushed to the view. start shows progress and starts the first load,
 * and the view hides it again on the first result or on error. After destroy, both references are
 * null and every method does nothing because of its null checks.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Data.History;
import com.proyecto.mygofit.R;

import java.util.List;

public class HistoryPresenter2 implements HistoryRepository.Callback, HistoryPresenterContract {

    private HistoryView view;
    private HistoryRepository model;

    /**
     * Creates its own PointsHistoryModel, so each presenter has separate cached lists and paging
     * state.
     */
    public HistoryPresenter2(HistoryView view) {
        this.view = view;
        this.model = new PointsHistoryModel();
    }

    @Override
    public void start(int nextPage) {
        if (view != null){
            view.showProgress();
        }
        if (model != null){
            model.load(this, nextPage); // Cargo la lista de puntos/recompensas
        }
    }

    @Override
    public void destroy() {
        // Cancels both request tags before dropping the references, so replies still pending are
        // not delivered to a torn-down screen.
        if (model != null){
            model.cancelPointsRequest();
            model.cancelMoreRequest();
        }
        if (view != null){
            view = null;
        }
        if (model != null){
            model = null;
        }
    }

    @Override
    public void selectTab(int idTab) {
        if (model != null){
            // Ids other than the two radio buttons are ignored. Both branches replay data the
            // model already holds rather than making a request.
            if (idTab == R.id.radiobtn_points){
                model.deliverPoints(); // Cargo la lista de puntos
            } else if (idTab == R.id.radiobtn_rewards){
                model.deliverRewards(); // Cargo la lista de recompensas
            }
        }
    }

    @Override
    public void clearCache() {
        if (model != null){
            model.clearPointsCache();
        }
    }

    @Override
    public void loadMore() {
        // The model decides whether another page exists; if none does, it answers through
        // showNoMorePages.
        if (model != null){
            model.loadMore();
        }
    }

    @Override
    public void onError() {
        if (view != null){
            view.hideProgress();
            view.showError();
        }
    }

    @Override
    public void showPointsAndRewards(String nextItem, int isNextPage, List<History> pointsData, List<History> rewardsData) {
        // Only the points list reaches the view here. Rewards are shown later, when the rewards
        // tab is selected and showRewards runs.
        if (view != null){
            view.hideProgress();
            view.onPointsLoaded(nextItem, isNextPage, pointsData);
        }
    }

    @Override
    public void showPoints(String nextItem, int isNextPage, List<History> pointsHistory) {
        if (view != null){
            view.onPointsLoaded(nextItem, isNextPage, pointsHistory);
        }
    }

    @Override
    public void showRewards(List<History> rewardsHistory) {
        if (view != null){
            view.onRewardsLoaded(rewardsHistory);
        }
    }

    @Override
    public void appendPoints(List<History> pageHistory) {
        if (view != null){
            view.appendPoints(pageHistory);
        }
    }

    @Override
    public void showNoMorePages() {
        if (view != null){
            view.hideLoadingView();
        }
    }

    @Override
    public void showTermsRequired() {
        if (view != null){
            view.onNoData();
        }
    }
}
