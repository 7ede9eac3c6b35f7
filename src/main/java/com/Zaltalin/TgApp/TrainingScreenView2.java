/*
 * View contract for an exercise phase screen with separate exercise, series and rest timers, each
 * started with tick counts and paused, resumed or stopped by the caller. Every member returns
 * void, so the view reports nothing back through this contract; state is pushed in through flags
 * such as setSeriesRunningFlag and setRestRunningFlag, through show and hide pairs, and through an
 * editable RequestStatus list.
 */
package com.Zaltalin.TgApp;

import android.widget.TextView;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;

import java.util.ArrayList;
import java.util.List;

public interface TrainingScreenView2 {

    void applyFonts();

    void setListeners();

    void showPhase(ExercisePhase phase);

    void setDarkChronoColors();

    void setActiveChronoColors();

    void setPlayPauseState(boolean state);

    void setPlayVisible(boolean state);

    void setPauseVisible(boolean state);

    void playVideo();

    void showExerciseImage();

    void showPhaseValues(ExercisePhase phase);

    void showChronoText(String text);

    void showSeriesChrono(int seriesCount, String chronoDuration);

    void showRestChrono(int seriesCount, String restChronoDuration);

    void setType1Visible(boolean viewState);

    void setType2Visible(boolean viewState);

    void showChronoPair(String chronoSeries, String chronoDuration);

    void startExerciseTimer(int ticks, int count);

    void startDurationTimer(int ticks, int tick, int count);

    void stopExerciseTimer();

    void pauseExerciseTimer();

    void resumeExerciseTimer();

    void stopSeriesTimer();

    void startSeriesTimer(int ticks, int seriesNumber);

    void restoreSeriesTime(int duration, int count);

    void resetSeriesCount();

    void pauseSeriesTimer();

    void resumeSeriesTimer();

    void startRestTimer(int ticks);

    void stopRestTimer();

    void pauseRestTimer();

    void resumeRestTimer();

    /**
     * The only member that takes a widget, and its time is a long, while other chrono texts arrive
     * as preformatted strings.
     */
    void showTime(TextView textView, long time);

    void advanceVideo();

    void hideFab();

    void setSeriesValue(int value);

    void setTitleColor(String hexaColor);

    void setSeriesRunningFlag(boolean state);

    void setRestRunningFlag(boolean state);

    /**
     * The edit state travels with the rows, so the list and its mode are set in one call.
     */
    void showEditList(ArrayList<RequestStatus> listDetail, boolean editState);

    void refreshEditList();

    void showToast(String text);

    void showDeleteDialog();

    void showProgress();

    void hideProgress();

    void showFooter();

    void hideFooter();

    void showBackground();

    void hideBackground();

    void showLegend();

    void hideLegend();

    void showObservationsDialog(String dialogMessage);

    void showObservations();

    void hideObservations();

    void showMoreDetails(List<RequestStatus> moreDetailList);

    void showMoreDetailsList();

    void hideMoreDetailsList();

    void setSaveEnabled(boolean saveEnabled);

    void setEditEnabled(boolean saveEnabled);
}
