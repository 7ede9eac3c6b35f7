/*
 * View side of the visits summary screen: it shows the summary or an error, along with the content
 * area, the toolbar and the visit counts.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;

import java.util.List;

public interface VisitsView {

    void showSummary(int visitsGoal, int visitsDone, List<HistoryVisits> historyVisits,
                     String pointsGoal);

    /**
     * Called before both showSummary and showError.
     */
    void applyFontsAndHideProgress();

    void showError();

    void showContent();

    void setupToolbar();

    void showCounts(int visitsGoal, int visitsDone);
}
