/*
 * Runs the visits detail screen on top of VisitsLoader. start shows loading and sends the network
 * request, and the parsed visit items come back through onVisitItems. A click on the detail button
 * asks the loader for the summary values cached by the last parse. stop cancels the request and
 * detaches the view and the model, and every callback is ignored after that.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.VisistItems;
import com.proyecto.mygofit.R;

import java.util.List;

public class VisitsDetailPresenter implements VisitsDetailContract, VisitsRequester.VisitsCallback {

    private VisitsDetailView view;
    private VisitsRequester model;

    public VisitsDetailPresenter(VisitsDetailView view) {
        this.view = view;

        model = new VisitsLoader();
    }

    @Override
    public void start() {
        if (view != null)
            view.showLoading();

        if (model != null)
            model.loadVisits(this);
    }

    @Override
    public void onDetailClicked(int id) {
        // Before a parse succeeds, reportSummary yields zero goal and done counts, a null points
        // goal and an empty history.
        if (model != null && view != null && id == R.id.btn_detail)
            model.reportSummary(this);
    }

    @Override
    public void stop() {
        if (model != null)
            model.cancelRequests();

        if (view != null) view = null;
        if (model != null) model = null;
    }

    @Override
    public void release() {

    }

    @Override
    public void onError() {
        // Loading is hidden before the error is shown, so the indicator never stays up over the
        // error.
        if (view != null) {
            view.hideLoading();
            view.showError();
        }
    }

    @Override
    public void onVisitItems(List<VisistItems> visitItems) {
        if (view != null) {
            view.hideLoading();
            view.showVisitItems(visitItems);
        }
    }

    @Override
    public void onSummary(int visitsGoal, int visitsDone, List<HistoryVisits> historyVisits, String pointsGoal) {
        if (view != null)
            view.showDetail(visitsGoal, visitsDone, historyVisits, pointsGoal);
    }
}
