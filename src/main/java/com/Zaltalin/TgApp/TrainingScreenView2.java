package com.Zaltalin.TgApp;

import android.widget.TextView;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;

import java.util.ArrayList;
import java.util.List;

/**
 * View contract for the training screen; the presenter drives every visible change through these
 * calls.
 */
public interface TrainingScreenView2 {
    void showLoading();

    void hideLoading();

    void showEmptyState();

    void hideEmptyState();

    void showError();

    void hideError();

    void showNoConnection();

    void hideNoConnection();

    void showSummary();

    /**
     * Takes an int visibility, unlike the boolean setters below.
     */
    void setVisible(int visibility);

    void setCounter(int currentExercise, int totalExercises);

    void setProgressValues(int currentExercise, int currentSeries, int totalSeries);

    void setLabel(int index, String text);

    /**
     * Starts a timer shown in the given TextView for the given number of milliseconds.
     */
    void startTimer(TextView textView, long milliseconds);

    void showExercise(ExercisePhase exercise);

    void showText(String message);

    void showPair(String small, String big);

    /**
     * Overloaded with the List variant below; an ArrayList argument with no flag still resolves to
     * the List overload.
     */
    void showRequests(ArrayList<RequestStatus> items, boolean isDynamic);

    void showRequests(List<RequestStatus> items);

    void setPaused(boolean paused);

    void setCurrentSeries(int series);

    void setSeriesCounter(int currentSeries, int totalSeries);

    void setDescription(int index, String text);

    void showNextExercise(ExercisePhase exercise);

    void showTitle(String title);

    void setFinished(boolean finished);

    void setRestCounter(int current, int total);

    void showSubtitle(String subtitle);

    void setNextEnabled(boolean enabled);

    void showContent();

    void showErrorMessage(String message);

    void setPreviousEnabled(boolean enabled);

    void hideContent();

    void setPlayVisible(boolean visible);

    void startCountdown();

    void setPauseVisible(boolean visible);

    void stopCountdown();

    void setStopVisible(boolean visible);

    void showRest();

    void setRestVisible(boolean visible);

    void hideRest();

    void setSoundEnabled(boolean enabled);

    void playSound();

    void stopSound();

    void showFinishDialog();

    void hideFinishDialog();

    void showExitDialog();

    void hideExitDialog();

    void showRatingDialog();

    void hideRatingDialog();

    void openSummary();

    void openStatistics();

    void openDetail();

    void refreshList();

    void scrollToTop();

    void scrollToCurrent();

    void vibrate();

    /**
     * Pairs with releaseScreen; each keepScreenOn call should be matched by a release when the
     * session ends.
     */
    void keepScreenOn();

    void releaseScreen();
}
