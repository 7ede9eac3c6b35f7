/*
 * Declares the exercise-filter flow for a session. loadExercises fetches exercises for an
 * ExercisesFilter, and addSelectedExercises adds chosen ones to the session, with results returned
 * to an ExercisesFilterListener. buildFilterParams combines the session, the filter and the
 * adapter rows into one JSON array. Server replies enter through onFilterResponse and
 * onExerciseResponse. The list request and the add request each have cancel and cache-clearing
 * methods, and the muscle-group and machine-type item lists supply the filter choices.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.Exercise;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisesFilter;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract interface ExercisesFilterView
{
  public abstract void loadExercises(ExercisesFilterListener paramExercisesFilterListener, ExercisesFilter paramExercisesFilter, Session paramSession);

  public abstract void addSelectedExercises(ExercisesFilterListener paramExercisesFilterListener, Session paramSession, ExercisesFilter paramExercisesFilter);

  public abstract JSONArray buildFilterParams(Session paramSession, ExercisesFilter paramExercisesFilter, ArrayList<ModelAdapterFilterExercises> paramArrayList);

  public abstract void showExercises(ExercisesFilterListener paramExercisesFilterListener, ArrayList<Exercise> paramArrayList);

  public abstract void onFilterResponse(JSONObject paramJSONObject);

  public abstract void onExerciseResponse(JSONObject paramJSONObject);

  public abstract void cancelExerciseListRequest();

  public abstract void clearExerciseCache();

  public abstract void cancelAddExercisesRequest();

  public abstract void clearSessionCache();

  public abstract ArrayList<FilterItem> getMuscleGroupItems();

  public abstract ArrayList<FilterItem> getMachineTypeItems();

  /**
   * The four request values each read the same filter.
   */
  public abstract int getMuscleGroupId(ExercisesFilter paramExercisesFilter);

  public abstract int getPartWorkoutId(ExercisesFilter paramExercisesFilter);

  public abstract int getExerciseGroupCode(ExercisesFilter paramExercisesFilter);

  public abstract int getMachineTypeId(ExercisesFilter paramExercisesFilter);

  /**
   * A separate method from clearExerciseCache, so each cached request can be dropped on its own.
   */
  public abstract void clearExerciseListCache();

  /**
   * Delivers the filter and exercise lists, a failure and the added exercises.
   */
  public static abstract interface ExercisesFilterListener
  {
    /**
     * Filter rows arrive as adapter rows and exercises as Exercise objects, while onFailure
     * carries no detail.
     */
    public abstract void showFilterList(ArrayList<ModelAdapterFilterExercises> paramArrayList);

    public abstract void onFailure();

    public abstract void showExerciseList(ArrayList<Exercise> paramArrayList);

    public abstract void onExercisesAdded();
  }
}
