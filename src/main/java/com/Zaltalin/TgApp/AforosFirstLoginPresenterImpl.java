package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

/**
 * Presenter for the capacity first-login tutorial. It owns its model, creating it itself, and
 * keeps only a reference to the view; after detach every method does nothing.
 */
public class AforosFirstLoginPresenterImpl implements CapacityTutorialContract {

    private AforosTutorialView view;
    private CapacityTutorialSource model;

    public AforosFirstLoginPresenterImpl(AforosTutorialView view) {
        this.view = view;
        model = new CapacityTutorialProvider();
    }

    @Override
    public void loadTutorial() {
        // Both checks are needed because detach nulls both fields, so a late call after the screen
        // is gone is ignored instead of throwing.
        if (view != null && model != null) {
            view.showTutorials(model.getTutorial());
        }
    }

    @Override
    public void detach() {
        // Clearing the view drops the reference to the screen so the presenter no longer holds it
        // after detach. Calling detach twice is harmless.
        if (view != null) {
            view = null;
        }
        if (model != null) {
            model = null;
        }
    }

    @Override
    public void onButtonClick(int buttonId) {
        // Only the close button is handled; any other id is ignored. The event is tracked even
        // when the view is already detached, but openMainScreen is only called on a live view.
        if (buttonId == R.id.iv_closeView) {
            ClassApplication.getInstance().trackEvent("Evnt_Btn_Close_FirstLogin_Aforos", null);
            if (view != null) {
                view.openMainScreen();
            }
        }
    }
}
