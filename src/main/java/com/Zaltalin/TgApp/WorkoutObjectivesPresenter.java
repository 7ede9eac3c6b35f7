package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ObjetivesWorkout;

import java.util.List;

/**
 * Presenter for workout objectives; it registers itself as the loader's objectives callback.
 */
public class WorkoutObjectivesPresenter implements FreeTrainingCallback.ObjectivesCallback, ObjectiveView {
    private WorkoutObjectivesView view;
    private FreeTrainingCallback model;

    public WorkoutObjectivesPresenter(WorkoutObjectivesView view) {
        this.view = view;
        this.model = new WorkoutLoader();
    }

    //region LifeView
    @Override
    public void reload() {
        // The view is called before the callback is registered.
        if (this.view != null) {
            this.view.showProgress();
        }
        if (this.model != null) {
            this.model.loadObjectives(this);
        }
    }

    /**
     * The view is set to null first, so nothing the loader reports during cancelRequest reaches it.
     */
    @Override
    public void release() {
        if (this.view != null) {
            this.view = null;
        }
        if (this.model != null) {
            this.model.cancelRequest();
            this.model = null;
        }
    }
    //endregion

    //region ObjectivesCallback
    @Override
    public void showObjective(ObjetivesWorkout objective) {
        if (this.view != null) {
            this.view.showObjective(objective);
        }
    }

    @Override
    public void showObjectives(List<ObjetivesWorkout> objectives) {
        // The progress bar is hidden before the objectives are shown.
        if (this.view != null) {
            this.view.hideProgress();
            this.view.showObjectives(objectives);
        }
    }

    @Override
    public void onEmpty() {
        if (this.view != null) {
            this.view.hideProgress();
        }
    }
    //endregion
}
