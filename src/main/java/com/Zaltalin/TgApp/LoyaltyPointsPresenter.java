/*
 * Drives the loyalty points screen by passing view actions to LoyaltyPointsModel and turning model
 * callbacks into view updates. startLoadingPoints shows loading and requests points. The reply
 * shows one of several follow-ups, and gamification terms take precedence. After the user accepts
 * the terms, the model calls reloadPoints, which clears the cached points and starts loading
 * again. release cancels all three request tags and drops the view and model references. After
 * that, the callbacks that check for a null view do nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuTabs.Fragment.MemberPointsFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Data.NotificationShow;
import com.proyecto.mygofit.R;

public class LoyaltyPointsPresenter implements SummaryPointsContract.SummaryPointsListener, PointsPresenterContract {

    private SummaryPointsContract model;
    private LoyaltyPointsView view;

    public LoyaltyPointsPresenter(LoyaltyPointsView view) {
        this.view = view;
        this.model = new LoyaltyPointsModel();
    }

    @Override
    public void onTabClicked(int id) {
        if (id == R.id.btn_exchangePoints) {
            ClassApplication.getInstance().trackEvent("Evnt_Btn_LoyaltyScreen_CanjearPuntos", null);
            // The view pager on MemberPointsFragment is static and is switched without animation.
            // Exchange opens page 2, and "get points" opens page 1.
            MemberPointsFragment.viewPager.setCurrentItem(2, false);
        } else if (id == R.id.btn_getPoint) {
            ClassApplication.getInstance().trackEvent("Evnt_Btn_LoyaltyScreen_ConsegurPuntos", null);
            MemberPointsFragment.viewPager.setCurrentItem(1, false);
        }
    }

    @Override
    public void startLoadingPoints() {
        if (view != null) {
            view.showLoading();
        }
        if (model != null) {
            model.requestPointsRewards(this);
        }
    }

    @Override
    public void release() {
        // All three tags are cancelled because each model cancel method stops only its own
        // request.
        if (model != null) {
            model.cancelPointsRewardsRequests();
            model.cancelTermsRequests();
            model.cancelAcceptTermsRequests();
        }
        if (view != null) {
            view = null;
        }
        if (model != null) {
            model = null;
        }
    }

    @Override
    public void acceptTermsOfUse() {
        if (model != null) {
            model.requestAcceptTerms(this);
        }
    }

    @Override
    public void onManualAccessClicked() {
        ClassApplication.getInstance().trackEvent("Evnt_Btn_LoyaltyScreen_RegAccesoManual", null);
        view.openManualAccess();
    }

    @Override
    public void showTermsScreen() {
        view.hideTermsProgress();
    }

    @Override
    public void showTermsProgress() {
        view.displayTermsProgress();
    }

    @Override
    public void showTermsText(String terms) {
        view.displayTermsText(terms);
    }

    @Override
    public void onRequestFailed() {
        if (view != null) {
            view.hideLoading();
            view.showError();
        }
    }

    @Override
    public void onPointsRewardsLoaded(int points, String userPointsName, boolean isCanjear, NotificationShow notificationShow) {
        if (view != null) {

            // The terms notice takes priority. Points are not shown until the terms text comes
            // back through onTermsLoaded.
            if (notificationShow.getGamificationTerms()) {
                // Loading stays visible here. onTermsLoaded hides it, or onRequestFailed does if
                // the terms request fails.
                model.requestTermsOfUse(this);
            } else if (notificationShow.getAppDownloadQuestion()) {
                view.hideLoading();
                view.showPoints(points, userPointsName);
                view.showExchangeOption(isCanjear);
                view.showAppDownloadQuestion();
            } else if (notificationShow.getExperienceSurvey()){
                view.hideLoading();
                view.showPoints(points, userPointsName);
                view.showExchangeOption(isCanjear);
                // The cached points response is removed before the survey shows, so the next load
                // fetches fresh points from the server.
                model.clearPointsCache();
                view.showExperienceSurvey();
            }
            else {
                view.hideLoading();
                view.showPoints(points, userPointsName);
                view.showExchangeOption(isCanjear);
            }
        }
    }

    @Override
    public void onTermsLoaded(String info) {
        if (view != null) {
            view.hideLoading();
            view.showGamificationTerms(info);
        }
    }

    @Override
    public void reloadPoints() {
        if (view != null && model != null) {
            // Without clearing, the next request could return the cached points from before
            // acceptance.
            model.clearPointsCache();
            startLoadingPoints();
        }
    }
}
