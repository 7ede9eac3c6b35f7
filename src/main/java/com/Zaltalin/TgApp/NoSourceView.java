/*
 * The presenter chooses between these two actions when synchronize is tapped.
 */
package com.Zaltalin.TgApp;

/**
 * The "no activity source" screen: startSync hands over to the Google Fit data screen, requestFitPermissions asks
 * for the permissions first.
 */
public interface NoSourceView {
    void startSync();
    void requestFitPermissions();
}
