/*
 * Presents the activities tutorial and doubles as the source's completion listener. loadData
 * passes the source's content to the view; the close button logs an event and calls
 * markFirstAccess with this presenter, which stores the flag and calls back onFinished, where the
 * view moves on to the next screen. After release both references are null, so clicks only log and
 * callbacks do nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;
import com.proyecto.mygofit.R;

public class FirstAccessPresenter implements ActivitiesTutorialSource.FirstAccessListener, FirstAccessContract {
    private TabTutorialActivityView view;
    private ActivitiesTutorialSource source;

    public FirstAccessPresenter(TabTutorialActivityView view) {
        this.view = view;
        this.source = new ActivitiesTutorialSourceImpl();
    }

    @Override
    public void loadData() {
        if (view != null && source != null) {
            TutorialsData tutorialsData = source.getTutorialsData();
            view.showTutorial(tutorialsData);
        }
    }

    @Override
    public void release() {
        if (view != null) {
            view = null;
        }
        if (source != null) {
            source = null;
        }
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.iv_closeView) {
            ClassApplication.getInstance().logEvent("Evnt_Btn_Close_FirstVisit_Activities", null);
            if (source != null) {
                // With ActivitiesTutorialSourceImpl, onFinished runs synchronously inside this
                // call.
                source.markFirstAccess(this);
            }
        }
    }

    @Override
    public void onFinished() {
        if (view != null) {
            view.openNextScreen();
        }
    }
}
