/*
 * Handles a click by view id, plus onDetach to release the screen callback.
 */
package com.Zaltalin.TgApp;

/**
 * Presenter of the QR error screen: taps on its views, and release.
 */
public interface DialogView2 {

    void onDialogClick(int viewId);

    void onDetach();
}
