/*
 * Runs the workout-templates screen with a WorkoutAssigner model. loadTemplates passes a date to
 * the model, whose templates arrive through showTemplates. assignRoutine starts an assignment that
 * ends in onRoutineAssigned or showError. setLoading is called with false when an assignment
 * starts and with true when any result arrives. onDetach nulls the view, cancels the model's
 * requests and drops the model, after which every callback does nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;

import java.util.ArrayList;

public class WorkoutTemplatesPresenter implements WorkoutTemplateContract.WorkoutTemplateView, TemplateListView {
    private WorkoutTemplatesView view;
    private WorkoutTemplateContract model;

    public WorkoutTemplatesPresenter(WorkoutTemplatesView view) {
        this.view = view;
        this.model = new WorkoutAssigner();
    }

    //region LifeView
    @Override
    public void loadTemplates(int date) {
        // No loading state is shown here; showTemplates is the first callback to update the view.
        if (this.model != null) {
            this.model.loadTemplates(this, date);
        }
    }

    @Override
    public void onDetach() {
        if (this.view != null) {
            this.view = null;
        }

        if (this.model != null) {
            this.model.cancelRequests();
            this.model = null;
        }
    }
    //endregion

    //region Contract
    @Override
    public void showTemplate(WorkoutTemplates template) {
        if (this.view != null) {
            this.view.showTemplate(template);
        }
    }

    /**
     * Confirming a template assigns its routine through the model; onRequestSuccess then releases the model
     * and closes the screen.
     */
    @Override
    public void assignRoutine(int id) {
        if (this.view != null && this.model != null) {
            this.view.setLoading(false);
            this.view.showLoadingDialog();
            this.model.assignRoutine(this, id);
        }
    }

    @Override
    public void showError(String message) {
        if (this.view != null) {
            this.view.setLoading(true);
            this.view.showError(message);
            // An error shows its message and then closes the screen.
            this.view.close();
        }
    }

    @Override
    public void showTemplates(ArrayList<WorkoutTemplates> templates) {
        if (this.view != null) {
            this.view.setLoading(true);
            this.view.showTemplates(templates);
        }
    }

    @Override
    public void onRoutineAssigned() {
        if (this.view != null && this.model != null) {
            this.view.setLoading(true);
            // The model is released but the reference stays set, so the null checks here and in
            // assignRoutine still pass afterwards.
            this.model.release();
            this.view.close();
            // The loading dialog is hidden after close is requested.
            this.view.hideLoadingDialog();
        }
    }
    //endregion
}
