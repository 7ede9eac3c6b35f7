/*
 * Login screen events a presenter handles: button clicks and lifecycle calls.
 */
package com.Zaltalin.TgApp;

public interface LoginActionListener {

    void onButtonClick(int i, String user, String password);

    void onResume();

    void onCreate();

    void onDestroy();

}
