package com.Zaltalin.TgApp;

/**
 * Callback for tutorial display events and navigation.
 */
public interface TutorialCallback {

    void onFinish();

    void onShow();

    void onHide();

    void onShowMessage(String show);

    void onNext();

    void onSkip();
}
