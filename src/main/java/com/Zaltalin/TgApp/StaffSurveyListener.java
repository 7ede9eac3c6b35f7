/*
 * Lists what a presenter can ask of the staff survey screen: the staff list and survey points it
 * was opened with, one-time font and click setup, showing the texts and the list, progress while
 * the choice is sent, messages, closing and a points refresh.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.StaffListSurveyDownloadPoints;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyPointsDownloadApp;

import java.util.ArrayList;

/**
 * Display contract of the "which staff member recommended the app" screen: the staff list and
 * survey texts it was started with, progress while the choice is sent, and the result.
 */
public interface StaffSurveyListener {
    ArrayList<StaffListSurveyDownloadPoints> readStaffList();

    SurveyPointsDownloadApp readSurveyPoints();

    void configureHeaderFonts();

    void bindClickListeners();

    void showSurveyTexts(SurveyPointsDownloadApp surveyPointsDownloadApp);

    void showStaffList(ArrayList<StaffListSurveyDownloadPoints> staffList);

    void showProgress();

    void hideProgress();

    void showMessage(String message);

    void closeScreen();

    void refreshPoints();
}
