/*
 * Screen lifecycle and input events the password change presenter handles.
 */
package com.Zaltalin.TgApp;

public interface PasswordChangeEvents {

    void onResume();

    void onDestroy();

    void onCheckedChanged(int viewId, boolean isChecked);

    void onButtonClick(int viewId, String password, String confirmation);
}
