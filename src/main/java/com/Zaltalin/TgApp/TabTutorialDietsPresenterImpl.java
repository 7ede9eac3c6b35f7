/*
 * Fills the diets tutorial page from a DietsTutorialSourceImpl on loadData. When the close icon is
 * tapped it logs an analytics event and asks the view to open the main screen. release drops both
 * references.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

/**
 * Presenter of the diets page of the tutorial shown after login; closing it opens the main screen,
 * with no first-access write.
 */
public class TabTutorialDietsPresenterImpl implements PresenterViewContract {
    private TabTutorialDietsView view;
    private DietsTutorialSource source;

    public TabTutorialDietsPresenterImpl(TabTutorialDietsView view) {
        this.view = view;
        this.source = new DietsTutorialSourceImpl();
    }

    @Override
    public void loadData() {
        // Both fields are null after release, so a late load or click does nothing.
        if (view != null && source != null) {
            view.showTutorial(source.getTutorialsData());
        }
    }

    @Override
    public void onClick(int id) {
        if (id == R.id.iv_closeView) {
            ClassApplication.getInstance().logEvent("Evnt_Btn_Close_FirstVisit_Diet", null);
            if (view != null) {
                view.openMainScreen();
            }
        }
    }

    @Override
    public void release() {
        view = null;
        source = null;
    }
}
