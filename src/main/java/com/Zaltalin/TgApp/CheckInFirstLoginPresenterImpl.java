/*
 * Presenter for the check-in first-login tutorial. The constructor stores the view and builds a
 * CheckinTutorialProvider as the model. loadTutorial passes model.getTutorial() to
 * view.showTutorials. detach drops both references, so later loadTutorial calls do nothing, and a
 * close click records an analytics event before asking a still-attached view to open the main
 * screen.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class CheckInFirstLoginPresenterImpl implements CheckinTutorialContract {

    private CheckInTutorialView view;
    private CheckinTutorialSource model;

    public CheckInFirstLoginPresenterImpl(CheckInTutorialView view) {
        this.view = view;
        model = new CheckinTutorialProvider();
    }


    @Override
    public void loadTutorial() {
        if (view != null && model != null) {
            view.showTutorials(model.getTutorial());
        }
    }

    /**
     * Both fields are set to null so the presenter no longer holds the view. loadTutorial checks
     * for this and returns without effect afterward.
     */
    @Override
    public void detach() {
        if (view != null) {
            view = null;
        }
        if (model != null) {
            model = null;
        }
    }

    /**
     * Only the close button id acts. The event is sent even after detach, but openMainScreen runs
     * only while the view is attached.
     */
    @Override
    public void onButtonClick(int buttonId) {
        if (buttonId == R.id.iv_closeView) {
            ClassApplication.getInstance().trackEvent("Evnt_Btn_Close_FirstLogin_CheckIn", null);
            if (view != null) {
                view.openMainScreen();
            }
        }
    }
}
