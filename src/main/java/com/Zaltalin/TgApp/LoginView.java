/*
 * Holds only routing and feedback calls. Each open method leads to another screen, some after a
 * delay, and closeScreen ends this one. fromWhere and openMainWithAccess's arguments carry the
 * route's context along.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

/**
 * The start screen as LoginPresenter2 drives it: the progress bar, and the route the stored
 * session leads to.
 */
public interface LoginView {
    void isStaffLogin();
    void hideProgress();
    void openMainActivity();
    void openMainActivityAfterDelay();
    void openLoginAfterDelay();
    void openLoginOrViewCenter();
    void openViewCenter(boolean withDelay, String fromWhere);
    void openMainWithSocio();
    void openMainWithAccess(boolean existsTg, String accessType);
    void openAds(Ads ads);
    void openChangePassword();
    void closeScreen();
    void showLoginError();
    void showToast(String msg);
    void showNoLoyaltyMessage();
}
