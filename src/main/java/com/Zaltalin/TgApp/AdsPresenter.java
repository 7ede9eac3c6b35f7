/*
 * Connects the ad screen to an AdsRepository: onAdReceived stores the pending action and loads the
 * ad, the repository's callbacks are relayed to the view, and clicks decide between opening a
 * link, dismissing the ad and navigating onward. Dismissing saves the ad id and then triggers
 * onAdActionRequested, which maps the stored pending action to a destination. After onDestroy both
 * references are null and every handler does nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class AdsPresenter implements AdsInteractor.AdsCallback, AdsViewEvents {

    private AdsView view;
    private AdsInteractor interactor;

    public AdsPresenter(AdsView view) {
        this.view = view;
        this.interactor = new AdsRepository();
    }

    @Override
    public void onAdReceived(Ads ad, String pendingAction) {
        if (interactor != null) {
            interactor.setPendingAction(pendingAction);
            interactor.loadAd(this, ad);
        }
    }

    @Override
    public void onDestroy() {
        if (interactor != null) {
            interactor = null;
        }
        if (view != null) {
            view = null;
        }
    }

    @Override
    public void onClick(int id) {
        if (view != null && interactor != null) {
            if (id == R.id.iv_ads) {
                ClassApplication.getInstance().logEvent("Evnt_Image_Ad_Bloqueante", null);

                // An internal-section value of 1 makes the image dismiss the ad and close it; any
                // other value opens the ad's url instead.
                if (interactor.getAd().getInternalSection() == 1) {
                    // Guardamos Id en SharedPreferences
                    interactor.dismissAd(AdsPresenter.this, interactor.getAd());

                    view.closeAd();
                } else {
                    view.openUrl(interactor.getAd().getUrl());
                }
            }

            if (id == R.id.btn_ads) {
                ClassApplication.getInstance().logEvent("Evnt_Btn_Link_Ad_Bloqueante", null);
                view.openUrl(interactor.getAd().getUrlBtnAndroid());
            }

            if (id == R.id.iv_closeView) {
                ClassApplication.getInstance().logEvent("Evnt_Btn_Close_Ad_Bloqueante", null);
                // Closing dismisses the ad, which leads through the repository back to
                // onAdActionRequested and navigation.
                interactor.dismissAd(AdsPresenter.this, interactor.getAd());
            }
        }
    }

    @Override
    public void onAdShown(Ads ad) {
        if (view != null) {
            // Enviamos al view los datos
            view.showAd(ad);
        }
    }

    @Override
    public void onClosableChanged(boolean show) {
        if (view != null) {
            view.setCloseVisible(show);
        }
    }

    @Override
    public void onButtonVisibilityChanged(boolean visible) {
        if (view != null) {
            view.setButtonVisible(visible);
        }
    }

    @Override
    public void onAdActionRequested() {
        if (view != null && interactor != null) {
            // An empty action goes to the default destination; "getLoginUser" and "getLoginTg"
            // both open the normal login and "getLoginStaff" opens the staff login, each receiving
            // the action string; any other value leaves the view where it is.
            if (interactor.getPendingAction().equals("")) {
                view.navigateDefault();
            } else if (interactor.getPendingAction().equals("getLoginUser")) {
                view.navigateToLogin(interactor.getPendingAction());
            } else if (interactor.getPendingAction().equals("getLoginStaff")) {
                view.navigateToStaffLogin(interactor.getPendingAction());
            } else if (interactor.getPendingAction().equals("getLoginTg")) {
                view.navigateToLogin(interactor.getPendingAction());
            }
        }
    }
}
