/*
 * Declares the routine-session flow: loading a session, fetching the current one from the server,
 * selecting, counting, deleting and reordering phases, and publishing a routine summary. Each user
 * action takes a RoutineListener and answers through its show callbacks. Server replies arrive
 * through handleCurrentSession, onDeleteResponse and onOrderResponse. The session, delete and
 * order requests each have a cache-clear method and a cancel method, and buildDeleteParams and
 * buildOrderParams turn phase rows into JSON arrays.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract interface RoutineSessionView
{
  public abstract void loadSession(RoutineListener listener, Session session, InfoGeneralSession infoGeneral, int position);

  public abstract void fetchCurrentSession(RoutineListener listener);

  public abstract void updateSelection(RoutineListener listener, boolean select);

  public abstract void countSelectedPhases(RoutineListener listener);

  public abstract void notifySession(RoutineListener listener);

  public abstract void deleteExercises(RoutineListener listener);

  public abstract JSONArray buildDeleteParams(Session session, ArrayList<RequestStatus> items);

  public abstract void findFirstSelectedPhase(RoutineListener listener);

  public abstract void orderRoutine(RoutineListener listener, ArrayList<RequestStatus> items);

  public abstract JSONArray buildOrderParams(ArrayList<RequestStatus> items);

  public abstract void publishRoutine(RoutineListener listener, int size, int offset);

  public abstract void handleResponse(JSONObject data);

  public abstract void handleCurrentSession(JSONObject response);

  public abstract void onDeleteResponse(JSONObject response);

  public abstract void onOrderResponse(JSONObject response);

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

  public abstract String phasesToJson(ArrayList<RequestStatus> items);

  public abstract SummaryWorkoutRoutine buildRoutineSummary();

  public abstract int getPosition();

  public abstract Session getCurrentSession();

  /**
   * publishRoutine passes its size and offset through this method to get the position it hands to
   * showSummary.
   */
  public abstract int computeOffset(int size, int n);

  public static abstract interface RoutineListener
  {
    public abstract void showPhasesAt(ArrayList<RequestStatus> items, int position);

    public abstract void showSession(Session session);

    public abstract void showFirstPhase(ExercisePhase phase, Session session);

    public abstract void showError(String error, String taskName);

    public abstract void showSelection(ArrayList<RequestStatus> items, boolean select);

    public abstract void showPosition(int selectedCount);

    /**
     * Receives the full phase list, the position, the session, the summary and a JSON string of
     * the rows in one call.
     */
    public abstract void showSummary(ArrayList<ExercisePhase> phases, int position, Session session, SummaryWorkoutRoutine summary, String json);
  }
}
