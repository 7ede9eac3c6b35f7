/*
 * Runs the run-entry screen with an AddRunInteractor model. attachToModel registers this presenter
 * with the model. Taps on the hour and duration containers ask the view for a picker, and picked
 * times return through onTimePicked keyed by the same container id. The add button disables
 * saving, shows loading and sends the view's current parameters to the model, whose result arrives
 * at onExerciseAdded or showError. release nulls the view, cancels the model's requests and drops
 * the model.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class RunningDetailPresenter implements FreeTrainingAddContract.FreeTrainingAddView, HourPickerView {
    private RunningDetailView view;
    private FreeTrainingAddContract model;

    public RunningDetailPresenter(RunningDetailView view) {
        this.view = view;
        this.model = new AddRunInteractor();
    }

    //region LifeView
    @Override
    public void attachToModel() {
        if (this.model != null) {
            this.model.attachView(this);
        }
    }

    @Override
    public void release() {
        if (this.view != null) {
            this.view = null;
        }
        if (this.model != null) {
            this.model.cancelRequests();
            this.model = null;
        }
    }

    //endregion

    @Override
    public void onViewClicked(int resId) {
        if (resId == R.id.container_hour) {
            // The container id itself is passed on, so showHour receives R.id.container_hour
            // rather than an hour value.
            this.onHourClicked(resId);
        } else if (resId == R.id.container_duration) {
            this.onDurationClicked(resId);
        } else if (resId == R.id.btn_add_exercise) {
            if (this.view != null) {
                ClassApplication.getInstance().trackEvent("Evnt_Btn_EntrenoLibre_CarreraDetalle_Add", null);

                // Saving is turned back on only by showError or onExerciseAdded.
                this.view.setSaveEnabled(false);
                this.view.showLoading();
                if (this.model != null) {
                    // Parameters are read from the view at tap time. If the model was already
                    // released, loading is shown but no request is sent.
                    this.model.addExercise(this, this.view.currentParameters());
                }
            }
        }
    }

    @Override
    public void showDistanceUnit(String message) {
        if (this.view != null) {
            // The distance-unit text goes into the view's name field.
            this.view.showName(message);
        }
    }

    @Override
    public void showError(String message) {
        if (this.view != null) {
            // On failure, save is re-enabled and the message is shown before the loading dialog is
            // dismissed.
            this.view.setSaveEnabled(true);
            this.view.showMessage(message);
            this.view.dismissLoadingDialog();
        }
    }

    @Override
    public void onExerciseAdded() {
        if (this.view != null) {
            this.view.setSaveEnabled(true);
            this.view.dismissLoadingDialog();
            // The loading dialog is dismissed before the screen finishes.
            this.view.finishScreen();
        }
    }

    @Override
    public void onHourClicked(int hour) {
        if (this.view != null) {
            this.view.showHour(hour);
        }
    }

    @Override
    public void onDurationClicked(int duration) {
        if (this.view != null) {
            this.view.showDuration(duration);
        }
    }

    @Override
    public void onTimePicked(int hours, int minutes, int seconds, int resId) {
        if (this.view != null) {
            // The container id chosen when the picker opened decides which field gets the time;
            // any other id is ignored.
            if (resId == R.id.container_hour) {
                this.view.setHour(hours, minutes, seconds);
            } else if (resId == R.id.container_duration) {
                this.view.setDuration(hours, minutes, seconds);
            }
        }
    }
}
