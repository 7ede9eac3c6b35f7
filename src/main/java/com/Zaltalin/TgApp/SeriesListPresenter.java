/*
 * Connects an exercise list view to an ExerciseDetailPresenter model, which the constructor
 * creates with this presenter as its listener. showPhase sets up the view, makes the given phase
 * the model's current one, fills the header from it and then asks the model to load its series.
 * The results arrive through showSeries or showError, and both hide the loading indicator that
 * showPhase turned on. onClose cancels the model's pending request and drops both references, so
 * later callbacks do nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;

public class SeriesListPresenter implements ExercisePhaseModel.ExercisePhaseListener,
                                                         PhaseEditorView {
    private ExerciseListView view;
    private ExercisePhaseModel model;

    public SeriesListPresenter(ExerciseListView view) {
        this.view = view;
        model = new ExerciseDetailPresenter(this);
    }

    @Override
    public void onClose() {
        if (view != null) {
            view = null;
        }

        if (model != null) {
            model.cancelPendingRequest();
            model = null;
        }
    }

    @Override
    public void showError(String type, String response) {
        if (view != null) {
            view.hideLoading();
        }
    }

    @Override
    public void showSeries(ArrayList<RequestStatus> requestStatus, boolean isRegister) {
        if (view != null) {
            view.hideLoading();
            view.showEditSeries(requestStatus, isRegister);
        }
    }

    @Override
    public void showPhase(ExercisePhase phase, Session session) {

        if (view != null) {
            if (model != null) {
                view.bindViews();
                view.setupToolbar();
                view.showLoading();
                // The current phase must be set before the getCurrentPhase calls below, which read
                // the image, title and execution from it.
                model.setCurrentPhase(phase);
                view.loadExerciseImage(model.getCurrentPhase().getUrlExercise());
                view.setHeaderTitle(model.getCurrentPhase().getExercise());
                view.setExecutionTitle(model.getCurrentPhase().getExecution());
                // For workout type 6 the details list appears only when there is more than one
                // entry, and otherwise it stays hidden.
                if (model.getCurrentPhase().getIdTypeWorkout() == 6) {
                    if (model.getMoreDetails().size() > 1) {
                        view.showMoreDetailsList();
                        view.setMoreDetails(model.getMoreDetails());
                    } else {
                        view.hideMoreDetailsList();
                    }
                } else {
                    view.hideMoreDetailsList();
                }
                view.dismissKeyboard();
                // The series load is requested last, after the view is fully set up. Its result
                // will later call showSeries or showError.
                model.loadSeries(session.getIdWorkoutHeader(),
                        phase.getIdExerciseDetail());
            }
        }
    }

}
