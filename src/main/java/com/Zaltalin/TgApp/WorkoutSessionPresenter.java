/*
 * Drives the routine-session screen: it loads a session, fetches the current one, deletes selected
 * exercises and reorders phases on the server, and reports each result to the RoutineListener it
 * was last given. Requests go out through VolleyApiClient with this object as response callback.
 * onObjectResult routes each JSON reply by task name into handleResponse, which passes it with
 * this object as session callback to a new ExerciseSessionLoader. onSessionLoaded replaces the
 * stored phase lists and rows, which the selection, count, delete, order and publish calls then
 * work on. Credentials come from login preferences read in the constructor.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisesRoutineByPartsResult;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkoutSessionPresenter
  implements RoutineSessionView, SessionView2.SessionCallback, ResponseCallback2
{
  /**
   * Set by loadSession, fetchCurrentSession, deleteExercises and orderRoutine, and read by the
   * asynchronous callbacks onStringResult, onSessionLoaded and onError, so it must be set before
   * any reply arrives.
   */
  private RoutineSessionView.RoutineListener listener;
  /**
   * Each request URL is kept so that the matching clear method can remove that URL's cache entry;
   * the three URLs are built only when their request is made.
   */
  private String sessionUrl = "";
  /**
   * Task names tag each request; onObjectResult compares a reply's task name against these three
   * fields to route it, and the cancel methods pass the same names to cancelAll.
   */
  private String currentSessionTask = "taskGetCurrentSession";
  private InfoGeneralSession generalInfo;
  private String deleteUrl = "";
  private String deleteTask = "taskDeleteExercises";

  private String orderUrl = "";
  private String orderTask = "taskOrderRoutine";

  private String accessToken = "";
  private int centerId;
  private String memberId;
  private int sessionWeek;
  private int sessionDay;
  private Session session;
  private ArrayList<ExercisePhase> warmUpPhases;
  private ArrayList<ExercisePhase> mainPhases;
  private ArrayList<ExercisePhase> coolDownPhases;
  /**
   * 1 after fetchCurrentSession and 2 after a delete or order; onSessionLoaded drops the cached
   * session reply only when it is 2. loadSession leaves it unchanged.
   */
  private int requestType;
  private int summaryIndex;
  /**
   * Size of the exercise list from the last onSessionLoaded, reported as the summary's number of
   * exercises.
   */
  private int phaseCount;
  private int position;
  private ExerciseSessionLoader loader;
  /**
   * Display rows mixing the summary row, exercise phases and request-pending items; the selection,
   * count, delete and order loops skip pending rows and rows that are not ExercisePhase.
   */
  private ArrayList<RequestStatus> items;
  private ArrayList<ExercisePhase> allPhases;

  public WorkoutSessionPresenter()
  {
    this.centerId = 0;
    this.memberId = "";
    this.sessionWeek = 0;
    this.sessionDay = 0;
    this.requestType = 0;
    this.summaryIndex = 0;
    this.phaseCount = 0;
    this.position = 0;

    // Values come from the private PreferenciaLogin file; a missing key gives an empty token,
    // center 0 or an empty member id, and these go into every request URL and body built here.
    SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
    this.accessToken = prefs.getString("accessToken", "");
    this.centerId = prefs.getInt("idCentro", 0);
    this.memberId = prefs.getString("idSocio", "");

    this.warmUpPhases = new ArrayList();
    this.mainPhases = new ArrayList();
    this.coolDownPhases = new ArrayList();
    this.items = new ArrayList();
    this.allPhases = new ArrayList();
  }

  @Override
  public void loadSession(RoutineSessionView.RoutineListener listener, Session session, InfoGeneralSession infoGeneral, int position)
  {
    try
    {
      this.listener = listener;
      this.position = position;
      // A fresh loader is made on each call and gets this object as callback together with the
      // session, the info and the position.
      this.loader = new ExerciseSessionLoader();
      this.loader.loadSessionWithInfo(this, session, infoGeneral, position);
    } catch (Exception e) {
      Log.e("tg-android", "Generic exception", e);
    }
  }

  @Override
  public void fetchCurrentSession(RoutineSessionView.RoutineListener listener)
  {
    try {
      // Marks a plain fetch, so onSessionLoaded leaves the cache entry in place.
      this.requestType = 1;
      this.listener = listener;

      // The URL is the base string resource, then the member id, then the session path resource;
      // the body carries token and center id, and the tag currentSessionTask lets onObjectResult
      // route the reply.
      this.sessionUrl = (ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_dev) + this.memberId + ClassApplication.getAppContext().getResources().getString(R.string.url_get_session));

      JSONObject sessionParams = new JSONObject();
      sessionParams.put("accessToken", this.accessToken);
      sessionParams.put("idCentro", this.centerId);

      new VolleyApiClient(this).requestJsonObjectErrorHandling(this.sessionUrl, this.currentSessionTask, sessionParams, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
    }
    catch (JSONException e)
    {
      Log.e("tg-android", "Generic exception", e);
      // Both catch branches report an empty error code and message to the listener.
      listener.showError("", "");
    } catch (Exception e) {
      Log.e("tg-android", "Generic exception", e);
      listener.showError("", "");
    }
  }

  @Override
  public void handleCurrentSession(JSONObject response)
  {
    handleResponse(response);
  }

  @Override
  public boolean isTactilTrainingEnabled()
  {
    // Reads a separate private preferences file; an absent key counts as disabled.
    SharedPreferences tactilPrefs = ClassApplication.getAppContext().getSharedPreferences("TactilEntrenoSocio", Context.MODE_PRIVATE);
    return tactilPrefs.getBoolean("tactilEntrenoSocio", false);
  }

  @Override
  public void clearSessionCache()
  {
    try {
      ClassApplication.getInstance().getRequestQueue().getCache().remove(this.sessionUrl);
    } catch (Exception e) {
      Log.e("tg-android", "Generic exception", e);
    }
  }

  @Override
  public void updateSelection(RoutineSessionView.RoutineListener listener, boolean select)
  {
    // Sets the select flag on every non-pending ExercisePhase row and leaves other rows untouched,
    // then hands the whole list to the listener.
    for (int i = 0; i < this.items.size(); i++) {
      RequestStatus item = this.items.get(i);
      if (!item.isRequestPending()) {
        if ((item instanceof ExercisePhase)) {
          ((ExercisePhase)item).setSelect(select);
        }
      }
    }
    listener.showSelection(this.items, select);
  }

  @Override
  public void countSelectedPhases(RoutineSessionView.RoutineListener listener)
  {
    // Counts selected, non-pending ExercisePhase rows; for example, the rows summary, A selected,
    // B, C selected give 2, which goes to showPosition.
    int count = 0;
    for (int i = 0; i < this.items.size(); i++) {
      RequestStatus item = this.items.get(i);
      if (!item.isRequestPending()) {
        if ((item instanceof ExercisePhase)) {
          boolean select = ((ExercisePhase)item).isSelect();
          if (select) {
            count++;
          }
        }
      }
    }
    listener.showPosition(count);
  }

  @Override
  public void notifySession(RoutineSessionView.RoutineListener listener)
  {
    listener.showSession(this.session);
  }

  @Override
  public void deleteExercises(RoutineSessionView.RoutineListener listener)
  {
    try {
      // Uses the same requestType 2 as orderRoutine, so the session reload that follows clears the
      // cached fetch.
      this.requestType = 2;
      this.listener = listener;

      // With a workout header id of 42, the URL ends with "42/delete" after the base, the member
      // id and the sessions path; a null session throws here and the catch reports an error.
      this.deleteUrl = (ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_dev) + this.memberId + ClassApplication.getAppContext().getResources().getString(R.string.url_sessions) + String.valueOf(this.session.getIdWorkoutHeader() + "/delete"));

      clearDeleteCache();

      JSONObject deleteParams = new JSONObject();
      deleteParams.put("accessToken", this.accessToken);
      deleteParams.put("idCentro", this.centerId);

      JSONArray gestordeletes = buildDeleteParams(this.session, this.items);

      // The array is empty when no non-pending phase is selected; in that case the listener gets
      // an empty error and no request is sent.
      if (gestordeletes.length() != 0)
      {
        // The 1 passed here and the 2 in orderRoutine are handed to VolleyApiClient without any
        // meaning being read from them here.
        new VolleyApiClient(this).requestJsonArrayBodyObject(this.deleteUrl, this.deleteTask, deleteParams, gestordeletes, 1, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
      }
      else
        listener.showError("", "");
    }
    catch (JSONException e) {
      Log.e("tg-android", "Generic exception", e);
      listener.showError("", "");
    } catch (Exception e) {
      Log.e("tg-android", "Generic exception", e);
      listener.showError("", "");
    }
  }

  @Override
  public JSONArray buildDeleteParams(Session session, ArrayList<RequestStatus> items)
  {
    // Each selected, non-pending ExercisePhase becomes one object holding its exercise-detail id,
    // the session's header, week and day, and its part id. The try sits inside the loop, so a
    // failing row is logged and skipped while the rest still go in.
    JSONArray params = new JSONArray();
    for (int i = 0; i < items.size(); i++) {
      RequestStatus item = items.get(i);
      try {
        if (!item.isRequestPending())
          if ((item instanceof ExercisePhase)) {
            ExercisePhase exercisePhase = (ExercisePhase)item;
            if (exercisePhase.isSelect())
            {
              JSONObject deleteItem = new JSONObject();
              deleteItem.put("id", exercisePhase.getIdExerciseDetail());
              deleteItem.put("idHeader", session.getIdWorkoutHeader());
              deleteItem.put("numberWeek", session.getNumberSessionWeek());
              deleteItem.put("numberDay", session.getNumberSessionDay());
              deleteItem.put("idPartWorkout", exercisePhase.getIdPartWorkout());
              params.put(deleteItem);
            }
          }
      }
      catch (JSONException e) {
        Log.e("tg-android", "Generic exception", e);
      } catch (Exception e) {
        Log.e("tg-android", "Generic exception", e);
      }
    }
    return params;
  }

  @Override
  public void onDeleteResponse(JSONObject response)
  {
    handleResponse(response);
  }

  @Override
  public void clearDeleteCache()
  {
    try {
      ClassApplication.getInstance().getRequestQueue().getCache().remove(this.deleteUrl);
    } catch (Exception e) {
      Log.e("tg-android", "Generic exception", e);
    }
  }

  @Override
  public void findFirstSelectedPhase(RoutineSessionView.RoutineListener listener)
  {
    // The loop stops at the first selected non-pending ExercisePhase. If none is selected, the
    // variable holds the last non-pending phase checked and that one is shown; with no phases at
    // all, nothing is shown.
    ExercisePhase selectedPhase = null;
    for (int i = 0; i < this.items.size(); i++) {
      RequestStatus item = this.items.get(i);
      if (!item.isRequestPending()) {
        if ((item instanceof ExercisePhase)) {
          selectedPhase = (ExercisePhase)item;
          boolean select = selectedPhase.isSelect();
          if (select) {
            break;
          }
        }
      }
    }

    if (selectedPhase != null)
      listener.showFirstPhase(selectedPhase, this.session);
  }

  @Override
  public void orderRoutine(RoutineSessionView.RoutineListener listener, ArrayList<RequestStatus> items)
  {
    try {
      // Also sets requestType 2; the URL ends with the header id and "/order", and the cached
      // reply for it is removed before sending.
      this.requestType = 2;
      this.listener = listener;

      this.orderUrl = (ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_dev) + this.memberId + ClassApplication.getAppContext().getResources().getString(R.string.url_sessions) + String.valueOf(this.session.getIdWorkoutHeader() + "/order"));

      clearOrderCache();

      JSONObject orderParams = new JSONObject();
      orderParams.put("accessToken", this.accessToken);
      orderParams.put("idCentro", this.centerId);

      // Builds the order from the caller's list, not from the stored rows.
      JSONArray gestorOrders = buildOrderParams(items);

      // The array is empty when no listed phase has a nonzero exercise id; the listener then gets
      // an empty error and no request is sent.
      if (gestorOrders.length() != 0)
      {
        new VolleyApiClient(this).requestJsonArrayBodyObject(this.orderUrl, this.orderTask, orderParams, gestorOrders, 2, ClassApplication.getAppContext().getResources().getString(R.string.idTgCustom));
      }
      else
        listener.showError("", "");
    }
    catch (JSONException e) {
      Log.e("tg-android", "Generic exception", e);
      listener.showError("", "");
    } catch (Exception e) {
      Log.e("tg-android", "Generic exception", e);
      listener.showError("", "");
    }
  }

  @Override
  public JSONArray buildOrderParams(ArrayList<RequestStatus> items)
  {
    JSONArray params = new JSONArray();
    // Order numbers start at 1 and count only non-pending ExercisePhase rows with a nonzero
    // exercise id; the rows summary, A, B with id 0, C give A order 1 and C order 2. The try wraps
    // the whole loop, so one failure ends it and returns what was built so far.
    int order = 0;
    try {
      for (int i = 0; i < items.size(); i++) {
        RequestStatus exerciseItem = items.get(i);
        if (!exerciseItem.isRequestPending())
          if ((exerciseItem instanceof ExercisePhase)) {
            ExercisePhase fase = (ExercisePhase)exerciseItem;
            if (fase.getIdExercise() != 0) {
              order++;

              JSONObject orderItem = new JSONObject();
              orderItem.put("id", fase.getIdExerciseDetail());
              orderItem.put("order", order);
              params.put(orderItem);
            }
          }
      }
    }
    catch (Exception e) {
      Log.e("tg-android", "Generic exception", e);
    }

    return params;
  }

  @Override
  public void onOrderResponse(JSONObject response)
  {
    handleResponse(response);
  }

  @Override
  public void clearOrderCache()
  {
    try {
      ClassApplication.getInstance().getRequestQueue().getCache().remove(this.orderUrl);
    } catch (Exception e) {
      Log.e("tg-android", "Generic exception", e);
    }
  }

  @Override
  public void handleResponse(JSONObject data) {
    try {
      // All three request kinds end here: a new loader parses the reply with this object as
      // callback, and an exception thrown here is only logged.
      this.loader = new ExerciseSessionLoader();
      this.loader.parseSession(this, data);
    }
    catch (Exception e)
    {
      Log.e("tg-android", "Generic exception", e);
    }
  }

  @Override
  public void publishRoutine(RoutineSessionView.RoutineListener listener, int size, int offset)
  {
    // Rebuilds allPhases in warm-up, main, cool-down order and stores it in
    // ExercisesRoutineByPartsResult.getInstance() before the summary is built. The JSON passed
    // along is the stored rows, which include the summary row and the trailing empty phase added
    // by onSessionLoaded.
    this.allPhases.clear();
    this.allPhases.addAll(this.warmUpPhases);
    this.allPhases.addAll(this.mainPhases);
    this.allPhases.addAll(this.coolDownPhases);

    int position = computeOffset(size, offset);
    ExercisesRoutineByPartsResult.getInstance().setData(this.allPhases);

    SummaryWorkoutRoutine summary = buildRoutineSummary();

    String json = phasesToJson(this.items);
    listener.showSummary(this.allPhases, position, this.session, summary, json);
  }

  @Override
  public void onObjectResult(JSONObject response, String taskName) {
    if (taskName.equals(this.currentSessionTask))
      handleCurrentSession(response);
    else if (taskName.equals(this.deleteTask))
      onDeleteResponse(response);
    else if (taskName.equals(this.orderTask))
      onOrderResponse(response);
  }

  @Override
  public void onArrayResult(JSONArray response, String taskName)
  {
  }

  @Override
  public void onStringResult(String error, String taskName)
  {
    // Passes the error text and task name straight to the listener, which must already have been
    // set by an earlier request call.
    this.listener.showError(error, taskName);
  }

  @Override
  public void onSessionLoaded(ArrayList<RequestStatus> items, Session session, ArrayList<ExercisePhase> warmUpPhases, ArrayList<ExercisePhase> mainPhases, ArrayList<ExercisePhase> coolDownPhases, ArrayList<ExercisePhase> exerciseList, int position)
  {
    // After a delete or an order has changed the server data, the cache entry under sessionUrl is
    // removed.
    if (this.requestType == 2)
    {
      clearSessionCache();
    }

    // The three phase fields take over the caller's lists rather than copies, and publishRoutine
    // later reads them.
    this.warmUpPhases.clear();
    this.warmUpPhases = warmUpPhases;

    this.mainPhases.clear();
    this.mainPhases = mainPhases;

    this.coolDownPhases.clear();
    this.coolDownPhases = coolDownPhases;

    this.items.clear();
    this.items.addAll(items);

    // session and phaseCount must be set before buildRoutineSummary below reads them, along with
    // generalInfo from onInfoLoaded.
    this.session = session;
    this.sessionDay = session.getIdWorkoutHeader();
    this.sessionWeek = session.getLapInCircuit();
    this.phaseCount = exerciseList.size();

    // Summary row at the head of the list, empty phase as the last row
    items.add(this.summaryIndex, buildRoutineSummary());
    items.add(new ExercisePhase());

    // The caller's list is changed in place, and the stored rows are rebuilt from it after the two
    // inserts; three loaded rows therefore give five: summary, the three rows, and the empty
    // phase.
    this.items.clear();
    this.items.addAll(items);
    this.listener.showPhasesAt(items, position);
  }

  @Override
  public void onError()
  {
    this.listener.showError("", "");
  }

  @Override
  public void onInfoLoaded(InfoGeneralSession info)
  {
    // A null info keeps the previous generalInfo.
    if (info != null)
      try {
        this.generalInfo = info;
      } catch (Exception e) {
        Log.e("tg-android", "Generic exception", e);
      }
  }

  @Override
  public void cancelSessionRequest()
  {
    try
    {
      ClassApplication.getInstance().getRequestQueue().cancelAll(this.currentSessionTask);
    } catch (Exception e) {
      Log.e("tg-android", "Generic exception", e);
    }
  }

  @Override
  public void cancelDeleteRequest()
  {
    try
    {
      ClassApplication.getInstance().getRequestQueue().cancelAll(this.deleteTask);
    } catch (Exception e) {
      Log.e("tg-android", "Generic exception", e);
    }
  }

  @Override
  public void cancelOrderRequest()
  {
    try
    {
      ClassApplication.getInstance().getRequestQueue().cancelAll(this.orderTask);
    } catch (Exception e) {
      Log.e("tg-android", "Generic exception", e);
    }
  }

  @Override
  public Session getSession()
  {
    if (this.session != null) {
      return this.session;
    }
    return null;
  }

  @Override
  public InfoGeneralSession getGeneralInfo()
  {
    if (this.generalInfo != null)
      return this.generalInfo;
    else
      return null;
  }

  @Override
  public ArrayList<RequestStatus> getPhases()
  {
    // Returns the live list, so any changes the caller makes show up in later selection, delete
    // and publish calls.
    return this.items;
  }

  @Override
  public String phasesToJson(ArrayList<RequestStatus> items) {
    String json = "";
    try {
      // Serializes the rows with Gson pretty printing; on failure the initial value is returned.
      GsonBuilder builder = new GsonBuilder();
      builder.setPrettyPrinting();
      Gson gson = builder.create();
      json = gson.toJson(items);
    } catch (Exception e) {
      Log.e("tg-android", "Generic exception", e);
    }
    return json;
  }

  @Override
  public SummaryWorkoutRoutine buildRoutineSummary()
  {
    // Without a session, the summary comes back with default values. Otherwise its fields are
    // copied in order from the session, generalInfo and phaseCount, and an exception partway is
    // logged, leaving only the fields set before it.
    SummaryWorkoutRoutine summary = new SummaryWorkoutRoutine();
    try
    {
      if (this.session != null) {
        summary.setNumberSession(this.session.getNumberSession());
        summary.setTotalSession(this.generalInfo.getTotalSession());
        summary.setTotalTimeSession(this.session.getTotalTimeSession());
        summary.setSessionCalories(this.session.getSessionCalories());
        summary.setRhythm(this.session.getRhythm());
        summary.setObjetive(this.generalInfo.getObjetive());
        summary.setStaffAsigned(this.generalInfo.getStaffAsigned());

        summary.setLinkWorkoutShare(this.session.getLinkWorkoutShare());
        summary.setMessageTittleWorkoutShare(this.session.getMessageTittleWorkoutShare());
        summary.setMessageDescriptionWorkoutShare(this.session.getMessageDescriptionWorkoutShare());
        summary.setNumberExercises(this.phaseCount);
        summary.setAverageHeartRate(this.session.getAverageHeartRate());
      }
    }
    catch (Exception e) {
      Log.e("tg-android", "Generic exception", e);
    }
    return summary;
  }

  @Override
  public int getPosition()
  {
    // The position from the last loadSession; fetch, delete and order leave it unchanged.
    return this.position;
  }

  @Override
  public Session getCurrentSession()
  {
    return this.session;
  }

  @Override
  public int computeOffset(int size, int n)
  {
    // Only sizes 1, 2 and 3 shift n, by -2, -1 and -3 respectively, and any other size gives 0;
    // for example, size 1 with n 5 gives 3, and size 4 gives 0.
    int offset = 0;
    if (size == 1)
      offset = n - 2;
    else if (size == 2)
      offset = n - 1;
    else if (size == 3)
      offset = n - 3;
    return offset;
  }
}
