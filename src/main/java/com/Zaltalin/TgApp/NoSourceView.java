package com.Zaltalin.TgApp;

/**
 * The "no activity source" screen: onShow hands over to the Google Fit data screen, onHide asks
 * for the permissions first.
 */
public interface NoSourceView {
    void onShow();
    void onHide();
}
