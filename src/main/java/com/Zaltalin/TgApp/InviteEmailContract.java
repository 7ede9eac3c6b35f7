/*
 * Contract for sending an email invitation and keeping an unsent draft. Results reach the screen
 * through InviteEmailCallback as a message, a restored draft or an error. It also covers cache
 * clearing and cancelling the request.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface InviteEmailContract {
    void saveDraft(String email, String text);

    void loadDraft(InviteEmailCallback listener);

    void sendInvitation(InviteEmailCallback listener, String referredEmail,
                        String invitationText);

    void onSendResponse(JSONObject jsonObject);

    void clearSendEmailCache();

    void clearReferralsCache();

    void cancelSendEmail();

    interface InviteEmailCallback {
        void showMessage(String s);

        void showDraft(String email, String text);

        void onError();
    }
}
