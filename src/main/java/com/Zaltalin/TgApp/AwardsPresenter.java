/*
 * Presents the awards tutorial: loadData takes content from a source the presenter builds itself
 * and hands it to the view, and the close button logs an analytics event and asks the view to open
 * the main screen. After release both references are null, so loadData does nothing and onClick
 * only logs.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.TutorialsData;
import com.proyecto.mygofit.R;

public class AwardsPresenter implements AwardsPresenterContract {
    private TabTutorialAwardsView view;
    private AwardsTutorialSource2 source;

    public AwardsPresenter(TabTutorialAwardsView view) {
        this.view = view;
        this.source = new AwardsTutorialSourceImpl();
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
        // Any other id is ignored.
        if (id == R.id.iv_closeView) {
            ClassApplication.getInstance().logEvent("Evnt_Btn_Close_FirstVisit_Award", null);
            if (view != null) {
                view.openMainScreen();
            }
        }
    }
}
