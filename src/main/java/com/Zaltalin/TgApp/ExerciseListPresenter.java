/*
 * Sits between the list screen and an ExerciseFilterPresenter model, and is also the model's
 * listener. applyFilter shows progress and asks the model to load; loaded exercises arrive in
 * showExerciseList and go back to the model, whose rows come back through showFilterList. Adding
 * picked exercises ends in onExercisesAdded or onFailure. release cancels both requests and drops
 * view and model, so late callbacks do nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.Exercise;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisesFilter;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

/**
 * Presenter of the list of exercises matching a filter: ExerciseFilterPresenter loads the
 * exercises of the centre for the filter and adds the picked ones to the session's phase; the
 * screen closes once the session is updated, and stays open (button enabled again) when nothing
 * was added.
 */
public class ExerciseListPresenter implements ExerciseSelectorView, ExercisesFilterView.ExercisesFilterListener {
    private ListExercisesView view;
    private ExercisesFilterView model;

    public ExerciseListPresenter(ListExercisesView view) {
        this.view = view;
        this.model = new ExerciseFilterPresenter();
    }

    @Override
    public void applyFilter(ExercisesFilter filter, Session session) {
        if (view != null && model != null) {
            view.showProgress();
            model.loadExercises(this, filter, session);
        }
    }

    @Override
    public void onSelectAction(int viewId, Session session, ExercisesFilter filter) {
        if (view != null && model != null && viewId == R.id.btn_action) {
            // Disabled first so a second tap cannot start another add request; onFailure enables
            // it again.
            view.setButtonEnabled(false);
            view.showProgress();
            model.addSelectedExercises(this, session, filter);
        }
    }

    @Override
    public void release() {
        view = null;
        if (model != null) {
            // Cancelling before the model is dropped keeps a running request from reporting back
            // to a released presenter.
            model.cancelExerciseListRequest();
            model.cancelAddExercisesRequest();
            model = null;
        }
    }

    @Override
    public void showExerciseList(ArrayList<Exercise> exercises) {
        if (model != null) {
            model.showExercises(this, exercises);
        }
    }

    @Override
    public void showFilterList(ArrayList<ModelAdapterFilterExercises> filterExercises) {
        if (view != null) {
            view.hideProgress();
            view.showExercises(filterExercises);
        }
    }

    /**
     * ExerciseFilterPresenter calls this when a request failed or no exercise was picked.
     */
    @Override
    public void onFailure() {
        if (view != null) {
            view.hideProgress();
            view.setButtonEnabled(true);
        }
    }

    /**
     * ExerciseFilterPresenter calls this once the session with the added exercises is back.
     */
    @Override
    public void onExercisesAdded() {
        if (view != null) {
            view.hideProgress();
            view.closeScreen();
        }
    }
}
