/*
 * Operations StaffSurveyPresenter exposes: receiving the downloaded staff list and survey points,
 * handling clicks, and release.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.StaffListSurveyDownloadPoints;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data.SurveyPointsDownloadApp;

import java.util.ArrayList;

public interface StaffPointsView {
    void showStaffAndPoints(ArrayList<StaffListSurveyDownloadPoints> downloadedStaffList, SurveyPointsDownloadApp downloadedSurveyPoints);

    void release();
        
    void onClick(int viewId);
}
