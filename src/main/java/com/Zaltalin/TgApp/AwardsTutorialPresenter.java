/*
 * Hands the provider's points tutorial page to the view and turns the close click into navigation
 * to the main screen; after detach both references are null and every call is a no-op.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

/**
 * Presenter for the staff points first-login tutorial page, built like the other staff tutorial
 * presenters.
 */
public class AwardsTutorialPresenter implements AwardsTutorialContract {

    private TutorialPanelView view;
    private AwardsTutorialSource model;

    public AwardsTutorialPresenter(TutorialPanelView view) {
        this.view = view;
        model = new AwardsTutorialProvider();
    }

    @Override
    public void loadTutorial() {
        // A load after detach finds null references and does nothing.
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
            // Tracking happens before the view check, so the close event is recorded even once the
            // view is detached.
            ClassApplication.getInstance().trackEvent("Evnt_Btn_Close_FirstLogin_Puntos", null);
            if (view != null) {
                view.openMainScreen();
            }
        }
    }
}
