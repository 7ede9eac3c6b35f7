/*
 * View contract for a training session screen that pages through ExercisePhase items of a Session,
 * with tabs, exercise video or image, floating buttons, series timers and statistics. The caller
 * loads extras and lists the exercises, then drives paging, playback, timers and finish buttons
 * through paired calls such as showFab and hideFab or the enable and disable variants. Only
 * isQrActive and isDetailIdle return values, so these two are how the caller reads state back.
 */
package com.Zaltalin.TgApp;

import android.media.MediaPlayer;
import android.widget.TextView;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Data.StadisticsSeries;
import com.getbase.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public interface TrainingSessionView {

    void setupToolbar();

    void applyFonts();

    void setListeners();

    void loadExtras();

    void showExercises(ArrayList<ExercisePhase> mItems, Session mSession);

    void setupTabHost();

    void addTabs();

    void styleTabs();

    void setTabTextColor(TextView title);

    void setVideoPath(String annotation);

    void resetVideo();

    void startVideo();

    void pauseVideo();

    void setVideoMuted(boolean b);

    void setPlayIconVisible(boolean visible);

    void setPauseIconVisible(boolean visible);

    /**
     * Takes a MediaPlayer from the caller, while releaseMediaPlayer takes no argument.
     */
    void startPlayback(MediaPlayer mp);

    void releaseMediaPlayer();

    void loadExerciseImage(String url, int typeExample);

    void setImageVisible(boolean visible);

    void setVideoVisible(boolean visible);

    void styleFabButtons();

    /**
     * The per-button counterpart of styleFabButtons, taking one button from the com.getbase
     * library.
     */
    void styleFabButton(FloatingActionButton floatingActionButton);

    void showPage(int position);

    void closeScreen();

    void showTimerProgress(int seriesHasChanged, int typeExercise);

    void showSeriesValue(int currentSerie, String nameSeries);

    void startSession();

    void goToNextPage();

    void openFinishRoutine(String idClosedBooking);

    void resetSeriesCount();

    void pauseTimer();

    void startChrono();

    void showChronoDuration(String duracion);

    void showChronoValue(int typeExercise, String serieHasChanged);

    void updateChronoValue(int serieChanged, String typeExercise);

    void playVideo(boolean mState, int result);

    void setSecondValue(int serieHasChanged, int typeExercise);

    void stopSeriesTimer();

    void setRestMode(boolean rest);

    void setActiveMode(boolean activate);

    void playExerciseVideo();

    void openExerciseDetails(ExercisePhase item, Session session);

    void showFab();

    void hideFab();

    void collapseFab();

    void showProgress();

    void hideProgress();

    void showLoadingDialog();

    void hideLoadingDialog();

    void setMuscleInfo(int imageMuscle, String groupMuscle, String muscle);

    /**
     * showHistory and showBarChart take the same list and type, so one result can feed both.
     */
    void showHistory(List<StadisticsSeries> stadisticHistory, int typeExercise);

    void showBarChart(List<StadisticsSeries> stadisticHistory, int typeExercise);

    void showToast(String msj);

    void openQrScanner();

    void setExerciseTitle(String titleExercise);

    void showArrow();

    void hideArrow();

    void showSecondValue(int serieHasChanged);

    void enableFinishRoutineButton();

    void disableFinishRoutineButton();

    void enableFinishSessionButton();

    void disableFinishSessionButton();

    void enableDetailsButton();

    void disableDetailsButton();

    void updateProgressTab(ArrayList<ExercisePhase> mExercisePhase, int position);

    boolean isQrActive();

    void setNoDataGroupMuscleVisible(boolean visible);

    void setGroupMuscleVisible(boolean visible);

    void setNoDataStatisticsVisible(boolean visible);

    void setStatisticsVisible(boolean visible);

    boolean isDetailIdle();

    void stopTimer();

    void onSeriesChanged(int progress, int typeExercise);

    void setType1Visible(boolean visible);

    void setType2Visible(boolean visible);

    void reload();

    void startSeriesTimer(int progress, int typeExercise);

    void setFinishing(boolean b);

    void setFinishRoutineEnabled(boolean b);

    /**
     * Takes one ExercisePhase, whereas showExercises takes the full list with the same Session.
     */
    void showPhaseList(ExercisePhase mExercisePhases, Session mSession);
}
