package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;

import java.util.List;

public class VisitsPresenter implements VisitsModel.VisitsModelView, VisitsPresenterContract {

    private VisitsView view;
    private VisitsModel model;

    public VisitsPresenter(VisitsView visitsView) {
        view = visitsView;
        model = new VisitsRepository();
    }

    @Override
    public void start() {
        // The model is stopped here and its requests are cancelled on release. Keep this pairing
        // when changing the lifecycle.
        model.stop();

        view.setupToolbar();

        model.loadSummary(this);
    }

    @Override
    public void onSummaryUpdated(int visitsGoal, int visitsDone, List<HistoryVisits> historyVisits,
                                 String pointsGoal) {
        model.updateSummary(visitsGoal, visitsDone, historyVisits, pointsGoal);

        model.loadSummary(this);
    }

    @Override
    public void release() {
        if (model != null) model.cancelRequests();
        model = null;
        view = null;
    }

    /**
     * Calling this after release throws, because view is null.
     */
    @Override
    public void showContent() {
        view.showContent();
    }

    @Override
    public void onSummaryLoaded(int visitsGoal, int visitsDone, List<HistoryVisits> historyVisits,
                                String pointsGoal) {
        // applyFontsAndHideProgress runs before the summary is shown. The view has to accept both calls in this
        // order.
        if (view != null) {
            view.applyFontsAndHideProgress();
            view.showSummary(visitsGoal, visitsDone, historyVisits, pointsGoal);
        }
    }

    @Override
    public void onLoadFailed() {
        if (view != null) {
            view.applyFontsAndHideProgress();
            view.showError();
            view.showContent();
        }
    }
}
