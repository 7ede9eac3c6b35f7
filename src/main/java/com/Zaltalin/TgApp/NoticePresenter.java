/*
 * Mediates a QR scanning screen and a SurveyQrRepository it creates with itself as listener. The
 * screen calls startCamera, submitQrCode and onClick. A submit shows progress and hands the code
 * to the repository. The repository's onSuccess clears the points cache, refreshes points and
 * closes the screen, while onError hides progress, resets the scan count and shows the message.
 * detachView cancels any pending submit and drops both references, after which every call and
 * callback does nothing.
 */
package com.Zaltalin.TgApp;

import com.proyecto.mygofit.R;

public class NoticePresenter implements SurveyQrContract.SurveyQrListener, NoticeView {
    private SurveyQrContract model;
    private NoticeScreen view;

    public NoticePresenter(NoticeScreen view) {
        this.view = view;
        this.model = new SurveyQrRepository(this);
    }

    @Override
    public void startCamera() {
        if (view != null) {
            view.startCamera();
        }
    }

    @Override
    public void detachView() {
        if (view != null) {
            view = null;
        }

        if (model != null) {
            model.cancelSubmit();
            model = null;
        }
    }

    @Override
    public void submitQrCode(String qr) {
        if (view == null || model == null) {
            return;
        }

        // The progress dialog stays up while the QR code is sent.
        view.showProgress();
        model.submitQrCode(qr);
    }

    @Override
    public void onClick(int viewId) {
        if (view != null) {
            if (viewId == R.id.iv_closeView) {
                view.closeScreen();
            }
        }
    }

    @Override
    public void onSuccess() {
        // Both checks are needed because detachView nulls the model as well as the view.
        if (view != null && model != null) {
            model.clearPointsCache();
            view.refreshPoints();
            view.hideProgress();
            view.closeScreen();
        }
    }

    @Override
    public void onError(String errorMessage) {
        if (view != null) {
            view.hideProgress();
            view.resetScanCount();
            view.showMessage(errorMessage);
        }
    }
}
