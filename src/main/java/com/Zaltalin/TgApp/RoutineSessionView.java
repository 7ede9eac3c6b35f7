package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Contract implemented by WorkoutSessionPresenter. Requests that reach the server report through
 * RoutineListener.
 */
public abstract interface RoutineSessionView
{
  public abstract void loadSession(RoutineListener paramRoutineListener, Session paramSession, InfoGeneralSession paramInfoGeneralSession, int paramInt);

  public abstract void fetchCurrentSession(RoutineListener paramRoutineListener);

  public abstract void updateSelection(RoutineListener paramRoutineListener, boolean paramBoolean);

  public abstract void countSelectedPhases(RoutineListener paramRoutineListener);

  public abstract void notifySession(RoutineListener paramRoutineListener);

  public abstract void deleteExercises(RoutineListener paramRoutineListener);

  /**
   * Only selected, non-pending phases are sent. An empty array means nothing was picked.
   */
  public abstract JSONArray buildDeleteParams(Session paramSession, ArrayList<RequestStatus> paramArrayList);

  public abstract void findFirstSelectedPhase(RoutineListener paramRoutineListener);

  public abstract void orderRoutine(RoutineListener paramRoutineListener, ArrayList<RequestStatus> paramArrayList);

  /**
   * Order numbers follow list position, skipping rows without an exercise.
   */
  public abstract JSONArray buildOrderParams(ArrayList<RequestStatus> paramArrayList);

  /**
   * The two ints are the size and offset given to computeOffset.
   */
  public abstract void publishRoutine(RoutineListener paramRoutineListener, int paramInt1, int paramInt2);

  public abstract void handleResponse(JSONObject paramJSONObject);

  public abstract void handleCurrentSession(JSONObject paramJSONObject);

  public abstract void onDeleteResponse(JSONObject paramJSONObject);

  public abstract void onOrderResponse(JSONObject paramJSONObject);

  public abstract void clearSessionCache();

  public abstract void clearDeleteCache();

  public abstract void clearOrderCache();

  public abstract void cancelSessionRequest();

  public abstract void cancelDeleteRequest();

  public abstract void cancelOrderRequest();

  public abstract boolean isTactilTrainingEnabled();

  public abstract Session getSession();

  public abstract InfoGeneralSession getGeneralInfo();

  public abstract ArrayList<RequestStatus> getPhases();

  public abstract String phasesToJson(ArrayList<RequestStatus> paramArrayList);

  public abstract SummaryWorkoutRoutine buildRoutineSummary();

  public abstract int getPosition();

  public abstract Session getCurrentSession();

  /**
   * Maps size 1, 2 or 3 to a fixed shift of the second argument. Any other size gives 0.
   */
  public abstract int computeOffset(int paramInt1, int paramInt2);

  /**
   * Receives the session, its phase list, selection changes, summaries and errors.
   */
  public static abstract interface RoutineListener
  {
    public abstract void showPhasesAt(ArrayList<RequestStatus> paramArrayList, int paramInt);

    public abstract void showSession(Session paramSession);

    public abstract void showFirstPhase(ExercisePhase paramExercisePhase, Session paramSession);

    public abstract void showError(String paramString1, String paramString2);

    public abstract void showSelection(ArrayList<RequestStatus> paramArrayList, boolean paramBoolean);

    public abstract void showPosition(int paramInt);

    public abstract void showSummary(ArrayList<ExercisePhase> paramArrayList, int paramInt, Session paramSession, SummaryWorkoutRoutine paramSummaryWorkoutRoutine, String paramString);
  }
}
