/*
 * Declares series editing for a running workout. Callers change an EditSeries locally through the
 * set and add methods, then save, update or delete it on the server. Each server call passes a
 * WorkoutSessionListener, which gets refreshed lists, durations, repetitions and errors. Series
 * are loaded by sport detail id and series id, and each server request kind has its own cancel
 * method.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract for a running workout. It gives the current phase's flags and values, and the current
 * phase and series.
 */
public abstract interface WorkoutSessionView
{
  public abstract void cancelSeriesRequest();

  public abstract void cancelCreateRequest();

  public abstract void cancelUpdateRequest();

  public abstract void cancelDeleteRequest();

  public abstract boolean isCircuit();

  public abstract boolean isStrengthResistant();

  public abstract boolean isFinished();

  public abstract int getPhaseIndex();

  public abstract int getSeriesNumber();

  public abstract int getCircuitLaps();

  public abstract List<RequestStatus> getSeriesList();

  public abstract void setSeriesAdded(EditSeries serie, boolean isChecked);

  public abstract void setSeriesEdited(EditSeries serie, boolean isDone);

  public abstract void setSeriesAt(int value, EditSeries serie, String tagName);

  public abstract void setSeriesTime(int hours, int minutes, int seconds, EditSeries serie, String tagName);

  public abstract void addSeries(EditSeries serie);

  /**
   * The three server calls share one shape: listener, series, sport detail id and series id.
   */
  public abstract void updateSeriesOnServer(WorkoutSessionListener view, EditSeries serie, int idMemberSportDetail, String idSerie);

  public abstract void deleteSeries(WorkoutSessionListener view, EditSeries serie, int idMemberSportDetail, String idSerie);

  public abstract int getTimeDuration();

  public abstract void saveSeries(WorkoutSessionListener view, EditSeries serie, int idMemberSportDetail, String idSerie);

  public abstract void loadSeries(int idMemberSportDetail, String idSerie);

  public abstract ArrayList<RequestStatus> getPhases();

  public abstract ExercisePhase getCurrentPhase();

  public abstract EditSeries getCurrentSeries();

  public abstract void showPhase(WorkoutSessionListener view, ExercisePhase phase);

  public abstract void showPhaseSession(WorkoutSessionListener view, ExercisePhase phase, int index, Session session);

  public abstract boolean hasPhases(ArrayList<RequestStatus> series);

  public abstract Session getSession();

  /**
   * Receives series rows as RequestStatus items with a registration flag, repetition or duration
   * text with a series count, and the current phase.
   */
  public static abstract interface WorkoutSessionListener
  {
    public abstract void refreshSeriesList();

    public abstract void showDuration(String duration);

    public abstract void showError(String paramString1, String paramString2);

    public abstract void showSeriesRepetitions(int seriesCount, String repetitions);

    public abstract void showSeriesDuration(int seriesCount, String duration);

    public abstract void showPhases(ArrayList<RequestStatus> requestStatus, boolean isRegister);

    public abstract void showCurrentPhase(ExercisePhase phase);
  }
}
