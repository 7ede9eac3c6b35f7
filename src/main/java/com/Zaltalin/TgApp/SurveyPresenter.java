/*
 * setSession loads the model with the exercises, the session summary and the validate-all flag.
 * onSurveyAction then sends the three face flags, with this as the callback. While the request
 * runs, continue is disabled and loading is shown, and both callbacks undo that. onDetach cancels
 * the request and drops the view and model, so late callbacks do nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.proyecto.mygofit.R;

/**
 * Presenter of the survey after a workout: a face toggles the selection; continue validates the
 * session with its satisfaction through SessionValidationPresenter and opens the summary with the
 * count of the exercises validated; a refused validation shows the server's message.
 */
public class SurveyPresenter implements SurveyView, WorkoutRoutinePresenter.WorkoutRoutineView {
    private SurveyFinishView view;
    private WorkoutRoutinePresenter model;

    public SurveyPresenter(SurveyFinishView view) {
        this.view = view;
        this.model = new SessionValidationPresenter();
    }

    @Override
    public void setSession(String itemsExercisesRoutine, SummaryWorkoutRoutine sessionResult, boolean validateAllExercises) {
        // Ignored after onDetach, because the model is null by then.
        if (model != null) {
            model.setExercises(itemsExercisesRoutine);
            model.saveRoutine(sessionResult);
            model.setValidateAll(validateAllExercises);
        }
    }

    @Override
    public void onSurveyAction(int viewId, boolean unhappy, boolean normal, boolean happy) {
        if (view == null || model == null) {
            return;
        }
        if (viewId == R.id.btn_continue) {
            view.setContinueEnabled(false);
            view.showLoading();
            model.loadRoutine(this, unhappy, normal, happy);
        } else {
            // Any id other than continue is treated as a face tap and handed back to the view.
            view.onSurveyFaceClicked(viewId);
        }
    }

    @Override
    public void onDetach() {
        view = null;
        if (model != null) {
            model.cancelRoutineRequest();
            model = null;
        }
    }

    @Override
    public void showDayCount(int numValExercises) {
        if (view != null && model != null) {
            view.hideLoading();
            view.setContinueEnabled(true);
            // The summary comes from the model's current routine, not from this callback's
            // arguments.
            view.openSummary(model.getCurrentRoutine(), numValExercises);
        }
    }

    @Override
    public void showRoutineError(String message, String description) {
        if (view != null) {
            view.hideLoading();
            view.setContinueEnabled(true);
            view.showToast(message);
        }
    }
}
