/*
 * Closes the screen when either the close icon or the continue button is tapped; other view ids
 * are ignored. onDetach clears the callback, so a tap after it does nothing.
 */
package com.Zaltalin.TgApp;

import com.proyecto.mygofit.R;

/**
 * Presenter of the QR error screen: closing it or going on both leave the screen.
 */
public class DialogPresenter implements DialogView2 {
    private ProgressCallback view;

    public DialogPresenter(ProgressCallback view) {
        this.view = view;
    }

    @Override
    public void onDialogClick(int viewId) {
        if (view != null && (viewId == R.id.iv_closeView || viewId == R.id.btn_continue)) {
            view.closeScreen();
        }
    }

    @Override
    public void onDetach() {
        view = null;
    }
}
