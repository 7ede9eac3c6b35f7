/*
 * Runs the sport-entry screen with a SportsLoader model. loadExercises shows progress and asks the
 * model for exercises, which arrive through showExerciseList. Tapping the activity field requests
 * the exercise picker, and tapping hour or duration opens a time picker keyed by that container's
 * id; choices come back through onExercisePicked and onDurationSet. The add button shows loading,
 * disables saving and sends the view's current parameters. The model then calls showLoading, which
 * closes the screen, or showError. release nulls the view, cancels both model requests and drops
 * the model.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.Exercise;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

public class SportDetailPresenter implements ExerciseContract.ExerciseView, ExerciseEditorView {
    private SportDetailView view;
    private ExerciseContract model;

    public SportDetailPresenter(SportDetailView view) {
        this.view = view;
        this.model = new SportsLoader();
    }

    //region LifeView
    @Override
    public void loadExercises() {
        if (this.view != null) {
            // Progress stays visible until showExerciseList or showError hides it.
            this.view.showProgress();
        }
        if (this.model != null) {
            this.model.loadExercises(this);
        }
    }

    @Override
    public void release() {
        if (this.view != null) {
            this.view = null;
        }
        if (this.model != null) {
            this.model.cancelExercisesRequest();
            this.model.cancelAddRequest();
            this.model = null;
        }
    }

    //endregion

    @Override
    public void onPositionSelected(int resId) {
        // The resource id is passed on as the argument to each handler, and onHourClicked and
        // onDurationClicked both call showTimePicker with it.
        if (resId == R.id.container_activity) {
            this.onActivityClicked(resId);
        } else if (resId == R.id.container_hour) {
            this.onHourClicked(resId);
        } else if (resId == R.id.container_duration) {
            this.onDurationClicked(resId);
        } else if (resId == R.id.btn_add_exercise) {
            if (this.view != null) {
                ClassApplication.getInstance().trackEvent("Evnt_Btn_EntrenoLibre_DeporteDetalle_Add", null);

                this.view.showLoading();
                this.view.setSaveEnabled(false);
                if (this.model != null) {
                    this.model.addExercise(this, this.view.currentParameters());
                }
            }
        }
    }

    @Override
    public void onActivityClicked(int resId) {
        if (this.view != null) {
            // The resId is not passed on; the view itself opens its exercise picker.
            this.view.requestExercisePicker();
        }
    }

    @Override
    public void onHourClicked(int activity) {
        if (this.view != null) {
            this.view.showTimePicker(activity);
        }
    }

    @Override
    public void onDurationClicked(int activity) {
        if (this.view != null) {
            this.view.showTimePicker(activity);
        }
    }

    @Override
    public void showLoadedExercises() {
        if (this.model != null) {
            // Does nothing once the model has been released.
            this.model.showLoadedExercises();
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onExercisePicked(int id, ArrayList<Exercise> exercises) {
        if (this.model != null) {
            // The picked id and the list it came from go to the model, together with this
            // presenter for the reply.
            this.model.selectExercise(this, id, exercises);
        }
    }

    @Override
    public void onDurationSet(int hours, int minutes, int seconds, int resId) {
        if (this.view != null) {
            // Any container id other than hour or duration is ignored.
            if (resId == R.id.container_hour) {
                this.view.setHour(hours, minutes, seconds);
            } else if (resId == R.id.container_duration) {
                this.view.setDuration(hours, minutes, seconds);
            }
        }
    }

    /**
     * The progress bar is hidden before the error message is shown.
     */
    @Override
    public void showError(String message) {
        if (this.view != null) {
            this.view.setSaveEnabled(true);
            this.view.hideProgress();
            this.view.showMessage(message);
            // Saving is re-enabled and loading hidden around the message, so the user can try the
            // add again.
            this.view.hideLoading();
        }
    }

    @Override
    public void showExerciseList(List<Exercise> exercises) {
        if (this.view != null) {
            this.view.hideProgress();
            // Hides the progress started by loadExercises before listing the exercises.
            this.view.showExercises(exercises);
        }
    }

    @Override
    public void showSavedExercises(List<Exercise> exercises) {
        if (this.view != null) {
            // Saved exercises are offered in the picker rather than shown in the list.
            this.view.showExercisePicker(exercises);
        }
    }

    @Override
    public void showExercises(ArrayList<Exercise> exercises) {
        if (this.view != null) {
            this.view.showExercises(exercises);
        }
    }

    @Override
    public void showLoading() {
        // Ends the add flow: saving is re-enabled, loading is hidden, and then the screen closes.
        if (this.view != null) {
            this.view.setSaveEnabled(true);
            this.view.hideLoading();
            this.view.close();
        }
    }

    @Override
    public void onRefresh() {
        if (this.view != null) {
            // The view reports that there are no exercises and closes itself.
            this.view.showNoExercisesAndClose();
        }
    }
}
