/*
 * Screen operations for the staff survey-points screen, most driven by StaffPointsPresenter: the
 * loading indicator, title, subtitle and three option texts, click wiring, the QR scan request and
 * scan screen, the staff list with points, comments for errors, points refresh, styling and
 * closing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.StaffListSurveyDownloadPoints;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyPointsDownloadApp;

import java.util.ArrayList;

public interface StaffSurveyView {
    void hideLoading();

    void showStaffAndPoints(ArrayList<StaffListSurveyDownloadPoints> downloadedStaffList, SurveyPointsDownloadApp downloadedSurveyPoints);

    void showComment(String message);

    void requestQrScan();

    void showLoading();

    void refreshPoints();

    void showAnybodyOption(String text);

    void showUserOption(String text);

    void showSubtitle(String subtitle);

    void showStaffOption(String text);

    void applyStyle();

    void showTitle(String title);

    void closeScreen();

    void setClickListeners();

    void openScanScreen();
}
