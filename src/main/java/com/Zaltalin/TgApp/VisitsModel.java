package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;

import java.util.List;

public interface VisitsModel {

    void cancelRequests();

    void stop();

    void loadSummary(VisitsModelView view);

    /**
     * Stores the given summary values in the model. VisitsPresenter loads the summary right after
     * calling this.
     */
    void updateSummary(int visitsGoal, int visitsDone, List<HistoryVisits> historyVisits,
                       String pointsGoal);

    interface VisitsModelView {

        void onLoadFailed();

        void onSummaryLoaded(int visitsGoal, int visitsDone, List<HistoryVisits> historyVisits,
                             String pointsGoal);
    }
}
