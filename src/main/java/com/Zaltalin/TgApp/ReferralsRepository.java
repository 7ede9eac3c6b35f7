/*
 * Contract for the referral data source. load starts the request and keeps the callback,
 * parseResponse turns the reply into stored data and reports the items, deliverDetails replays the
 * invitation details, and cancelRequest stops a pending request.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferralItems;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;

import java.util.List;

import org.json.JSONObject;

public interface ReferralsRepository {

    interface Callback {
        void showReferrals(List<ReferralItems> referralItems);
        void showDetails(String urlInvitation, String urlInvitationText, String invitationsHistory, List<ReferredData> referredData, String details);
        void onError();
    }

    void cancelRequest();
    void load(Callback resultCallback);
    void parseResponse(JSONObject jsonObject);
    void deliverDetails(Callback callback);
}
