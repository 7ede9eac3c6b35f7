package com.Zaltalin.TgApp;

/**
 * Home tab presenter contract.
 */
public interface HomePresenter {
    void signOut();
    void checkSignIn();
    void release();
}
