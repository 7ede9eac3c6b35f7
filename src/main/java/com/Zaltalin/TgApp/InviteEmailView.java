/*
 * Screen side of the email invite: a result with an error code, a progress indicator and a
 * restored draft.
 */
package com.Zaltalin.TgApp;

public interface InviteEmailView {
    void showResult(int errorCode, String message, String text);

    void showProgress();

    void showDraft(String draftEmail, String draftText);
}
