/*
 * Connects a training screen view to a WorkoutSessionView model, which the constructor creates as
 * an ExercisePhasePresenter. updateFlags turns toolbar actions into pausing, resuming or starting
 * the exercise, series and rest timers, and also adding a series and showing observations. The
 * model reports back through this presenter, which puts durations, series lists and phase values
 * on the view. Edits to a series go from the view through this class to the model, with progress
 * and button state handled around each request. closeWorkoutListener cancels the model's pending
 * requests and drops both references, and the null checks then stop most calls from reaching
 * either side.
 */
package com.Zaltalin.TgApp;

import android.view.MotionEvent;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

public class RoutineExercisePresenter implements WorkoutSessionView.WorkoutSessionListener,
                                                         EditSeriesView {
    private TrainingScreenView2 view;
    private WorkoutSessionView model;

    public RoutineExercisePresenter(TrainingScreenView2 view) {
        this.view = view;
        model = new ExercisePhasePresenter();
    }

    /**
     * The state flags are checked in a fixed order, isFinished, then isPaused, then isStarted, and
     * the first one that is true decides what happens. For example, pause with isFinished false
     * and both isPaused and isStarted true pauses only the series timer.
     */
    @Override
    public void updateFlags(int actionId, boolean isFinished, boolean isPaused, boolean isStarted,
                            int typeWorkout) {
        if (actionId == R.id.ic_pause) {
            // The pause event is tracked before the view check, so it is recorded even after the
            // view has been dropped.
            ClassApplication.getInstance().trackEvent("Evnt_Btn_EntrenoDetalleScreen_Pause", null);
            if (view != null) {
                view.setPlayPauseState(true);
                view.setDarkChronoColors();
                if (isFinished) {
                    view.pauseExerciseTimer();
                } else if (isPaused) {
                    view.pauseSeriesTimer();
                } else if (isStarted) {
                    view.pauseRestTimer();
                }
            }
        } else if (actionId == R.id.ic_play) {
            // Play resumes the timer chosen by the same flag order. When no flag is set,
            // typeWorkout picks a fresh start: 5 or 7 only switch to the active state without
            // starting a timer, 6 starts the series timer, and any other type starts the rest
            // timer with the model's duration.
            if (view != null) {
                ClassApplication.getInstance().trackEvent("Evnt_Btn_EntrenoDetalleScreen_Play", null);
                if (isFinished) {
                    view.setPlayPauseState(false);
                    view.resumeExerciseTimer();
                } else if (isPaused) {
                    view.setPlayPauseState(false);
                    view.resumeSeriesTimer();
                    view.setActiveChronoColors();
                } else if (isStarted) {
                    view.setPlayPauseState(false);
                    view.resumeRestTimer();
                    view.setActiveChronoColors();
                } else if (typeWorkout == 5 || typeWorkout == 7) {
                    view.setActiveChronoColors();
                    view.setPlayPauseState(false);
                } else if (typeWorkout == 6) {
                    if (model != null) {
                        view.setPlayPauseState(false);
                        view.setActiveChronoColors();
                        // For a circuit the second argument is the number of laps, otherwise it is
                        // the number of series.
                        if (model.isCircuit()) {
                            view.startSeriesTimer(model.getTimeDuration(), model.getCircuitLaps());
                        } else {
                            view.startSeriesTimer(model.getTimeDuration(), model.getSeriesNumber());
                        }
                    }
                } else {
                    if (model != null) {
                        view.startRestTimer(model.getTimeDuration());
                        view.setPlayPauseState(false);
                        view.setActiveChronoColors();
                    }
                }
            }
        } else if (actionId == R.id.ic_add) {
            if (model != null) {
                // A series is added only when hasPhases returns false for the model's phases,
                // otherwise a toast asks the user to save first. startEditingSeries uses the same
                // gate.
                if (!model.hasPhases(model.getPhases())) {
                    model.addSeries(model.getCurrentSeries());
                } else {
                    if (view != null) {
                        view.showToast(ClassApplication.getAppContext().getResources()
                                .getString(R.string.txt_save_before_adding));
                    }
                }
            }
        } else if (actionId == R.id.container_btnObservations) {
            if (view  != null) {
                if (model != null) {
                    // The text comes from the model's current phase, not from a phase passed in.
                    view.showObservationsDialog(model.getCurrentPhase().getObservations());
                }
            }
        }
    }

    @Override
    public void showPhaseSeries(ExercisePhase phase, int listCount, Session session) {
        if (view != null) {
            if (model != null) {
                // The model gets the phase and session before getCurrentPhase is read below, so
                // the observations check uses the phase the model holds after this call.
                model.showPhaseSession(this, phase, listCount, session);

                // Observations equal to the empty string hide the panel, and any other text shows
                // it.
                if (!model.getCurrentPhase().getObservations().equals("")) {
                   view.showObservations();
                } else {
                    view.hideObservations();
                }

                // Workout types 5, 6 and 7 hide the background, show the footer and ask the model
                // to load series for this workout header and exercise detail. Every other type
                // only shows the background.
                if (phase.getIdTypeWorkout() == 5 || phase.getIdTypeWorkout() == 6 || phase
                        .getIdTypeWorkout() == 7) {
                    view.hideBackground();
                    view.showFooter();
                    model.loadSeries(session.getIdWorkoutHeader(), phase.getIdExerciseDetail());
                    if (phase.getIdTypeWorkout() == 6) {
                        // For type 6 the extra details list appears only when there is more than
                        // one series. For example, two entries show it and one entry hides it.
                        if (model.getSeriesList().size() > 1) {
                            view.showMoreDetailsList();
                            view.showMoreDetails(model.getSeriesList());
                        } else {
                            view.hideMoreDetailsList();
                        }
                    } else {
                        view.hideMoreDetailsList();
                    }
                } else {
                    view.showBackground();
                }
            }
        }
    }

    @Override
    public void startEditingSeries(EditSeries seriesItem) {
        ClassApplication.getInstance().trackEvent("Evnt_Btn_EntrenoDetalleScreen_Edit", null);
        if (!model.hasPhases(model.getPhases())) {
            // The item is flagged for editing and then the list is refreshed, so the list is
            // redrawn with that row in edit mode.
            seriesItem.setStateEdition(true);
            if (view != null) {
                view.refreshEditList();
            }
        } else {
            if (view != null) {
                view.showToast(ClassApplication.getAppContext().getResources()
                        .getString(R.string.txt_save_before_editing));
            }
        }
    }

    @Override
    public void closeWorkoutListener() {
        // The view is dropped first, so any late callback after this finds it null and does
        // nothing.
        if (view != null) {
            view = null;
        }

        if (model != null) {
            // The series, create, update and delete requests are all cancelled before the model is
            // released, so none of them reports back later.
            model.cancelSeriesRequest();
            model.cancelCreateRequest();
            model.cancelUpdateRequest();
            model.cancelDeleteRequest();
            model = null;
        }
    }

    @Override
    public void onTouch(MotionEvent event) {
        // ACTION_DOWN and ACTION_MOVE always advance the video. ACTION_UP advances it only when
        // the model's phase index is not 0, and at index 0 it hides the FAB instead.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (view != null) {
                    view.advanceVideo();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (view != null) {
                    view.advanceVideo();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (view != null) {
                    if (model != null) {
                        if (model.getPhaseIndex() != 0) {
                            view.advanceVideo();
                        } else {
                            view.hideFab();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshSeriesList() {
        if (view != null) {
            view.refreshEditList();
        }
    }

    @Override
    public void showError(String type, String response) {
        // The save and edit buttons that saveSeries disabled are enabled again and the progress
        // indicator is hidden, so the user can retry after a failed request.
        if (view  != null) {
            view.setSaveEnabled(true);
            view.setEditEnabled(true);
            view.hideProgress();
            view.showLegend();
        }
    }

    @Override
    public void showPhases(ArrayList<RequestStatus> requestStatus, boolean isRegister) {
        if (view != null) {
            if (model != null) {
                view.hideProgress();
                view.showLegend();
                if (!model.isFinished()) {
                    view.hideFooter();
                }
                view.showEditList(requestStatus, isRegister);
                view.setSaveEnabled(true);
                view.setEditEnabled(true);
            }
        }
    }

    @Override
    public void saveSeries(EditSeries seriesItem) {
        if (view != null) {
            if (model != null) {
                // isAddSerie decides whether the model creates a new series or updates an existing
                // one on the server. Both paths disable save and show progress until showPhases or
                // showError restores them.
                if (seriesItem.isAddSerie()) {
                    view.setSaveEnabled(false);
                    view.showProgress();
                    model.saveSeries(this, seriesItem, model.getSession().getIdWorkoutHeader(),
                            model.getCurrentPhase().getIdExerciseDetail());
                } else {
                    view.setSaveEnabled(false);
                    view.showProgress();
                    model.updateSeriesOnServer(this, seriesItem, model.getSession()
                            .getIdWorkoutHeader(), model.getCurrentPhase().getIdExerciseDetail());
                }
            }
        }
    }

    @Override
    public void deleteSeries(EditSeries seriesItem) {
        if (view != null) {
            if (model != null) {
                // Unlike saving, deleting shows progress but leaves the save button enabled.
                view.showProgress();
                model.deleteSeries(this, seriesItem, model.getSession()
                        .getIdWorkoutHeader(), model.getCurrentPhase().getIdExerciseDetail());
            }
        }
    }


    @Override
    public void updateSeriesValue(int idWorkoutHeader, EditSeries serie, String idExerciseDetail) {
        if (model != null) {
            // The stored series value is updated directly on the model, with no view update here.
            model.setSeriesAt(idWorkoutHeader, serie, idExerciseDetail);
        }
    }

    @Override
    public void updateSeries(int idWorkoutHeader, int position, int flag, EditSeries dataSeries,
                                     String idExerciseDetail) {
        if (model != null) {
            model.setSeriesTime(idWorkoutHeader, position, flag, dataSeries, idExerciseDetail);
        }
    }

    @Override
    public void showCurrentPhase(ExercisePhase phase) {
        if (view != null) {
            view.showPhase(phase);
            // The play/pause state is set to true, the same state the pause action sets.
            view.setPlayPauseState(true);
        }
    }

    @Override
    public void showDuration(String duration) {
        if (view != null) {
            // The type 1 and type 2 chrono panels are kept exclusive: a plain duration uses type
            // 1, while the series and repetition variants below use type 2.
            view.setType1Visible(true);
            view.setType2Visible(false);
            view.showChronoText(duration);
        }
    }

    @Override
    public void showSeriesDuration(int seriesCount, String duration) {
        if (view != null) {
            view.setType1Visible(false);
            view.setType2Visible(true);
            view.showSeriesChrono(seriesCount, duration);
        }
    }

    @Override
    public void showSeriesRepetitions(int seriesCount, String repetitions) {
        if (view != null) {
            view.setType1Visible(false);
            view.setType2Visible(true);
            // The repetitions text is shown through the rest chrono, not the series chrono.
            view.showRestChrono(seriesCount, repetitions);
        }
    }
    @Override
    public void showPhaseValues(ExercisePhase phase) {
        if (view != null) {
            view.showPhaseValues(phase);
        }
    }

    @Override
    public void showPhaseSummary(ExercisePhase phase) {
        // The model is handed this presenter as its listener, so whatever it produces comes back
        // through this class's callbacks.
        if (model != null) {
            model.showPhase(this, phase);
        }
    }
}
