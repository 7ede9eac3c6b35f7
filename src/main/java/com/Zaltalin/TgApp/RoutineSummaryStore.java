package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

/**
 * Keeps a title and routine summary for handoff between screens.
 */
public abstract interface RoutineSummaryStore
{
  public abstract void setTitle(String paramString);

  public abstract String getTitle();

  public abstract void setRoutine(SummaryWorkoutRoutine paramSummaryWorkoutRoutine);

  public abstract SummaryWorkoutRoutine getRoutine();
}
