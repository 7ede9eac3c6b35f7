/*
 * Lists the calls the referrals presenter makes. They cover a loading indicator, an error state,
 * the list of referral pages, and the invitation link and text, history label, referred people and
 * details handed on to the summary.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferralItems;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;

import java.util.List;

/**
 * The member's invite-friends screen as ReferralsPresenter drives it: loading, an error, the
 * referral pages and the details handed on to the invitations summary.
 */
public interface ContainerView {
    void showLoading();

    void hideLoading();

    void showError();

    void showReferrals(List<ReferralItems> referralItems);

    void showDetails(String urlInvitation, String urlInvitationText, String invitationsHistory,
                     List<ReferredData> referredData, String details);
}
