/*
 * Presenter contract: attachCallback sets where results go, and shareInvitation and sendInvitation
 * start the sharing. parseResponse takes the service's JSON reply. The clear methods drop the
 * cached invitation and referral data, and onStop matches the screen's stop.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

/**
 * Sharing the staff member's invitation: by WhatsApp (the text handed back to the screen) or by
 * e-mail through the invitation service, reported to a ReferralPresenterCallback.
 */
public interface ReferralPresenterContract {

    interface ReferralPresenterCallback {
        void onResult(String result, String message);

        void onMessage(String message);

        void onError();
    }

    void shareInvitation(String email, String text);

    void attachCallback(ReferralPresenterCallback callback);

    void sendInvitation(ReferralPresenterCallback callback, String email, String text);

    void parseResponse(JSONObject response);

    void clearInvitationCache();

    void clearReferralsCache();

    void onStop();
}
