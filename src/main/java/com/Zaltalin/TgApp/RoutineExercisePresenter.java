package com.Zaltalin.TgApp;

import android.view.MotionEvent;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

/**
 * Routes training screen actions between the session view and its exercise phase model; every call
 * checks both for null because closing clears them.
 */
public class RoutineExercisePresenter implements WorkoutSessionView.WorkoutSessionListener,
                                                         EditSeriesView {
    private TrainingScreenView2 view;
    private WorkoutSessionView model;

    public RoutineExercisePresenter(TrainingScreenView2 view) {
        this.view = view;
        model = new ExercisePhasePresenter();
    }

    @Override
    public void updateFlags(int actionId, boolean isFinished, boolean isPaused, boolean isStarted,
                            int typeWorkout) {
        // Pause tries the timers in order exercise, series, rest, so only the first matching state
        // is paused.
        if (actionId == R.id.ic_pause) {
            ClassApplication.getInstance().trackEvent("Evnt_Btn_EntrenoDetalleScreen_Pause", null);
            if (view != null) {
                view.setPaused(true);
                view.stopTimer();
                if (isFinished) {
                    view.pauseExerciseTimer();
                } else if (isPaused) {
                    view.pauseSeriesTimer();
                } else if (isStarted) {
                    view.pauseRestTimer();
                }
            }
        } else if (actionId == R.id.ic_play) {
            if (view != null) {
                ClassApplication.getInstance().trackEvent("Evnt_Btn_EntrenoDetalleScreen_Play", null);
                if (isFinished) {
                    view.setPaused(false);
                    view.resumeExerciseTimer();
                } else if (isPaused) {
                    view.setPaused(false);
                    view.resumeSeriesTimer();
                    view.startTimer();
                } else if (isStarted) {
                    view.setPaused(false);
                    view.resumeRestTimer();
                    view.startTimer();
                } else if (typeWorkout == 5 || typeWorkout == 7) {
                    view.startTimer();
                    view.setPaused(false);
                } else if (typeWorkout == 6) {
                    if (model != null) {
                        view.setPaused(false);
                        view.startTimer();
                        if (model.isRunning()) {
                            view.showSeriesProgress(model.getSeriesCount(), model.getPendingCount());
                        } else {
                            view.showSeriesProgress(model.getSeriesCount(), model.getCompletedCount());
                        }
                    }
                } else {
                    if (model != null) {
                        view.showSeriesTimer(model.getSeriesCount());
                        view.setPaused(false);
                        view.startTimer();
                    }
                }
            }
        } else if (actionId == R.id.ic_add) {
            if (model != null) {
                // A series can be added only when hasPhases reports false; otherwise the user is
                // asked to save first.
                if (!model.hasPhases(model.getPhases())) {
                    model.addSeries(model.getCurrentSeries());
                } else {
                    if (view != null) {
                        view.showMessage(ClassApplication.getAppContext().getResources()
                                .getString(R.string.txt_save_before_adding));
                    }
                }
            }
        } else if (actionId == R.id.container_btnObservations) {
            if (view  != null) {
                if (model != null) {
                    view.showObservations(model.getCurrentPhase().getObservations());
                }
            }
        }
    }

    @Override
    public void showSeriesList(ExercisePhase phase, int listCount, Session session) {
        if (view != null) {
            if (model != null) {
                model.showPhasePresenter2(this, phase, listCount, session);

                // The observations button is shown only for non-empty text; null observations
                // would throw here.
                if (!model.getCurrentPhase().getObservations().equals("")) {
                   view.showObservationsButton();
                } else {
                    view.hideObservationsButton();
                }

                if (phase.getIdTypeWorkout() == 5 || phase.getIdTypeWorkout() == 6 || phase
                        .getIdTypeWorkout() == 7) {
                    view.hideStandardLayout();
                    view.showTimerLayout();
                    model.setPhaseNote(session.getIdWorkoutHeader(), phase.getIdExerciseDetail());
                    if (phase.getIdTypeWorkout() == 6) {
                        // The series selector appears only for type 6 with more than one series; a
                        // single series needs no choice.
                        if (model.getSeriesList().size() > 1) {
                            view.showSeriesSelector();
                            view.setSeriesSelectorItems(model.getSeriesList());
                        } else {
                            view.hideSeriesSelector();
                        }
                    } else {
                        view.hideSeriesSelector();
                    }
                } else {
                    view.showStandardLayout();
                }
            }
        }
    }

    @Override
    public void showSeries(EditSeries seriesItem) {
        ClassApplication.getInstance().trackEvent("Evnt_Btn_EntrenoDetalleScreen_Edit", null);
        // model is not null-checked here, so calling this after closeWorkoutListener throws.
        if (!model.hasPhases(model.getPhases())) {
            seriesItem.setStateEdition(true);
            if (view != null) {
                view.refreshSeries();
            }
        } else {
            if (view != null) {
                view.showMessage(ClassApplication.getAppContext().getResources()
                        .getString(R.string.txt_save_before_editing));
            }
        }
    }

    @Override
    public void closeWorkoutListener() {
        if (view != null) {
            // The view is cleared before the model calls below, so any callback they trigger finds
            // no view and does nothing.
            view = null;
        }

        if (model != null) {
            model.startWorkout();
            model.pauseWorkout();
            model.resumeWorkout();
            model.finishWorkout();
            model = null;
        }
    }

    @Override
    public void onScreenTouched(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (view != null) {
                    view.showControls();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (view != null) {
                    view.showControls();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (view != null) {
                    if (model != null) {
                        // On release controls stay visible only when the model has items; with
                        // zero they are hidden.
                        if (model.getTotalCount() != 0) {
                            view.showControls();
                        } else {
                            view.hideControls();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoadingView() {
        if (view != null) {
            view.refreshSeries();
        }
    }

    @Override
    public void showErrorView(String type, String response) {
        if (view  != null) {
            view.setSaveEnabled(true);
            view.setCancelEnabled(true);
            view.hideLoading();
            view.showSeriesContent();
        }
    }

    @Override
    public void showSeriesList(ArrayList<RequestStatus> requestStatus, boolean isRegister) {
        if (view != null) {
            if (model != null) {
                view.hideLoading();
                view.showSeriesContent();
                if (model.isFinished()) {
                    view.showFinishedSeries();
                }
                view.showSeriesStatus(requestStatus, isRegister);
                view.setSaveEnabled(true);
                view.setCancelEnabled(true);
            }
        }
    }

    @Override
    public void onSeriesRemoved(EditSeries seriesItem) {
        if (view != null) {
            if (model != null) {
                // New series are saved and existing ones deleted; Save stays disabled until a
                // success or error callback re-enables it.
                if (seriesItem.isAddSerie()) {
                    view.setSaveEnabled(false);
                    view.showLoading();
                    model.saveSeries(this, seriesItem, model.getSession().getIdWorkoutHeader(),
                            model.getCurrentPhase().getIdExerciseDetail());
                } else {
                    view.setSaveEnabled(false);
                    view.showLoading();
                    model.deleteSeries(this, seriesItem, model.getSession()
                            .getIdWorkoutHeader(), model.getCurrentPhase().getIdExerciseDetail());
                }
            }
        }
    }

    @Override
    public void onSeriesAdded(EditSeries editAddSeries) {
        if (view != null) {
            if (model != null) {
                view.showLoading();
                model.updateSeriesOnServer(this, editAddSeries, model.getSession()
                        .getIdWorkoutHeader(), model.getCurrentPhase().getIdExerciseDetail());
            }
        }
    }


    @Override
    public void updateSeriesOnServer(int idWorkoutHeader, EditSeries serie, String idExerciseDetail) {
        if (model != null) {
            model.updateSeriesValues(idWorkoutHeader, serie, idExerciseDetail);
        }
    }

    @Override
    public void updateSeriesOnServer(int idWorkoutHeader, int position, int flag, EditSeries dataSeries,
                                     String idExerciseDetail) {
        if (model != null) {
            model.updateSeriesProgram(idWorkoutHeader, position, flag, dataSeries, idExerciseDetail);
        }
    }

    @Override
    public void setCurrentPhase(ExercisePhase phase) {
        if (view != null) {
            view.updatePhase(phase);
            view.setPaused(true);
        }
    }

    @Override
    public void showRegistrationError(String errorDescription) {
        if (view != null) {
            view.setErrorVisible(true);
            view.setSuccessVisible(false);
            view.showError(errorDescription);
        }
    }

    @Override
    public void showRegistrationSuccess(int pendingCount, String successDescription) {
        if (view != null) {
            view.setErrorVisible(false);
            view.setSuccessVisible(true);
            view.showSuccessCount(pendingCount, successDescription);
        }
    }

    @Override
    public void showRegistrationError(int completedCount, String errorDescription) {
        if (view != null) {
            // Despite the error, the success area is shown with the completed count beside the
            // error text.
            view.setErrorVisible(false);
            view.setSuccessVisible(true);
            view.showErrorCount(completedCount, errorDescription);
        }
    }
    @Override
    public void removePhaseFromService(ExercisePhase phase) {
        if (view != null) {
            view.removePhase(phase);
        }
    }

    @Override
    public void modifyPhase(ExercisePhase phase) {
        if (model != null) {
            model.showPhaseView(this, phase);
        }
    }
}
