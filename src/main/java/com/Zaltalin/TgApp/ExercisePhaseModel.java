/*
 * Holds a current ExercisePhase that callers read and replace, loads series by sport detail id and
 * series id, and exposes further rows as RequestStatus items, with a way to cancel the pending
 * request.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;

import java.util.ArrayList;
import java.util.List;

public abstract interface ExercisePhaseModel
{
  public abstract List<RequestStatus> getMoreDetails();

  public abstract void cancelPendingRequest();

  public abstract ExercisePhase getCurrentPhase();

  public abstract void setCurrentPhase(ExercisePhase phase);

  public abstract void loadSeries(int idMemberSportDetail, String idSerie);

  /**
   * Gets the refreshed series rows or an error.
   */
  public static abstract interface ExercisePhaseListener
  {
    public abstract void showError(String errorCode, String message);

    public abstract void showSeries(ArrayList<RequestStatus> series, boolean isStrengthResistant);
  }
}
