/*
 * Screen for one referred member: their data, a visit count, a loading indicator and an error
 * state.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;

public interface ReferredVisitsView {
    void showReferredData(ReferredData data);

    void showVisitCount(int count);

    void showLoading();

    void hideLoading();

    void showError();
}
