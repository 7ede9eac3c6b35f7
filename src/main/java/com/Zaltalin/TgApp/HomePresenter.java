/*
 * Declares the home presenter's start, sign-in check and release steps.
 */
package com.Zaltalin.TgApp;

public interface HomePresenter {
    void start();
    void checkSignIn();
    void release();
}
