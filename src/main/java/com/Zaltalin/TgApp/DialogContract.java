/*
 * Dialog operations: share by type with a message and title, share an invitation, and release.
 */
package com.Zaltalin.TgApp;

public interface DialogContract {

    void onShareButtonClick(int type, String msg, String title);
    void release();
    void shareInvitation(String title, String msg);
}
