/*
 * Screen actions go to the ExerciseReplaceImpl model, and the model reports back through the three
 * ExerciseReplaceView callbacks implemented here. Each request shows progress and each callback
 * hides it. onDetach drops both references, so every method checks them and late callbacks do
 * nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

/**
 * Presenter of the replace exercises screen: loads the exercises that can take the phase's place
 * and replaces it with the one picked through ExerciseReplaceImpl; the screen closes once the
 * session is updated.
 */
public class PhaseDetailPresenter implements PhaseDetailView, ExerciseReplacePresenter.ExerciseReplaceView {
    private ReplaceExercisesView view;
    /**
     * Created with the presenter and released in onDetach.
     */
    private ExerciseReplacePresenter model;

    public PhaseDetailPresenter(ReplaceExercisesView view) {
        this.view = view;
        this.model = new ExerciseReplaceImpl();
    }

    @Override
    public void loadReplacementExercises(ExercisePhase exercisePhase) {
        if (view != null && model != null) {
            view.showProgress();
            model.loadFilteredExercises(this, exercisePhase);
        }
    }

    @Override
    public void onPhaseAction(int viewId, ExercisePhase exercisePhase, Session session) {
        // Only the action button replaces; other view ids are ignored.
        if (view != null && model != null && viewId == R.id.btn_action) {
            // The button is disabled so it can't send the replacement twice while waiting;
            // showMessage turns it back on.
            view.setButtonEnabled(false);
            view.showProgress();
            model.replaceExercises(this, exercisePhase, session);
        }
    }

    @Override
    public void onDetach() {
        view = null;
        if (model != null) {
            // Any request still pending is cancelled before the model is dropped.
            model.cancelReplaceRequest();
            model = null;
        }
    }

    @Override
    public void showExercises(ArrayList<ModelAdapterFilterExercises> results) {
        if (view != null) {
            view.hideProgress();
            view.showExercises(results);
        }
    }

    @Override
    public void showMessage(String message) {
        if (view != null) {
            view.hideProgress();
            view.setButtonEnabled(true);
            view.showMessage(message);
        }
    }

    /**
     * ExerciseReplaceImpl calls this once the replacement has been sent back.
     */
    @Override
    public void onExerciseReplaced() {
        if (view != null) {
            view.hideProgress();
            view.closeActivity();
        }
    }
}
