package com.Zaltalin.TgApp;

import android.media.MediaPlayer;
import android.widget.TextView;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Data.StadisticsSeries;
import com.getbase.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * View contract for a running training session, covering playback controls, counters and lifecycle
 * callbacks.
 */
public interface TrainingSessionView {

    void showLoading();

    void hideLoading();

    void showEmptyState();

    void hideEmptyState();

    void showError();

    void hideError();

    void showContent();

    void hideContent();

    void showNextExercise();

    void showPreviousExercise();

    boolean isPaused();

    boolean isFinished();

    void startTimer();

    void stopTimer();

    void startSession();

    void setProgress(int progress);

    void setCounter(int current, int total);

    void setLabel(int index, String text);

    void setLabels(int index, String restTime, String duration);

    /**
     * The view receives the MediaPlayer from outside rather than creating one.
     */
    void setPlayer(MediaPlayer mp);

    void setTimerView(TextView timerView);

    void showExercise(ExercisePhase exercise, Session session);

    void setFab(FloatingActionButton fab);

    void showMessage(String message);

    void showValue(String tag, int index);

    void showExercises(ArrayList<ExercisePhase> exercises, int index);

    /**
     * Overloaded with the index variant above; the second argument decides which overload runs.
     */
    void showExercises(ArrayList<ExercisePhase> exercise, Session session);

    void showSeries(List<StadisticsSeries> series, int index);

    void setVisible(boolean visible);

    /**
     * The int argument is passed as named and is not a visibility constant.
     */
    void setVisible(boolean visibility, int button_next);

    void stopSession();

    void setRestTime(int time);

    void setSeriesCounter(int currentSeries, int totalSeries);

    void setText(int index, String text);

    void showExerciseDetail(ExercisePhase exercise, Session session);

    void showTitle(String title);

    void showSeriesHistory(List<StadisticsSeries> series, int index);

    void setEnabled(boolean enabled);

    void nextExercise();

    /**
     * The argument order is total then current, the reverse of setCounter above.
     */
    void updateCounters(int total, int current);

    void setValue(int index, String value);

    void showDescription(String tag);

    void setSelected(boolean selected);

    void previousExercise();

    void setRange(int start, int end);

    void showNote(String note);

    void setChecked(boolean checked);

    void finishSession();

    void showStatus(String status);

    void setButtonEnabled(boolean button_next);

    void onBack();

    void setHeaderVisible(boolean visible);

    void onFinish();

    void setFooterVisible(boolean visible);

    void resetTimer();

    void setCircuitVisible(boolean visible);

    void skipRest();

    /**
     * The final modifier on parameters here and below does not change the contract for
     * implementers.
     */
    void setRunning(final boolean running);

    void onPrepare();

    void setLocked(boolean button_next);

    void onRetry();

    void setCheckedBox(boolean checkedBox);

    void onCancel();

    void setLoopEnabled(boolean button_next);

    void onRefresh();

    void setTimerRunning(final boolean timer_running);

    void onHelp();

    void setMuted(final boolean muted);

    void onShare();

    void setDark(final boolean s);

    void close();

    void onStart();

    void onPause();

    void onResume();

    void onEnd();

    void onSkip();

    void onTick();

    void onReset();

    void onDone();

    void onUpdate();

    void onLoad();
}
