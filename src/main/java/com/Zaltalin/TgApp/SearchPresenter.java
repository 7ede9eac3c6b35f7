/*
 * Sends decoded QR text to QrCodePresenter, with this as the callback, and shows loading in the
 * meantime. The callback hides loading and either closes the screen or shows the error. release
 * drops the view and cancels the pending request, so a result that still arrives finds no view and
 * does nothing.
 */
package com.Zaltalin.TgApp;

import com.proyecto.mygofit.R;

/**
 * Presenter of the QR reader screen: the text read from a club QR is registered through
 * QrCodePresenter; success closes the reader, an error opens the error screen with its message.
 */
public class SearchPresenter implements SearchView2, ServerResponseHandler.RequestCallback {
    private TutorialCallback view;
    private ServerResponseHandler model;

    public SearchPresenter(TutorialCallback view) {
        this.view = view;
        this.model = new QrCodePresenter();
    }

    @Override
    public void searchText(String text) {
        if (view != null && model != null) {
            // Loading is shown before the request starts, so even a callback that comes back at
            // once has something to hide.
            view.showLoading();
            model.handleRequest(this, text);
        }
    }

    @Override
    public void onSearchClick(int viewId) {
        // Only the close button is handled; other ids are ignored.
        if (view != null && viewId == R.id.iv_closeView) {
            view.closeActivity();
        }
    }

    @Override
    public void release() {
        view = null;
        if (model != null) {
            model.cancelRequest();
            model = null;
        }
    }

    @Override
    public void onSuccess() {
        if (view != null) {
            view.hideLoading();
            view.closeActivity();
        }
    }

    @Override
    public void onError(String message) {
        if (view != null) {
            view.hideLoading();
            view.showError(message);
        }
    }
}
