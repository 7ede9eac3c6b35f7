/*
 * Passes the provider's tutorial page to the view and routes the close click to the main screen;
 * detach clears both references so later calls do nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

/**
 * Presenter for the staff attendance first-login tutorial page, built like the other staff tutorial
 * presenters.
 */
public class AssistanceTutorialPresenter implements AssistanceTutorialContract {

    private TutorialScreenView view;
    private AssistanceTutorialSource model;

    public AssistanceTutorialPresenter(TutorialScreenView view) {
        this.view = view;
        model = new AssistanceTutorialProvider();
    }

    @Override
    public void loadTutorial() {
        // Both references are null after detach, so a late load is ignored without error.
        if (view != null && model != null) {
            view.showTutorials(model.getTutorial());
        }
    }

    @Override
    public void detach() {
        view = null;
        model = null;
    }

    @Override
    public void onButtonClick(int buttonId) {
        if (buttonId == R.id.iv_closeView) {
            // The close event is tracked even when the view is already detached; only the
            // navigation depends on the view.
            ClassApplication.getInstance().trackEvent("Evnt_Btn_Close_FirstLogin_Asistencia", null);
            if (view != null) {
                view.openMainScreen();
            }
        }
    }
}
