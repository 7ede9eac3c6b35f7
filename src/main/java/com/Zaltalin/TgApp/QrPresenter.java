/*
 * Drives the QR attendance screen. search passes a scanned code to QrVisitRepository, which
 * reports back through the QrScanListener methods, and each outcome is shown in AttendClubQRView
 * with a success or error icon. The kind of the last outcome is kept in state so that restoreState
 * can rebuild the screen. release cancels pending requests and detaches both the model and the
 * view.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class QrPresenter implements QrScanModel.QrScanListener, QrPresenterContract {

    private static final int STATE_SUCCESS = 1;
    private static final int STATE_ERROR = 2;
    private static final int STATE_WARNING = 3;

    private QrScanModel model;
    private AttendClubQRView view;
    /**
     * 0 means no outcome yet, and restoreState then leaves the view untouched.
     */
    private int state = 0;

    public QrPresenter(AttendClubQRView view) {
        this.view = view;
        this.model = new QrVisitRepository();
    }

    @Override
    public void search(@Nullable String qrCode) {
        // The model is stopped before every search, including one with an empty code.
        model.stop();

        // TextUtils.isEmpty is true for both null and an empty string, so either case hides the
        // result and goes back to scanning.
        if (TextUtils.isEmpty(qrCode)) {
            view.hideResultView();
            view.resumeScanner();

        } else {
            view.pauseScanner();
            view.showLoading();

            model.search(qrCode, this);
        }
    }

    @Override
    public void release() {
        if (model != null) model.cancelRequests();
        model = null;
        view = null;
    }

    @Override
    public void reset() {
        // Uses the view without a null check, so it can only be called before release.
        view.resumeScanner();
    }

    @Override
    public void restoreState() {
        switch (state) {
            case STATE_SUCCESS:
            case STATE_WARNING:
                view.restoreResultView();
                break;
            // An error is not shown again; the scanner restarts instead. Success and warning both
            // redisplay the saved result view.
            case STATE_ERROR:
                view.resumeScanner();
                break;
        }
    }

    @Override
    public void showSuccess(String title, String message, String button) {
        state = STATE_SUCCESS;

        showMessage(title, message, button, false);
    }

    @Override
    public void showError(String title, String message, String button) {
        state = STATE_ERROR;

        showMessage(title, message, button, true);
    }

    @Override
    public void showWarning(String title, String message, String button) {
        state = STATE_WARNING;

        showMessage(title, message, button, false);
    }

    @Override
    public void showEmpty() {
        // No result counts as an error and uses the app's error strings, so restoreState resumes
        // scanning for it as well.
        state = STATE_ERROR;

        showMessage(
                ClassApplication.getAppContext().getString(R.string.attend_qr_error_title),
                ClassApplication.getAppContext().getString(R.string.attend_qr_error_msg),
                ClassApplication.getAppContext().getString(R.string.attend_qr_error_button),
                true);
    }

    private void showMessage(String title, String message, String button, boolean isError) {
        // Outcomes that arrive after release find no view and are dropped, although state is still
        // updated.
        if (view != null) {
            if (isError)
                view.showErrorIcon();

            else
                view.showSuccessIcon();

            view.showMessage(title, message, button);
            view.hideLoading();

            view.showResultView();
        }
    }
}
