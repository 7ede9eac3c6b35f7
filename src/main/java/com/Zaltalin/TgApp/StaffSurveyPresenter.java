/*
 * Holds the downloaded staff list and survey points in a SurveyPointsRepository it creates with
 * itself as listener, shows the survey texts and staff list, and submits on the send button.
 * Submitting shows progress and sends whatever staff list the repository holds. Success hides
 * progress, clears the points cache, refreshes points and closes the screen, and an error hides
 * progress and shows the message. release cancels any pending submit and drops both references.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.StaffListSurveyDownloadPoints;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyPointsDownloadApp;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class StaffSurveyPresenter implements SurveyPointsContract.SurveyPointsListener, StaffPointsView {
    private SurveyPointsContract model;
    private StaffSurveyListener view;

    public StaffSurveyPresenter(StaffSurveyListener view) {
        this.view = view;
        this.model = new SurveyPointsRepository(this);
    }

    @Override
    public void showStaffAndPoints(ArrayList<StaffListSurveyDownloadPoints> downloadedStaffList, SurveyPointsDownloadApp downloadedSurveyPoints) {
        // Both are nulled by release, after which every call here does nothing.
        if (view == null || model == null) {
            return;
        }

        model.setStaffList(downloadedStaffList);
        model.setSurveyPoints(downloadedSurveyPoints);
        view.showSurveyTexts(downloadedSurveyPoints);
        view.showStaffList(downloadedStaffList);
    }

    @Override
    public void release() {
        if (view != null) {
            view = null;
        }

        if (model != null) {
            model.cancelSubmit();
            model = null;
        }
    }

    @Override
    public void onClick(int viewId) {
        if (view == null || model == null) {
            return;
        }

        // The close button needs no model, yet it too is ignored once release has nulled the
        // model, because of the shared check above.
        if (viewId == R.id.btn_send) {
            view.showProgress();
            model.submitSurveyPoints(model.getStaffList());
        } else if (viewId == R.id.iv_closeView) {
            view.closeScreen();
        }
    }

    @Override
    public void onSuccess() {
        if (view != null) {
            view.hideProgress();
            // model is not null-checked here, so this throws if a success arrives after
            // release nulled the model while the view was kept.
            model.clearPointsCache();
            view.refreshPoints();
            view.closeScreen();
        }
    }

    /**
     * An error leaves the screen open; only progress is hidden and the message shown.
     */
    @Override
    public void onError(String errorMessage) {
        if (view != null) {
            view.hideProgress();
            view.showMessage(errorMessage);
        }
    }
}
