/*
 * Declares the control surface for playing back a session's exercise phases. It covers a timer
 * that starts, pauses, resumes and stops, and an Android MediaPlayer that is attached, configured,
 * looped and reset. It also answers queries for the current phase, session, position and lap
 * labels and times. Most commands take a PlaybackListener, and results reach the screen through
 * its show, progress and navigation callbacks rather than through return values. Server data
 * enters through onPhasesResponse, onResetResponse and onPlaybackResponse, and buildPhaseJson
 * turns one phase into a JSON array.
 */
package com.Zaltalin.TgApp;

import android.media.MediaPlayer;

import com.Zaltalin.TgApp.V2.Training.Data.CircuitsLaps;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Data.StadisticsSeries;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract interface ExercisePlaybackView
{
  public abstract ArrayList getPhaseList();

  /**
   * startTimer, pauseTimer, resumeTimer and stopTimer make up the timer's lifecycle, and
   * getElapsed and isTimerRunning report its state.
   */
  public abstract void startTimer(PlaybackListener paramPlaybackListener);

  public abstract void stopTimer();

  /**
   * Player methods receive the MediaPlayer as an argument, together with the listener to notify,
   * instead of reading it from this contract.
   */
  public abstract void startPlayback(PlaybackListener paramPlaybackListener, MediaPlayer paramMediaPlayer, int paramInt1, boolean paramBoolean1, int paramInt2, boolean paramBoolean2);

  public abstract void setPlayerLooping(PlaybackListener paramPlaybackListener, MediaPlayer paramMediaPlayer, boolean paramBoolean);

  public abstract void attachPlayer(PlaybackListener paramPlaybackListener, MediaPlayer paramMediaPlayer);

  public abstract void pauseTimer();

  public abstract void resumeTimer();

  public abstract int getElapsed();

  public abstract void showPhaseLabels(PlaybackListener paramPlaybackListener);

  public abstract void setProgress(PlaybackListener paramPlaybackListener, int paramInt1, int paramInt2);

  public abstract void showPhases(PlaybackListener paramPlaybackListener, ArrayList<ExercisePhase> paramArrayList, Session paramSession, int paramInt);

  public abstract void setPaused(PlaybackListener paramPlaybackListener, boolean paramBoolean, int paramInt);

  public abstract void setEnabled(boolean paramBoolean);

  public abstract void setControls(boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3);

  public abstract void showPhaseView(PlaybackListener paramPlaybackListener, ExercisePhase paramExercisePhase);

  public abstract void showPhaseAt(PlaybackListener paramPlaybackListener, ExercisePhase paramExercisePhase, int paramInt);

  public abstract void onError(PlaybackListener paramPlaybackListener);

  public abstract void detachView(PlaybackListener paramPlaybackListener);

  public abstract void configurePlayer(PlaybackListener paramPlaybackListener, MediaPlayer paramMediaPlayer, boolean paramBoolean1, int paramInt, boolean paramBoolean2);

  public abstract void resetPlayer(PlaybackListener paramPlaybackListener, MediaPlayer paramMediaPlayer, boolean paramBoolean1, int paramInt, boolean paramBoolean2);

  public abstract JSONArray buildPhaseJson(ExercisePhase paramExercisePhase);

  public abstract String getStatusText();

  public abstract boolean isTimerRunning();

  public abstract boolean isPlaying();

  public abstract boolean isFinished();

  /**
   * Checks a phase passed in, unlike isFinished, which takes no argument.
   */
  public abstract boolean isPhaseDone(ExercisePhase paramExercisePhase);

  public abstract boolean isLooping();

  public abstract void onPhasesResponse(JSONArray paramJSONArray);

  public abstract void onResetResponse(JSONObject paramJSONObject);

  public abstract String formatPhases(ArrayList<ExercisePhase> paramArrayList);

  public abstract void onPlaybackResponse(JSONObject paramJSONObject);

  public abstract String getLapLabel(int paramInt);

  public abstract int getLapTime(int paramInt);

  public abstract ExercisePhase getCurrentPhase();

  public abstract Session getSession();

  public abstract int getPosition();

  public abstract void reset();

  public abstract void finish();

  /**
   * The return channel of this contract: page changes, loading indicators, progress and range
   * updates, phase, series and lap details, statistics and errors all arrive through it.
   */
  public static abstract interface PlaybackListener
  {
    public abstract void goToNextPage();

    public abstract void showDetail(int paramInt, String paramString1, String paramString2);

    public abstract void showDone();

    public abstract void showDurationLabel(String paramString);

    public abstract void showError(String paramString1, String paramString2);

    public abstract void startNextTimedSeries();

    /**
     * Carries the phase and its CircuitsLaps together with a label and three ints, so a lap detail
     * arrives in a single call.
     */
    public abstract void showLapDetail(String paramString, int paramInt1, ExercisePhase paramExercisePhase, CircuitsLaps paramCircuitsLaps, int paramInt2, int paramInt3);

    public abstract void showExerciseTitle(String paramString);

    public abstract void startNextSeries();

    public abstract void showPhaseLabel(int paramInt, String paramString);

    public abstract void showPhaseList(ArrayList<ExercisePhase> paramArrayList, Session paramSession);

    public abstract void showPhaseState(ExercisePhase paramExercisePhase, boolean paramBoolean);

    public abstract void showPhasesAt(ArrayList<ExercisePhase> paramArrayList, int paramInt);

    public abstract void showPlayer(MediaPlayer paramMediaPlayer);

    public abstract void showProgress(int paramInt1, int paramInt2);

    public abstract void showRange(int paramInt1, int paramInt2);

    public abstract void showSeriesLabel(int paramInt, String paramString);

    public abstract void showStatistics(List<StadisticsSeries> paramList, int paramInt);

    public abstract void showStatus(int paramInt, String paramString);

    public abstract void showPage(int paramInt);

    public abstract void showLoadingView();

    public abstract void hideLoadingView();

    public abstract void updateProgress(int paramInt);

    public abstract void showSessionDetails();
  }
}
