/*
 * Declares a get and set pair for a title and for a SummaryWorkoutRoutine.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

public abstract interface RoutineSummaryStore
{
  public abstract void setTitle(String title);

  public abstract String getTitle();

  public abstract void setRoutine(SummaryWorkoutRoutine routine);

  public abstract SummaryWorkoutRoutine getRoutine();
}
