package com.Zaltalin.TgApp;

import android.media.MediaPlayer;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Training.Data.CircuitsLaps;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Data.StadisticsSeries;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects the training playback screen to its phase model; calls become no-ops once
 * closeRoutineView clears both.
 */
public class RoutinePresenter2 implements ExercisePlaybackView.PlaybackListener,
                                          ExercisePlayerView {
    private TrainingSessionView view;
    private ExercisePlaybackView model;

    public RoutinePresenter2(TrainingSessionView view) {
        this.view = view;
        model = new RoutinePhasePresenter(this);
    }

    @Override
    public void closeRoutineView() {
        if (view != null) {
            // The player is released before the view reference is dropped, as afterwards nothing
            // can reach it.
            view.releasePlayer();
            view = null;
        }

        if (model != null) {
            // The timer is paused before finishing so it cannot tick into a finished model.
            model.pauseTimer();
            model.finish();
            model = null;
        }
    }

    @Override
    public void showLoadingView() {
        if (view != null) {
            view.showBuffering();
        }
    }

    @Override
    public void hideLoadingView() {
        if (view != null) {
            view.hideBuffering();
        }
    }

    @Override
    public void showErrorView(String title, String message) {
        if (view != null) {
            view.setActionsEnabled(true);
            view.hideLoading();
            view.showError(title);
        }
    }

    @Override
    public void configureTimer(int seconds, int maxTime) {
        if (model != null) {
            model.setProgress(this, seconds, maxTime);
        }
    }

    @Override
    public void showPlaylist(ArrayList<ExercisePhase> phases, Session session) {
        if (view != null) {
            view.showPlaylist(phases, session);
        }
    }

    @Override
    public void showPhaseRegistration(String message) {
        if (view != null) {
            view.showRegistrationMessage(message);
        }
    }

    @Override
    public void showPhasePresenter(ExercisePhase phase, int index) {
        if (model != null) {
            model.showPhaseAt(this, phase, index);
        }
    }

    @Override
    public void showExerciseVideoFinished(int state) {
        // Only state 1 stops the player; other states are ignored.
        if (state == 1) {
            if (view != null) {
                view.showLoading();
            }
            if (model != null) {
                model.stopPlayer(this);
            }
        }
    }

    @Override
    public void onPlayerPrepared(MediaPlayer player, boolean autoPlay, int position) {
        if (view != null && model != null) {
            model.preparePlayer(this, player, autoPlay, position, view.getVideoSurface());
        }
    }

    @Override
    public void showPhasePresenter(ArrayList<ExercisePhase> phases, Session session, int current) {
        if (model != null) {
            model.showPlayer(this, phases, session, current);
        }
    }

    @Override
    public void playVideo(boolean isPlaying) {
        if (model != null) {
            model.setEnabled(isPlaying);
        }
    }

    @Override
    public void showRegistrationPresenter(int buttonId, int pendingCount) {
        if (buttonId == R.id.actionButton_showDetailsRoutine) {
            ClassApplication.getInstance().trackEvent("Evnt_Btn_Flot_EntrenoDetalle_VerDetalle", null);
            if (view != null) {
                view.hideActionMenu();
                if (model != null) {
                    view.showRoutineDetails(model.getCurrentPhase(), model.getSession());
                }
            }
        } else if (buttonId == R.id.actionButton_finishRoutine) {
            ClassApplication.getInstance().trackEvent("Evnt_Btn_Flot_EntrenoDetalle_ValidarEjer", null);
            if (view != null) {
                view.setActionsEnabled(false);
                // All finish actions are disabled while validating so a second tap cannot send the
                // request again; showRoutineFinished or showErrorView re-enables actions.
                view.showValidatingProgress();
                view.setFinishRoutineEnabled(false);
                view.setFinishSessionEnabled(false);
            }
            if (model != null) {
                model.setPaused(this, false, pendingCount);
            }
        } else if (buttonId == R.id.actionButton_finishSession) {
            ClassApplication.getInstance().trackEvent("Evnt_Btn_Flot_EntrenoDetalle_FinEntreno", null);
            if (view != null) {
                view.setFinishingSession(true);
                view.hideActionMenu();
                if (model != null) {
                    view.showSessionSummary(model.formatPhases(model.getPhaseList()));
                }
            }
        }
    }

    @Override
    public void showSessionDetails() {
        if (view != null) {
            if (model != null) {
                // With no completed phases the pending list is shown instead of a summary.
                if (model.hasCompletedPhases()) {
                    view.showSessionSummary(model.formatPhases(model.getPhaseList()));
                } else {
                    view.showPendingExercises();
                }
            }
        }
    }

    @Override
    public void showNextPhase() {
        if (view != null) {
            view.moveToNextPhase();
        }
    }

    @Override
    public void showTimer(int current) {
        if (view != null) {
            view.setTimer(current);
        }
    }

    @Override
    public void updateProgress(int progress) {
        if (view != null) {
            view.setProgress(progress);
        }
    }

    @Override
    public void showPlayer(MediaPlayer player) {
        if (view != null) {
            view.setPlayer(player);
        }
    }

    @Override
    public void showRestPhase(String text) {
        if (view != null) {
            view.setHeaderText(text);

        }
    }

    @Override
    public void showLapPhases(String title, int current, ExercisePhase phase, CircuitsLaps laps,
                              int registered, int pending) {
        if (view != null) {
            if (model != null) {
                if (phase.isCircuit()) {
                    // Circuit phases show a lap label only when their part has laps; zero laps,
                    // like non-circuits, fall back to the status text. A part id matching none of
                    // the three leaves the header unchanged.
                    if (phase.getIdPartWorkout() == CircuitsLaps.CIRCUIT_MAIN_PHASE) {
                        if (laps.getCircuitMainPhaseLaps() != 0) {
                            view.setHeaderText(model.getLapLabel(model.getLapTime(phase.getIdPartWorkout())));
                        } else {
                            view.setHeaderText(model.getStatusText());
                        }
                    } else if (phase.getIdPartWorkout() == CircuitsLaps.CIRCUIT_WARM_UP_PHASE) {
                        if (laps.getCircuitWarmUpPhaseLaps() != 0) {
                            view.setHeaderText(model.getLapLabel(model.getLapTime(phase.getIdPartWorkout())));
                        } else {
                            view.setHeaderText(model.getStatusText());
                        }
                    } else if (phase.getIdPartWorkout() == CircuitsLaps.CIRCUIT_CALM_PHASE) {
                        if (laps.getCircuitCalmPhaseLaps() != 0) {
                            view.setHeaderText(model.getLapLabel(model.getLapTime(phase.getIdPartWorkout())));
                        } else {
                            view.setHeaderText(model.getStatusText());
                        }
                    }
                } else {
                    view.setHeaderText(model.getStatusText());
                }
            }
            // These run even when model is null, so the media and counters still refresh.
            view.resetAutoPlay();
            view.showLapInfo();

            view.setMedia(title, current);
            view.setVideoVisible(true);
            view.setRestVisible(false);
            view.showSeriesCount(registered, pending);
        }
    }

    @Override
    public void showSeriesInfo(int current, String text) {
        if (view != null) {
            view.showSeriesInfo(current, text);
        }
    }

    @Override
    public void showDetailsPhases(int currentSerie, String totalSeries, String data) {
        if (view != null) {
            if (data.isEmpty()) {
                view.setDetailsVisible(false);
                view.setEmptyDetailsVisible(true);
            } else {
                view.setDetailsVisible(true);
                view.setEmptyDetailsVisible(false);
                view.showSeriesDetails(currentSerie, totalSeries, data);
            }
        }
    }

    @Override
    public void showStatisticsSeries(List<StadisticsSeries> stadisticsList, int phaseType) {
        if (view != null) {
            view.hideLoading();
            if (stadisticsList.isEmpty()) {
                view.setEmptyStatisticsVisible(true);
                view.setStatisticsVisible(false);
            } else {
                view.setEmptyStatisticsVisible(false);
                view.setStatisticsVisible(true);
                view.showStatisticsChart(stadisticsList, phaseType);
                view.showStatisticsTable(stadisticsList, phaseType);
            }
        }
    }

    @Override
    public void showPhaseLabel(int reserved, String times) {
        if (view != null) {
            view.showPhaseLabel(reserved, times);
        }
    }

    @Override
    public void showRoutineFinished() {
        if (view != null) {
            view.setActionsEnabled(true);
            view.showRoutineValidated();
            view.hideActionMenu();
        }
    }

    @Override
    public void updatePhaseList(ArrayList<ExercisePhase> phases, int current) {
        if (view != null) {
            view.updatePlaylist(phases, current);
        }
    }

    @Override
    public void showLapCount(int lap, int totalLaps) {
        if (view != null) {
            view.showLapCount(lap, totalLaps);
        }
    }

    @Override
    public void setVideoURI(ExercisePhase phase, boolean autoPlay) {
        if (view != null) {
            if (autoPlay) {
                view.setAutoPlay(autoPlay);
            } else {
                view.resetAutoPlay();
            }
            view.setRestVisible(false);
            view.resetTimerView();
            view.resetSeriesView();
            view.resetStatsView();
            view.resetLapView();
            view.setVideoVisible(true);
            view.setMedia(phase.getUrlExercise(), phase.getIdTypeWorkout());
            view.setPlayVisible(true);
            view.setPauseVisible(false);
            view.updateControls();
            view.setHeaderText(phase.getExercise());
            view.showExerciseInfo();
            // The player is reset before loading the new phase so the old media does not carry
            // over.
            if (model != null) {
                model.resetPlayer(this);
                model.loadPhase(this, phase);
            }
            if (model != null && view != null) {
                // A non-zero countdown defers all controls; they are set up only when no countdown
                // runs.
                if (model.getCountdown() != 0) {
                    view.showCountdown();
                } else {
                    view.hideCountdown();
                    if (phase.getIdTypeWorkout() == 5 || phase.getIdTypeWorkout() == 6 || phase.getIdTypeWorkout() == 7) {
                        view.showSeriesControls();
                    } else {
                        view.showStandardControls();
                    }
                    if (model.isLooping()) {
                        view.enableLoop();
                    } else {
                        view.disableLoop();
                    }
                }
            }
        }
    }

    @Override
    public void showStartButton() {
        if (view != null) {
            view.showStartButton();
        }
    }

    @Override
    public void showPauseButton() {
        if (view == null) return;
        // Same effect as the resume button; it does nothing once the view is cleared.
        showResumeButton();
    }

    @Override
    public void showResumeButton() {
        if (view != null) {
            view.setCountdownVisible(false);
            view.setPlayerControlsVisible(true);
            view.updateControls();
            view.setPlayVisible(false);
            view.setPauseVisible(true);
            view.setVideoVisible(false);
            view.setRestVisible(true);
            // model is not null-checked here, so this throws if called after the model was cleared
            // while the view remains.
            view.loadVideo(model.getCurrentPhase().getUrlExerciseVideo());
            view.startPlayback();
        }
    }

    @Override
    public void showFinishButton() {
        if (view != null) {
            // Builds on the resume layout, then shows the timer with the phase duration and
            // current position.
            showResumeButton();
            view.showTimerCount(model.getCurrentPhase().getTimeDuration(), model.getPosition());
        }
    }

    @Override
    public void showTimerCount(int progress, int max) {
        if (view != null) {
            view.showTimerCount(progress, max);
        }
    }

    @Override
    public void showStatus(int timeCount, String message) {
        if (view != null) {
            view.showStatus(timeCount, message);
        }
    }
}
