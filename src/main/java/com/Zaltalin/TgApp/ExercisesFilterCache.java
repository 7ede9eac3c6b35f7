/*
 * Declares one operation that clears the cached exercise filter response.
 */
package com.Zaltalin.TgApp;

public abstract interface ExercisesFilterCache
{
  public abstract void clearExercisesFilterCache();
}
