/*
 * Operations the visits screen calls on its presenter: start loading, push an updated summary,
 * show content, and release.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;

import java.util.List;

public interface VisitsPresenterContract {

    void start();

    void onSummaryUpdated(int visitsGoal, int visitsDone,
                          List<HistoryVisits> historyVisits,
                          String pointsGoal);

    void release();

    void showContent();
}
