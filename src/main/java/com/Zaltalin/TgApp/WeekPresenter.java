/*
 * Presenter for the weekly training list. start shows a spinner and asks TrainingDataLoader to
 * load, and onItems or onError hides the spinner and shows the list or the error. stop detaches
 * the view and cancels the request, so callbacks that arrive later find a null view and do
 * nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;

public class WeekPresenter implements TrainingDataSource.TrainingDataListener, WeekPresenterContract {

    private WeekView view;
    private TrainingDataSource dataSource;

    public WeekPresenter(WeekView view) {
        this.view = view;
        this.dataSource = new TrainingDataLoader();
    }

    @Override
    public void start() {
        if (view != null) {
            view.showLoading();
        }

        if (dataSource != null) {
            dataSource.load(this);
        }
    }

    @Override
    public void stop() {
        if (view != null) {
            view = null;
        }

        if (dataSource != null) {
            dataSource.cancelRequests();
            dataSource = null;
        }
    }

    @Override
    public void onSessionSelected(Session session, int position, InfoGeneralSession generalInfo) {
        // The analytics event is logged even after the view has been released.
        ClassApplication.getInstance().logEvent("Evnt_Btn_CalendarScreen_VistaSemana_List", null);

        if (view != null) {
            view.openSession(session, position, generalInfo);
        }
    }

    @Override
    public void onError(String description) {
        if (view != null) {
            view.hideLoading();
            view.showError(description);
        }
    }

    @Override
    public void onItems(ArrayList<RequestStatus> items) {
        if (view != null) {
            view.hideLoading();
            view.showItems(items);

            if (dataSource != null) {
                // Read from the same data source right after showItems, so the general info
                // matches the response that produced these items.
                view.showGeneralInfo(dataSource.getGeneralInfo());
            }
        }
    }
}
