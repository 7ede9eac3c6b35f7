/*
 * Operations StaffPointsPresenter exposes: clicks, loading survey points, release, camera
 * permission granted.
 */
package com.Zaltalin.TgApp;

public interface StaffSelectionView {
    void onClick(int id);

    void loadSurveyPoints();

    void release();

    void onCameraPermissionGranted();
}
