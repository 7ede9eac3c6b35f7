/*
 * Mediates between the routine screen and a WorkoutSessionPresenter. Screen calls go out as load,
 * order, delete and selection requests, and the model answers through the RoutineListener
 * callbacks, which update the view or open screens. originCustom, set by each load, is the state
 * both halves share: it gates edit mode and is passed to the exercise video screen. A request that
 * shows progress relies on showPhasesAt or showError to hide it.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

/**
 * Drives the routine screen: loads the member's session through WorkoutSessionPresenter, shows its
 * rows, and turns the menu buttons into deletes, reorders and the screens they open.
 */
public class TrainingScreenPresenter implements TrainingScreenView, RoutineSessionView.RoutineListener {
    private ExercisesRoutineView view;
    private RoutineSessionView sessionModel;
    /**
     * 0 means the member's routine of the day; any other value comes from loadRoutine's origin and
     * turns edit mode off.
     */
    private int originCustom = 0;

    public TrainingScreenPresenter(ExercisesRoutineView view) {
        this.view = view;
        this.sessionModel = new WorkoutSessionPresenter();
    }

    @Override
    public void loadExercises() {
        // Reset so that a routine opened earlier from another origin does not leave edit mode off.
        originCustom = 0;
        view.showProgress();
        sessionModel.fetchCurrentSession(this);
    }

    @Override
    public void loadRoutine(Session session, InfoGeneralSession infoGeneralSession, int origin) {
        originCustom = origin;
        view.showProgress();
        sessionModel.loadSession(this, session, infoGeneralSession, origin);
    }

    @Override
    public void reloadExercises() {
        // Redraws from the phases the model already holds; no request is made and no progress is
        // shown.
        view.setItems(sessionModel.getPhases());
    }

    @Override
    public void saveExerciseOrder(ArrayList<RequestStatus> items) {
        view.showProgress();
        sessionModel.orderRoutine(this, items);
    }

    @Override
    public void showPhaseDetail(ExercisePhase phase) {
        view.openExerciseDetails(phase, sessionModel.getSession());
    }

    @Override
    public void swapExercises(int idPartWorkout, int position) {
        // Unlike the other requests, this one shows no progress indicator.
        sessionModel.publishRoutine(this, idPartWorkout, position);
    }

    @Override
    public void onHeaderClick(int position) {
        view.openSettings();
    }

    @Override
    public void onQrClick(int position) {
        view.openQrScanner();
    }

    @Override
    public void stopListening() {
        view.detachDragListeners();
    }

    /**
     * Unknown ids are ignored. Finish routine is the only button that opens a screen straight from
     * model data, passing the summary and the phases as JSON.
     */
    @Override
    public void onButtonClick(int id) {
        if (id == R.id.actionButton_deleteExercises) {
            view.showProgress();
            sessionModel.deleteExercises(this);
        } else if (id == R.id.actionButton_addExercises) {
            sessionModel.notifySession(this);
        } else if (id == R.id.actionButton_markAll) {
            sessionModel.countSelectedPhases(this);
        } else if (id == R.id.actionButton_replaceExercises) {
            sessionModel.findFirstSelectedPhase(this);
        } else if (id == R.id.actionButton_finishRoutine) {
            view.openFinishRoutine(sessionModel.buildRoutineSummary(), sessionModel.phasesToJson(sessionModel.getPhases()));
        } else if (id == R.id.btn_routine) {
            view.openViewContainer();
        }
    }

    @Override
    public void onDetach() {
        // The session, delete and order requests are all cancelled, whichever is pending.
        sessionModel.cancelSessionRequest();
        sessionModel.cancelDeleteRequest();
        sessionModel.cancelOrderRequest();
    }

    @Override
    public void showPhasesAt(ArrayList<RequestStatus> items, int position) {
        // Ends a successful request: progress goes off, the assign container gives way to the
        // routine container, then the rows and the menu are shown.
        view.hideProgress();
        view.hideAssignContainer();
        view.showContainer();
        view.setItems(items);
        view.showMenu();
        // Only the member's own routine of the day is edited, and only when his club lets him.
        view.setEditMode(originCustom == 0 && sessionModel.isTactilTrainingEnabled());
    }

    @Override
    public void showSession(Session session) {
        view.openFilterExercises(session);
    }

    @Override
    public void showFirstPhase(ExercisePhase phase, Session session) {
        view.openReplaceExercises(phase, session);
    }

    @Override
    public void showError(String message, String code) {
        // Progress shown by any request is hidden here, whether the screen then swaps containers
        // or shows a toast.
        view.hideProgress();
        // Without a session there is no routine to show: the screen offers to get one.
        if (sessionModel.getSession() == null)
            view.switchContainers();
        else
            view.showToast(message);
    }

    @Override
    public void showSelection(ArrayList<RequestStatus> items, boolean select) {
        view.setItems(items);
    }

    /**
     * The mark-all button selects every exercise when none is selected, and clears the selection
     * otherwise.
     */
    @Override
    public void showPosition(int selectedCount) {
        // Example: 0 selected gives updateSelection(true); 3 selected gives
        // updateSelection(false).
        sessionModel.updateSelection(this, selectedCount == 0);
    }

    @Override
    public void showSummary(ArrayList<ExercisePhase> phases, int position, Session session, SummaryWorkoutRoutine summary, String json) {
        // Passes the originCustom of the last load along with the clicked phase and the routine
        // summary.
        view.openExerciseVideo(phases, position, session, summary, json, originCustom);
    }
}
