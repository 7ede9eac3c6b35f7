/*
 * Drives the staff points summary: it shows loading, asks PointsInteractorImpl for points and
 * receives the outcome as its PointsCallback. When the terms are not yet agreed, the reply is the
 * terms text instead, and accepting them ends in the view's refreshPoints. Tab taps switch the
 * shared pager in StaffPointsFragment.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuTabsStaff.Fragment.StaffPointsFragment;
import com.proyecto.mygofit.R;

public class TabSummaryPresenterImpl implements PointsInteractor.PointsCallback, TabSummaryPresenter {

    private TabSummaryView view;
    private PointsInteractor interactor;

    public TabSummaryPresenterImpl(TabSummaryView view){
        this.view = view;
        this.interactor = new PointsInteractorImpl();
    }

    @Override
    public void onTabSelected(int item) {
        // Moves the pager without animation: page 2 for the exchange button and page 1 for the
        // get-points button; any other id does nothing.
        if (item == R.id.btn_exchangePoints)
            StaffPointsFragment.viewPager.setCurrentItem(2, false);
        else if (item == R.id.btn_getPoint)
            StaffPointsFragment.viewPager.setCurrentItem(1, false);
    }

    @Override
    public void loadPoints(){
        // Loading is shown first and is hidden by onPointsLoaded, onTermsLoaded or onError.
        if (view != null) view.showLoading();
        if(interactor != null) interactor.requestPoints(this);
    }

    @Override
    public void onCachedPointsLoaded(int points, String pointsName){
        if(view != null) view.showPoints(points, pointsName);
    }

    @Override
    public void onError() {
        if(view != null) {
            view.hideLoading();
            view.showError();
        }
    }

    @Override
    public void onPointsLoaded( int points, String pointsName) {
        if(view != null) {
            view.hideLoading();
            view.showPoints(points, pointsName);
        }
    }

    @Override
    public void acceptTerms() {
        // On success, onTermsAccepted has the view load the points again.
        if(interactor != null) interactor.acceptTerms(this);
    }

    @Override
    public void onTermsLoaded(String terms){
        if (view != null){
            view.hideLoading();
            view.showTerms(terms);
        }
    }

    @Override
    public void onTermsAccepted(){
        if (view != null){
            view.refreshPoints();
        }
    }

    /**
     * Cancels the pending points and terms requests, then drops both references, so late replies
     * reach a presenter with no view and do nothing.
     */
    @Override
    public void onDestroy() {
        if(interactor != null) {
            interactor.cancelCachedPointsRequest();
            interactor.cancelPointsRequest();
            interactor.cancelTermsRequest();
        }
        if(view != null) view = null;
        if(interactor != null) interactor = null;
    }
}
