/*
 * Mediates between a training session view and an ExercisePlaybackView model, which the
 * constructor creates as a RoutinePhasePresenter with this presenter as its listener. View events
 * go to the model with this presenter passed along: tab selection, player readiness, playing state
 * and floating button clicks. The model then calls back to set titles, chrono values, timer
 * progress, statistics, images and the exercise video. The floating buttons are disabled while a
 * routine is being validated and are enabled again by showDone or showError. release tears down
 * the media player and the model and drops both references, after which the null checks stop most
 * callbacks.
 */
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

public class RoutinePresenter2 implements ExercisePlaybackView.PlaybackListener,
                                          ExercisePlayerView {
    private TrainingSessionView view;
    private ExercisePlaybackView model;

    public RoutinePresenter2(TrainingSessionView view) {
        this.view = view;
        model = new RoutinePhasePresenter(this);
    }

    @Override
    public void release() {
        // The view is still held here, so the media player is released before the reference is
        // cleared.
        if (view != null) {
            view.releaseMediaPlayer();
            view = null;
        }

        if (model != null) {
            // The timer is paused before finish is called on the model, and only then is the model
            // dropped.
            model.pauseTimer();
            model.finish();
            model = null;
        }
    }

    @Override
    public void showLoadingView() {
        if (view != null) {
            view.showProgress();
        }
    }

    @Override
    public void hideLoadingView() {
        if (view != null) {
            view.hideProgress();
        }
    }

    /**
     * title is what the toast shows. The same three buttons that the finish routine action
     * disabled are enabled again and the loading dialog closes.
     */
    @Override
    public void showError(String title, String message) {
        if (view != null) {
            view.enableDetailsButton();
            view.enableFinishRoutineButton();
            view.enableFinishSessionButton();
            view.hideLoadingDialog();
            view.showToast(title);
        }
    }

    @Override
    public void setTimer(int seconds, int maxTime) {
        if (model != null) {
            // The model gets this presenter as its listener, so the progress it computes comes
            // back through this class.
            model.setProgress(this, seconds, maxTime);
        }
    }

    @Override
    public void showPhaseList(ArrayList<ExercisePhase> phases, Session session) {
        if (view != null) {
            view.showExercises(phases, session);
        }
    }

    @Override
    public void showDurationLabel(String message) {
        if (view != null) {
            view.showChronoDuration(message);
        }
    }

    @Override
    public void showPhaseVideo(ExercisePhase phase, int index) {
        if (model != null) {
            model.showPhaseAt(this, phase, index);
        }
    }

    @Override
    public void onTabSelected(int state) {
        // Only state 1 reacts: it shows the loading dialog and calls the model's onError with this
        // listener. Any other state value is ignored.
        if (state == 1) {
            if (view != null) {
                view.showLoadingDialog();
            }
            if (model != null) {
                model.onError(this);
            }
        }
    }

    @Override
    public void onPlayerReady(MediaPlayer player, boolean autoPlay, int position) {
        if (view != null && model != null) {
            // The call needs both the view and the model, because the view's isDetailIdle value is
            // passed to the model along with the player settings.
            model.configurePlayer(this, player, autoPlay, position, view.isDetailIdle());
        }
    }

    @Override
    public void showPhases(ArrayList<ExercisePhase> phases, Session session, int current) {
        if (model != null) {
            model.showPhases(this, phases, session, current);
        }
    }

    @Override
    public void setPlaying(boolean isPlaying) {
        if (model != null) {
            model.setEnabled(isPlaying);
        }
    }

    @Override
    public void onButtonClick(int buttonId, int pendingCount) {
        if (buttonId == R.id.actionButton_showDetailsRoutine) {
            ClassApplication.getInstance().trackEvent("Evnt_Btn_Flot_EntrenoDetalle_VerDetalle", null);
            if (view != null) {
                view.collapseFab();
                if (model != null) {
                    view.openExerciseDetails(model.getCurrentPhase(), model.getSession());
                }
            }
        } else if (buttonId == R.id.actionButton_finishRoutine) {
            ClassApplication.getInstance().trackEvent("Evnt_Btn_Flot_EntrenoDetalle_ValidarEjer", null);
            // Validation disables the details button and the finish buttons and shows the loading
            // dialog. The model is then asked to set paused to false with pendingCount.
            if (view != null) {
                view.disableDetailsButton();
                // All finish actions are disabled while validating so a second tap cannot send the
                // request again; showDone or showError re-enables them.
                view.showLoadingDialog();
                view.setFinishRoutineEnabled(false);
                view.disableFinishSessionButton();
            }
            if (model != null) {
                model.setPaused(this, false, pendingCount);
            }
        } else if (buttonId == R.id.actionButton_finishSession) {
            ClassApplication.getInstance().trackEvent("Evnt_Btn_Flot_EntrenoDetalle_FinEntreno", null);
            if (view != null) {
                // The finishing flag is set before the finish screen opens with the model's
                // formatted phase list.
                view.setFinishing(true);
                view.collapseFab();
                if (model != null) {
                    view.openFinishRoutine(model.formatPhases(model.getPhaseList()));
                }
            }
        }
    }

    @Override
    public void showSessionDetails() {
        if (view != null) {
            if (model != null) {
                // While the model reports playing, this opens the same finish screen as the finish
                // session button. Otherwise it only shows the FAB.
                if (model.isPlaying()) {
                    view.openFinishRoutine(model.formatPhases(model.getPhaseList()));
                } else {
                    view.showFab();
                }
            }
        }
    }

    @Override
    public void goToNextPage() {
        if (view != null) {
            view.goToNextPage();
        }
    }

    @Override
    public void showPage(int current) {
        if (view != null) {
            view.showPage(current);
        }
    }

    @Override
    public void updateProgress(int progress) {
        if (view != null) {
            view.showSecondValue(progress);
        }
    }

    @Override
    public void showPlayer(MediaPlayer player) {
        if (view != null) {
            view.startPlayback(player);
        }
    }

    @Override
    public void showExerciseTitle(String text) {
        if (view != null) {
            view.setExerciseTitle(text);

        }
    }

    @Override
    public void showLapDetail(String title, int current, ExercisePhase phase, CircuitsLaps laps,
                              int registered, int pending) {
        if (view != null) {
            if (model != null) {
                // For a circuit phase the title comes from the lap time of its part when that part
                // has a lap count other than zero. A zero lap count, or a phase that is not a
                // circuit, shows the model's status text instead. A part id that matches none of
                // the three constants leaves the title unchanged.
                if (phase.isCircuit()) {
                    if (phase.getIdPartWorkout() == CircuitsLaps.CIRCUIT_MAIN_PHASE) {
                        if (laps.getCircuitMainPhaseLaps() != 0) {
                            view.setExerciseTitle(model.getLapLabel(model.getLapTime(phase.getIdPartWorkout())));
                        } else {
                            view.setExerciseTitle(model.getStatusText());
                        }
                    } else if (phase.getIdPartWorkout() == CircuitsLaps.CIRCUIT_WARM_UP_PHASE) {
                        if (laps.getCircuitWarmUpPhaseLaps() != 0) {
                            view.setExerciseTitle(model.getLapLabel(model.getLapTime(phase.getIdPartWorkout())));
                        } else {
                            view.setExerciseTitle(model.getStatusText());
                        }
                    } else if (phase.getIdPartWorkout() == CircuitsLaps.CIRCUIT_CALM_PHASE) {
                        if (laps.getCircuitCalmPhaseLaps() != 0) {
                            view.setExerciseTitle(model.getLapLabel(model.getLapTime(phase.getIdPartWorkout())));
                        } else {
                            view.setExerciseTitle(model.getStatusText());
                        }
                    }
                } else {
                    view.setExerciseTitle(model.getStatusText());
                }
            }
            // These steps run whenever the view exists, even if the model has already been
            // released.
            view.resetSeriesCount();
            view.showArrow();

            view.loadExerciseImage(title, current);
            view.setVideoVisible(true);
            view.setImageVisible(false);
            view.setSecondValue(registered, pending);
        }
    }

    @Override
    public void showSeriesLabel(int current, String text) {
        if (view != null) {
            view.showSeriesValue(current, text);
        }
    }

    @Override
    public void showDetail(int currentSerie, String totalSeries, String data) {
        if (view != null) {
            // An empty data string swaps in the no-data panel. Any other text shows the muscle
            // group panel filled with the current series and total.
            if (data.isEmpty()) {
                view.setGroupMuscleVisible(false);
                view.setNoDataGroupMuscleVisible(true);
            } else {
                view.setGroupMuscleVisible(true);
                view.setNoDataGroupMuscleVisible(false);
                view.setMuscleInfo(currentSerie, totalSeries, data);
            }
        }
    }

    @Override
    public void showStatistics(List<StadisticsSeries> stadisticsList, int phaseType) {
        if (view != null) {
            view.hideLoadingDialog();
            // The loading dialog is closed first. An empty list then shows the no-data panel,
            // otherwise the bar chart and history are drawn from the same list and phase type.
            if (stadisticsList.isEmpty()) {
                view.setNoDataStatisticsVisible(true);
                view.setStatisticsVisible(false);
            } else {
                view.setNoDataStatisticsVisible(false);
                view.setStatisticsVisible(true);
                view.showBarChart(stadisticsList, phaseType);
                view.showHistory(stadisticsList, phaseType);
            }
        }
    }

    @Override
    public void showPhaseLabel(int reserved, String times) {
        if (view != null) {
            view.showChronoValue(reserved, times);
        }
    }

    @Override
    public void showDone() {
        if (view != null) {
            view.enableDetailsButton();
            view.enableFinishRoutineButton();
            view.enableFinishSessionButton();
            view.hideLoadingDialog();
            view.collapseFab();
        }
    }

    @Override
    public void showPhasesAt(ArrayList<ExercisePhase> phases, int current) {
        if (view != null) {
            view.updateProgressTab(phases, current);
        }
    }

    @Override
    public void showRange(int lap, int totalLaps) {
        if (view != null) {
            view.startSeriesTimer(lap, totalLaps);
        }
    }

    @Override
    public void showPhaseState(ExercisePhase phase, boolean autoPlay) {
        if (view != null) {
            // autoPlay true sets active mode, and false resets the series count instead. The steps
            // that follow then reset the panel to the phase's still image, play icon and title.
            if (autoPlay) {
                view.setActiveMode(autoPlay);
            } else {
                view.resetSeriesCount();
            }
            view.setImageVisible(false);
            view.stopTimer();
            view.stopSeriesTimer();
            view.setStatisticsVisible(false);
            view.hideArrow();
            view.setVideoVisible(true);
            view.loadExerciseImage(phase.getUrlExercise(), phase.getIdTypeWorkout());
            view.setPlayIconVisible(true);
            view.setPauseIconVisible(false);
            view.styleFabButtons();
            view.setExerciseTitle(phase.getExercise());
            view.enableDetailsButton();
            if (model != null) {
                model.showPhaseLabels(this);
                model.showPhaseView(this, phase);
            }
            if (model != null && view != null) {
                // When the model reports elapsed 0, the arrow is hidden. Types 5, 6 and 7 show the
                // type 2 panel and the rest show type 1, and the finish routine button is enabled
                // only while the model reports looping. When elapsed is not 0, the arrow is shown
                // and the button is left as it was.
                if (model.getElapsed() != 0) {
                    view.showArrow();
                } else {
                    view.hideArrow();
                    if (phase.getIdTypeWorkout() == 5 || phase.getIdTypeWorkout() == 6 || phase.getIdTypeWorkout() == 7) {
                        view.setType2Visible(true);
                    } else {
                        view.setType1Visible(true);
                    }
                    if (model.isLooping()) {
                        view.enableFinishRoutineButton();
                    } else {
                        view.disableFinishRoutineButton();
                    }
                }
            }
        }
    }

    @Override
    public void openQrScanner() {
        if (view != null) {
            view.openQrScanner();
        }
    }

    @Override
    public void startNextSeries() {
        // This returns early when the view is gone, then shares the video start with
        // startExerciseVideo.
        if (view == null) return;
        startExerciseVideo();
    }

    @Override
    public void startExerciseVideo() {
        if (view != null) {
            // Rest mode is turned off and active mode on. The icons swap to pause, the video flag
            // becomes false and the image flag true, and then the current phase's video URL is
            // loaded and started.
            view.setRestMode(false);
            view.setActiveMode(true);
            view.styleFabButtons();
            view.setPlayIconVisible(false);
            view.setPauseIconVisible(true);
            view.setVideoVisible(false);
            view.setImageVisible(true);
            view.setVideoPath(model.getCurrentPhase().getUrlExerciseVideo());
            view.startVideo();
        }
    }

    @Override
    public void startNextTimedSeries() {
        if (view != null) {
            startExerciseVideo();
            // After the video starts, the timer progress is given the current phase's duration and
            // the model's position.
            view.showTimerProgress(model.getCurrentPhase().getTimeDuration(), model.getPosition());
        }
    }

    @Override
    public void showProgress(int progress, int max) {
        if (view != null) {
            view.showTimerProgress(progress, max);
        }
    }

    @Override
    public void showStatus(int timeCount, String message) {
        if (view != null) {
            view.updateChronoValue(timeCount, message);
        }
    }
}
