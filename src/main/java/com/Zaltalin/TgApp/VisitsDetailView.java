/*
 * Screen for visit details: loading and error states, the visit item list, the summary detail and
 * content visibility.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.VisistItems;

import java.util.List;

public interface VisitsDetailView {
    void showLoading();

    void hideLoading();

    void showError();

    void showVisitItems(List<VisistItems> visitItems);

    void showDetail(int visitsGoal, int visitsDone, List<HistoryVisits> historyVisits, String pointsGoal);

    void initViews();

    void setVisitItems(List<VisistItems> visitItems);

    void setListeners();

    void showContent();

    void hideContent();
}
