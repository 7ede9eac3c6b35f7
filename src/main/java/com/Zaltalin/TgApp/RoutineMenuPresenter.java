/*
 * Handles a routine dialog's events: only the btn_routine choice does anything, and it navigates
 * to the routine while the view is still held. onShow does nothing, and onDismiss drops the view
 * and the ScreenViewStub model, so choices made after dismissal are ignored.
 */
package com.Zaltalin.TgApp;

import com.proyecto.mygofit.R;

public class RoutineMenuPresenter implements ExerciseDialogView {
    private ViewLifecycleListener view;
    private RoutineMenuModel model;

    public RoutineMenuPresenter(ViewLifecycleListener view) {
        this.view = view;
        model = new ScreenViewStub();
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onDismiss() {
        if (view != null) {
            view = null;
        }
        if (model != null) {
            model = null;
        }
    }

    @Override
    public void onChoice(int choiceId) {
        if (choiceId == R.id.btn_routine) {
            if (view != null) {
                view.navigateToRoutine();
            }
        }
    }
}
