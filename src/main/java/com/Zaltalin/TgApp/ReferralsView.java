/*
 * Referrals screen contract. It covers two calls that take ReferralItems lists, loading and error
 * display, and toolbar, font and detail-button setup. It also opens the sponsored screen from four
 * strings.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Data.ReferralItems;

import java.util.List;

public interface ReferralsView {
    void setupToolbar();

    void openSponsoredScreen(String invitationUrl, String invitationText,
                          String invitationsHistory, String details);

    void showReferrals(List<ReferralItems> referrals);

    void applyFonts();

    void appendReferrals(List<ReferralItems> referrals);

    void setDetailButtonListener();

    void setDetailButtonText();

    void showGenericError();

    void showLoading();

    void hideLoading();

}
