/*
 * Drives a staff survey-points screen through a SurveyPointsDownloader it creates with itself as
 * callback. loadSurveyPoints shows loading and starts the download. A download success hides
 * loading, wires the click listeners and fills the title, subtitle and three option texts, while a
 * failure only hides loading. Clicks close the screen, request a QR scan, pass the downloaded
 * staff list and points to the view, or show loading and save the points. release cancels download
 * and save and drops both references, so late callbacks are ignored.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyPointsDownloadApp;
import com.proyecto.mygofit.R;

public class StaffPointsPresenter implements SurveyPointsDownloadContract.SurveyPointsDownloadCallback, SurveyPointsDownloadContract.SurveyPointsDownloadView, StaffSelectionView {
    private SurveyPointsDownloadContract model;
    private StaffSurveyView view;

    public StaffPointsPresenter(StaffSurveyView view) {
        this.view = view;
        this.model = new SurveyPointsDownloader(this);
    }

    @Override
    public void loadSurveyPoints() {
        if (view == null || model == null) {
            return;
        }

        view.showLoading();
        model.downloadSurveyPoints(this);
    }

    @Override
    public void release() {
        if (view != null) {
            view = null;
        }

        if (model != null) {
            model.cancelDownload();
            model.cancelSave();
            model = null;
        }
    }

    @Override
    public void onClick(int viewId) {
        // Each branch checks the view itself; the staff and anybody branches also need the model,
        // since both read from or act through it.
        if (viewId == R.id.iv_closeView) {
            if (view != null) {
                view.closeScreen();
            }
        } else if (viewId == R.id.btn_user) {
            if (view != null) {
                view.requestQrScan();
            }
        } else if (viewId == R.id.btn_staff) {
            if (view != null && model != null) {
                view.showStaffAndPoints(
                    model.getDownloadedStaffList(),
                    model.getDownloadedSurveyPoints()
                );
            }
        } else if (viewId == R.id.btn_anybody) {
            if (view != null && model != null) {
                view.showLoading();
                model.saveSurveyPoints();
            }
        }
    }

    @Override
    public void onCameraPermissionGranted() {
        // Ignored once release has dropped the view.
        if (view != null) {
            view.openScanScreen();
        }
    }

    @Override
    public void onSuccess(SurveyPointsDownloadApp surveyPoints) {
        // Any late result after release is dropped by this check.
        if (view != null) {
            view.hideLoading();
            // This presenter wires click listeners only here, after a download has succeeded.
            view.setClickListeners();
            view.showTitle(surveyPoints.getTitle());
            view.showSubtitle(surveyPoints.getSubtitle());
            view.showUserOption(surveyPoints.getTextOption1());
            view.showStaffOption(surveyPoints.getTextOption2());
            view.showAnybodyOption(surveyPoints.getTextOption3());
        }
    }

    @Override
    public void onFailure() {
        if (view != null) {
            view.hideLoading();
        }
    }

    /**
     * The no-argument success clears the model's points cache before the view refreshes points,
     * then hides loading and closes the screen.
     */
    @Override
    public void onSuccess() {
        if (view != null && model != null) {
            model.clearPointsCache();
            view.refreshPoints();
            view.hideLoading();
            view.closeScreen();
        }
    }

    /**
     * An error keeps the screen open, showing the message as a comment.
     */
    @Override
    public void onError(String errorMessage) {
        if (view != null) {
            view.hideLoading();
            view.showComment(errorMessage);
        }
    }
}
