/*
 * The view asks for the tutorial data and reports clicks. A close click logs an event, asks the
 * source to store the first access, and waits for onFinished before moving on. onDestroy clears
 * both references, so any callback after it is dropped.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

/**
 * Presenter of the important notice page of the welcome tutorial: fills it from its source and, on close, marks
 * the first access as done before the view opens the next screen.
 */
public class LoginTutorialPresenter implements WarningTutorialSource.FirstAccessListener {
    /**
     * Cleared in onDestroy, and every use checks it.
     */
    private TutorialLoginView view;
    private WarningTutorialSource source;

    public LoginTutorialPresenter(TutorialLoginView view) {
        this.view = view;
        // The source is created here, not passed in.
        this.source = new WarningTutorialSourceImpl();
    }

    public void loadTutorial() {
        // After onDestroy both fields are null, so a later call does nothing.
        if (view != null && source != null) {
            view.showTutorial(source.getTutorialsData());
        }
    }

    public void onDestroy() {
        view = null;
        source = null;
    }

    public void onViewClicked(int id) {
        // Only the close icon is handled.
        if (id == R.id.iv_closeView) {
            // The event is logged even if the source has already been cleared.
            ClassApplication.getInstance().logEvent("Evnt_Btn_Close_FirstVisit_Importan", null);
            if (source != null) {
                // The source calls back into onFinished once the flag is stored.
                source.markFirstAccess(this);
            }
        }
    }

    @Override
    public void onFinished() {
        // An onFinished arriving after onDestroy finds the view null and opens nothing.
        if (view != null) {
            view.openNextScreen();
        }
    }
}
