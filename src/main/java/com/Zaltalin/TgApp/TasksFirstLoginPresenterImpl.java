/*
 * Presenter for the tasks first-login tutorial. It builds a TaskTutorialProvider as its model and
 * passes model.getTutorial() to view.showTutorials. detach clears both references so later calls
 * do nothing, and a close click records an analytics event before asking an attached view to open
 * the main screen.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class TasksFirstLoginPresenterImpl implements TaskTutorialContract {

    private TasksTutorialView view;
    private TaskTutorialSource model;

    public TasksFirstLoginPresenterImpl(TasksTutorialView view) {
        this.view = view;
        model = new TaskTutorialProvider();
    }

    @Override
    public void loadTutorial() {
        if (view != null && model != null) {
            view.showTutorials(model.getTutorial());
        }
    }

    /**
     * Setting both fields to null ends the presenter's hold on the view. loadTutorial and
     * onButtonClick check for null before using them.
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
     * Any id other than the close button is ignored. The analytics event is still recorded after
     * detach.
     */
    @Override
    public void onButtonClick(int buttonId) {
        if (buttonId == R.id.iv_closeView) {
            ClassApplication.getInstance().trackEvent("Evnt_Btn_Close_FirstLogin_Tareas", null);
            if (view != null) {
                view.openMainScreen();
            }
        }
    }
}
