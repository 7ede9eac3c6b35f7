/*
 * Keeps a routine summary and a title in memory; the title starts empty and the routine null until
 * set, and both are stored and returned as the same references.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

public class RoutineSummaryHolder
  implements RoutineSummaryStore
{
  private String title = "";
  private SummaryWorkoutRoutine routine;

  @Override
  public void setTitle(String title)
  {
    this.title = title;
  }

  @Override
  public String getTitle() {
    return this.title;
  }

  @Override
  public void setRoutine(SummaryWorkoutRoutine data)
  {
    this.routine = data;
  }

  @Override
  public SummaryWorkoutRoutine getRoutine() {
    return this.routine;
  }
}
