/*
 * Keeps one staff session's copy of a selected member's training preferences and exchanges them
 * with the server through tagged, queued HTTP requests. Loading runs as a chain. The preferences
 * response fills cardio, hours, weekdays and objectives, its callback then requests activities and
 * muscle groups, and that callback requests the centre's schedule. The SecondaryListener hears of
 * success only after the third parse, and is cancelled at the first failure. Saving sends
 * availability first and sends fitness only after the server answers Result 0, then notifies the
 * PrimaryListener. Parsed data and user edits share the same fields, so setMember and a finished
 * load must both come before a save.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a staff member's training preferences for one selected member. It loads them through a
 * chain of three requests and saves them through a chain of two.
 */
public class TrainingPreferencesManager implements MemberDetailView
{
    /**
     * Each action name is also the request tag: the clear methods cancel requests by it, and every
     * callback compares the incoming tag with it before acting.
     */
    private static final String trainingPreferencesAction = "getTrainingPreferences";
    private static final String activitiesAction = "getActivities";
    private static final String activitiesScheduleAction = "getActivitiesSchedule";
    private static final String setAvailabilityAction = "setAvailabilityPreferences";
    private static final String setFitnessAction = "setFitnessPreferences";

    /**
     * Read once in the constructor from the LOGIN_STAFF preferences; changes made to those
     * preferences later are not seen by this instance.
     */
    private final String token;
    private final int centerId;

    private final String upperBodyLabel;
    private final String lowerBodyLabel;
    private final String trunkLabel;
    private final String allMuscleGroupsLabel;

    private final String trainingPreferencesUrl;
    private final String activitiesUrl;
    private final String activitiesScheduleUrl;
    private final String setAvailabilityUrl;
    private final String setFitnessUrl;

    /**
     * -1 means no objective chosen. parseTrainingPreferences only fills this while it is still -1,
     * so a value chosen through setObjectiveId survives a reload.
     */
    private int objectiveId;
    /**
     * Holds Calendar day constants from MONDAY to SUNDAY; null until a preferences parse or a call
     * to setAvailableDays.
     */
    private Set<Integer> availableDays;
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    /**
     * -1 when cardio is not preferred or when the server's machine id is not a key of
     * cardioMachines.
     */
    private int cardioId;
    private Member member;
    private boolean cardioPreferred;
    /**
     * Machine id to machine name, rebuilt on each preferences parse; setCardioId checks ids
     * against it.
     */
    private SparseArray<String> cardioMachines;
    private boolean upperBodyTrained;
    private boolean lowerBodyTrained;
    private boolean trunkTrained;
    /**
     * Ids of the activities the member chose; may be null after setSelectedActivityIds(null).
     */
    private Set<Integer> selectedActivityIds;
    /**
     * Activity id to name for the activities returned by the activities request; the fitness body
     * and the schedule parse both need it filled first.
     */
    private SparseArray<String> activities;
    private SparseArray<String> objectives;
    /**
     * Group id to the ids of known activities in that group, taken from the schedule;
     * activityIdsByMonitor has the same shape keyed by monitor id.
     */
    private SparseArray<Set<Integer>> activityIdsByGroup;
    private SparseArray<Set<Integer>> activityIdsByMonitor;
    private SparseArray<String> groupNames;
    private SparseArray<String> monitorNames;

    public TrainingPreferencesManager()
    {
        objectiveId = -1;
        // Four URLs join the member base URL with an endpoint; the schedule URL joins the services
        // base URL instead.
        trainingPreferencesUrl = ClassApplication.getContext().getResources().getString(R.string.url_base_socios) + ClassApplication.getContext().getResources().getString(R.string.endpoint_staff_training_preferences);
        activitiesUrl = ClassApplication.getContext().getResources().getString(R.string.url_base_socios) + ClassApplication.getContext().getResources().getString(R.string.endpoint_staff_get_training_activities);
        activitiesScheduleUrl = ClassApplication.getContext().getResources().getString(R.string.url_base_servicios) + ClassApplication.getContext().getResources().getString(R.string.endpoint_get_horario_aadd);
        setAvailabilityUrl = ClassApplication.getContext().getResources().getString(R.string.url_base_socios) + ClassApplication.getContext().getResources().getString(R.string.endpoint_staff_set_training_preferences_availability);
        setFitnessUrl = ClassApplication.getContext().getResources().getString(R.string.url_base_socios) + ClassApplication.getContext().getResources().getString(R.string.endpoint_staff_set_training_preferences_fitness);

        // When the keys are missing, the defaults given to getString and getInt are used.
        final SharedPreferences loginStaffPreferences = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        token = loginStaffPreferences.getString("TOKEN", "");
        centerId = loginStaffPreferences.getInt("ID_CENTRO", 0);

        upperBodyLabel = ClassApplication.getContext().getResources().getString(R.string.training_select_fitness_upper_body);
        lowerBodyLabel = ClassApplication.getContext().getResources().getString(R.string.training_select_fitness_lower_body);
        trunkLabel = ClassApplication.getContext().getResources().getString(R.string.training_select_fitness_trunk);
        allMuscleGroupsLabel = ClassApplication.getContext().getResources().getString(R.string.training_select_fitness_all);
    }

    @Override
    public void setMember(@NonNull final Member member)
    {
        // Must be set before either chain starts, because every request body reads member.id.
        this.member = member;
    }

    @Override
    public void reset()
    {
        // Cancels all five request types and evicts their cached responses. It clears no parsed
        // field, no objectiveId and no member, so the getters keep returning the last loaded data.
        // The single try covers all five calls, so an exception in one skips the calls after it.
        try
        {
            clearTrainingPreferencesCache();
            clearActivitiesCache();
            clearActivitiesScheduleCache();
            clearSetAvailabilityCache();
            clearSetFitnessCache();
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    private void clearTrainingPreferencesCache()
    {
        // Cancels in-flight requests with this tag, then drops the cached entry stored under the
        // URL so a following request is not answered from it.
        ClassApplication.getInstance().cancelRequests(trainingPreferencesAction);
        ClassApplication.getInstance().getRequestQueue().getCache().remove(trainingPreferencesUrl);
    }

    private void clearActivitiesCache()
    {
        ClassApplication.getInstance().cancelRequests(activitiesAction);
        ClassApplication.getInstance().getRequestQueue().getCache().remove(activitiesUrl);
    }

    private void clearActivitiesScheduleCache()
    {
        // Only cancels: the schedule request appends a per-call date query to this URL, so nothing
        // is removed for the bare URL.
        ClassApplication.getInstance().cancelRequests(activitiesScheduleAction);
    }

    private void clearSetAvailabilityCache()
    {
        ClassApplication.getInstance().cancelRequests(setAvailabilityAction);
        ClassApplication.getInstance().getRequestQueue().getCache().remove(setAvailabilityUrl);
    }

    private void clearSetFitnessCache()
    {
        ClassApplication.getInstance().cancelRequests(setFitnessAction);
        ClassApplication.getInstance().getRequestQueue().getCache().remove(setFitnessUrl);
    }

    @Override
    public void saveAvailability(final PrimaryListener listener)
    {
        // Starts the save chain; the listener gets onPrimaryAction only after both the
        // availability and the fitness requests succeed.
        requestSaveAvailability(listener);
    }

    private void requestSaveAvailability(final PrimaryListener listener)
    {
        // Drops any earlier request of this kind first. A JSONException while building headers or
        // body cancels the listener at once, and nothing is sent.
        clearSetAvailabilityCache();
        try
        {
            final JSONObject requestHeaders = buildHeaders();
            final JSONObject requestParams = buildAvailabilityBody();
            final VolleyApiClient request = new VolleyApiClient(new AvailabilityPreferencesCallback(listener));
            request.requestJsonObjectFromHeaders(setAvailabilityUrl, requestParams, setAvailabilityAction, requestHeaders);
        }
        catch (JSONException e)
        {
            Log.e("tg-android", "Generic exception", e);
            listener.onPrimaryCancel();
        }
    }

    /**
     * Called only from AvailabilityPreferencesCallback after availability succeeded, so fitness is
     * never sent alone.
     */
    private void requestSaveFitness(final PrimaryListener listener)
    {
        clearSetFitnessCache();
        try
        {
            final JSONObject requestHeaders = buildHeaders();
            final JSONObject requestParams = buildFitnessBody();
            final VolleyApiClient request = new VolleyApiClient(new FitnessPreferencesCallback(listener));
            request.requestJsonObjectFromHeaders(setFitnessUrl, requestParams, setFitnessAction, requestHeaders);
        }
        catch (JSONException e)
        {
            Log.e("tg-android", "Generic exception", e);
            listener.onPrimaryCancel();
        }
    }

    @Override
    public void loadTrainingPreferences(final SecondaryListener listener)
    {
        // Starts the load chain; the listener gets onSecondaryAction only after preferences,
        // activities and schedule have all parsed.
        requestTrainingPreferences(listener);
    }

    private void requestTrainingPreferences(final SecondaryListener listener)
    {
        clearTrainingPreferencesCache();
        try
        {
            final JSONObject requestHeaders = buildHeaders();
            // buildMemberParams reads member.id, so setMember must have been called.
            final JSONObject requestParams = buildMemberParams();
            final VolleyApiClient request = new VolleyApiClient(new TrainingPreferencesCallback(listener));
            request.requestJsonObjectFromHeaders(trainingPreferencesUrl, requestParams, trainingPreferencesAction, requestHeaders);
        }
        catch (JSONException e)
        {
            Log.e("tg-android", "Generic exception", e);
            listener.onSecondaryCancel();
        }
    }

    /**
     * Reached only from TrainingPreferencesCallback after the preferences parsed; it sends the
     * same member parameters to the activities endpoint.
     */
    private void requestActivities(final SecondaryListener listener)
    {
        clearActivitiesCache();
        try
        {
            final JSONObject requestHeaders = buildHeaders();
            final JSONObject requestParams = buildMemberParams();
            final VolleyApiClient request = new VolleyApiClient(new ActivitiesCallback(listener));
            request.requestJsonObjectFromHeaders(activitiesUrl, requestParams, activitiesAction, requestHeaders);
        }
        catch (JSONException e)
        {
            Log.e("tg-android", "Generic exception", e);
            listener.onSecondaryCancel();
        }
    }

    private void requestActivitiesSchedule(final SecondaryListener listener)
    {
        // Unlike the other requests, this one sends idCentro and accessToken instead of the X-
        // headers, passes no body, and catches every Exception rather than only JSONException.
        try
        {
            final Date currentDate = AppUtils.getCurrentDate();
            // Day, month and year of the current date go in the query. The month is sent as
            // getMonthOfDate plus one, so a returned 0 becomes monthStart=1.
            final String url = activitiesScheduleUrl + "?idCentro=" + centerId + "&dayStart=" + AppUtils.getDayOfMonthOfDate(currentDate) + "&monthStart=" + (AppUtils.getMonthOfDate(currentDate) + 1) + "&yearStart=" + AppUtils.getYearOfDate(currentDate);
            final JSONObject requestHeaders = new JSONObject();
            requestHeaders.put("idCentro", centerId);
            requestHeaders.put("accessToken", token);
            final VolleyApiClient request = new VolleyApiClient(new ActivitiesScheduleCallback(listener));
            request.requestJsonObject(url, requestHeaders, activitiesScheduleAction);
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
            listener.onSecondaryCancel();
        }
    }

    /**
     * Header pair used by every request except the schedule request.
     */
    private JSONObject buildHeaders() throws JSONException
    {
        final JSONObject requestHeaders = new JSONObject();
        requestHeaders.put("X-token", token);
        requestHeaders.put("X-idcentro", centerId);
        return requestHeaders;
    }

    private JSONObject buildMemberParams() throws JSONException
    {
        final JSONObject requestParams = new JSONObject();
        // IdSocio is sent as a string here and in the availability body, but as a number in the
        // fitness body.
        requestParams.put("IdSocio", Integer.toString(member.id));
        return requestParams;
    }

    private JSONObject buildAvailabilityBody() throws JSONException
    {
        final JSONObject availabilityObject = new JSONObject();
        availabilityObject.put("IdSocio", Integer.toString(member.id));
        // Hour and minute are not padded: 9 and 5 give "9:5". parseTrainingPreferences splits on
        // ':' and parses integers, so it reads that back as 9 and 5, the same as "09:05".
        availabilityObject.put("HoraIni", startHour + ":" + startMinute);
        availabilityObject.put("HoraFin", endHour + ":" + endMinute);
        // Weekdays are sent under the single-letter keys the parser reads back. The set must
        // already be filled by parsing or by setAvailableDays, or contains will throw.
        availabilityObject.put("L", availableDays.contains(Calendar.MONDAY));
        availabilityObject.put("M", availableDays.contains(Calendar.TUESDAY));
        availabilityObject.put("X", availableDays.contains(Calendar.WEDNESDAY));
        availabilityObject.put("J", availableDays.contains(Calendar.THURSDAY));
        availabilityObject.put("V", availableDays.contains(Calendar.FRIDAY));
        availabilityObject.put("S", availableDays.contains(Calendar.SATURDAY));
        availabilityObject.put("D", availableDays.contains(Calendar.SUNDAY));
        availabilityObject.put("CardioPreferente", cardioPreferred);
        // When cardio is preferred the id goes as a string; otherwise the integer -1 is sent.
        availabilityObject.put("IdCardioPreferente", cardioPreferred ? Integer.toString(cardioId) : Integer.valueOf(-1));
        // True when at least one of the three muscle-group flags is set.
        availabilityObject.put("EntrenamientoFuerza", isAnyMuscleGroupTrained());
        return availabilityObject;
    }

    private JSONObject buildFitnessBody() throws JSONException
    {
        // Reads the activities loaded by the load chain, so a load must have completed before the
        // save chain reaches this step.
        final JSONObject fitnessObject = new JSONObject();
        final JSONObject selectedMuscleGroupsObject = new JSONObject();
        selectedMuscleGroupsObject.put("trenSuperior", upperBodyTrained);
        selectedMuscleGroupsObject.put("trenInferior", lowerBodyTrained);
        selectedMuscleGroupsObject.put("tronco", trunkTrained);
        fitnessObject.put("IdSocio", member.id);
        fitnessObject.put("gruposMusculares", selectedMuscleGroupsObject);
        // May still be -1 if no objective matched this centre and none was set.
        fitnessObject.put("idObjetivo", objectiveId);
        final List<Integer> selectedActivityIdsList = new ArrayList<>();
        final List<Integer> excludedActivityIdsList = new ArrayList<>();
        // Puts each known activity into exactly one of the two lists. For activities 3, 7 and 9
        // with selection {7}, idActividadesSocio is [7] and idActividadesEliminadas is [3, 9].
        // SparseArray keys iterate in ascending order, so both lists come out ascending. Selected
        // ids that are not keys of activities are sent in neither list.
        for (int i = 0, count = activities.size(); i < count; i++)
        {
            final int id = activities.keyAt(i);
            if (selectedActivityIds == null || !selectedActivityIds.contains(id))
            {
                excludedActivityIdsList.add(id);
            }
            else
            {
                selectedActivityIdsList.add(id);
            }
        }
        fitnessObject.put("idActividadesEliminadas", new JSONArray(excludedActivityIdsList));
        fitnessObject.put("idActividadesSocio", new JSONArray(selectedActivityIdsList));
        return fitnessObject;
    }

    @Override
    public Member getMember()
    {
        return member;
    }

    @Override
    public SparseArray<String> getCardioMachines()
    {
        return cardioMachines;
    }

    @Override
    public int getObjectiveId()
    {
        return objectiveId;
    }

    @Override
    public SparseArray<String> getObjectives()
    {
        return objectives;
    }

    @Override
    public Set<Integer> getAvailableDays()
    {
        return availableDays;
    }

    @Override
    public boolean isCardioPreferred()
    {
        return cardioPreferred;
    }

    @Override
    public int getCardioId()
    {
        return cardioId;
    }

    @Override
    public boolean isAnyMuscleGroupTrained()
    {
        // Also decides EntrenamientoFuerza in the availability body.
        return upperBodyTrained || lowerBodyTrained || trunkTrained;
    }

    @Override
    public boolean isUpperBodyTrained()
    {
        return upperBodyTrained;
    }

    @Override
    public boolean isLowerBodyTrained()
    {
        return lowerBodyTrained;
    }

    @Override
    public boolean isTrunkTrained()
    {
        return trunkTrained;
    }

    @Override
    public String getTrainedMuscleGroupsText()
    {
        // All three flags give the single all-groups label, and no flags give "". Otherwise the
        // labels are sorted in String natural order and joined with ", ". With labels "Upper" and
        // "Trunk", the result is "Trunk, Upper".
        if (upperBodyTrained && lowerBodyTrained && trunkTrained)
        {
            return allMuscleGroupsLabel;
        }
        final List<String> trainedMuscleGroups = new ArrayList<>();
        if (upperBodyTrained)
        {
            trainedMuscleGroups.add(upperBodyLabel);
        }
        if (lowerBodyTrained)
        {
            trainedMuscleGroups.add(lowerBodyLabel);
        }
        if (trunkTrained)
        {
            trainedMuscleGroups.add(trunkLabel);
        }
        Collections.sort(trainedMuscleGroups);
        final StringBuilder fitnessBuilder = new StringBuilder();
        final Iterator<String> iterator = trainedMuscleGroups.iterator();
        while (iterator.hasNext())
        {
            fitnessBuilder.append(iterator.next());
            if (iterator.hasNext())
            {
                fitnessBuilder.append(", ");
            }
        }
        return fitnessBuilder.toString();
    }

    @Override
    public boolean hasSelectedActivities()
    {
        // False for a null selection and for an empty one.
        return selectedActivityIds != null && !selectedActivityIds.isEmpty();
    }

    @Override
    public String getSelectedActivitiesText()
    {
        // Ids are mapped to names through activities and then sorted with
        // ComparatorUtils.getComparator before joining with ", "; an empty set gives "".
        if (selectedActivityIds == null)
        {
            return "";
        }
        final List<String> selectedActivitiesList = new ArrayList<>();
        for (final Integer i : selectedActivityIds)
        {
            selectedActivitiesList.add(activities.get(i));
        }
        Collections.sort(selectedActivitiesList, ComparatorUtils.getComparator());
        final StringBuilder selectedActivitiesBuilder = new StringBuilder();
        final Iterator<String> iterator = selectedActivitiesList.iterator();
        while (iterator.hasNext())
        {
            selectedActivitiesBuilder.append(iterator.next());
            if (iterator.hasNext())
            {
                selectedActivitiesBuilder.append(", ");
            }
        }
        return selectedActivitiesBuilder.toString();
    }

    @Override
    public SparseArray<String> getActivities()
    {
        return activities;
    }

    @Override
    public SparseArray<Set<Integer>> getActivityIdsByGroup()
    {
        return activityIdsByGroup;
    }

    @Override
    public SparseArray<Set<Integer>> getActivityIdsByMonitor()
    {
        return activityIdsByMonitor;
    }

    @Override
    public SparseArray<String> getGroupNames()
    {
        return groupNames;
    }

    @Override
    public SparseArray<String> getMonitorNames()
    {
        return monitorNames;
    }

    @Override
    public String getStartTimeText()
    {
        return formatTime(startHour, startMinute);
    }

    /**
     * Pads a single-digit part with a leading zero: 9 and 5 give "09:05", and 14 and 30 give
     * "14:30".
     */
    private String formatTime(final int hour, final int minute)
    {
        String hourStr = Integer.toString(hour);
        if (hourStr.length() == 1)
        {
            hourStr = "0" + hourStr;
        }
        String minuteStr = Integer.toString(minute);
        if (minuteStr.length() == 1)
        {
            minuteStr = "0" + minuteStr;
        }
        return hourStr + ':' + minuteStr;
    }

    @Override
    public int getStartHour()
    {
        return startHour;
    }

    @Override
    public int getStartMinute()
    {
        return startMinute;
    }

    @Override
    public String getEndTimeText()
    {
        return formatTime(endHour, endMinute);
    }

    @Override
    public int getEndHour()
    {
        return endHour;
    }

    @Override
    public int getEndMinute()
    {
        return endMinute;
    }

    @Override
    public void setObjectiveId(final int pageIndex)
    {
        // Stored without checking it against objectives; the next fitness save sends it as
        // idObjetivo.
        objectiveId = pageIndex;
    }

    @Override
    public void setCardioId(final int id)
    {
        // cardioPreferred becomes true only when id is a key of cardioMachines, so an id missing
        // from the map turns the preference off while still being stored. cardioMachines must be
        // loaded first.
        cardioPreferred = cardioMachines.get(id) != null;
        cardioId = id;
    }

    @Override
    public void setTrainedMuscleGroups(final boolean upperBody, final boolean lowerBody, final boolean trunk)
    {
        // These flags feed the fitness body, EntrenamientoFuerza and getTrainedMuscleGroupsText.
        upperBodyTrained = upperBody;
        lowerBodyTrained = lowerBody;
        trunkTrained = trunk;
    }

    /**
     * A null selection is allowed. getSelectedActivitiesText returns "" for it, and the fitness body then marks
     * every activity as removed.
     */
    @Override
    public void setSelectedActivityIds(@Nullable final Set<Integer> selectedActivityIds)
    {
        this.selectedActivityIds = selectedActivityIds;
    }

    @Override
    public void setAvailableDays(final Set<Integer> availableDays)
    {
        // Stored as given. The availability body only checks Calendar.MONDAY to SUNDAY, so any
        // other value in the set is not sent. The next preferences parse replaces this set.
        this.availableDays = availableDays;
    }

    @Override
    public void setStartTime(final int startHour, final int startMinute)
    {
        // Not validated; sent unpadded in the availability body and shown padded through
        // formatTime.
        this.startHour = startHour;
        this.startMinute = startMinute;
    }

    @Override
    public void setEndTime(final int endHour, final int endMinute)
    {
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    /**
     * Handles the first save step. On Result 0 it starts the fitness save with the same listener;
     * a non-zero result, a missing key or any other exception cancels. A response with another tag
     * is dropped and the listener is not called.
     */
    class AvailabilityPreferencesCallback implements ResponseCallback2
    {
        private final PrimaryListener callback;

        private AvailabilityPreferencesCallback(final PrimaryListener callback)
        {
            this.callback = callback;
        }

        @Override
        public void onObjectResult(final JSONObject response, final String tag)
        {
            if (setAvailabilityAction.equals(tag))
            {
                try
                {
                    checkResult(response);
                    requestSaveFitness(callback);
                }
                catch (Exception e)
                {
                    Log.e("tg-android", "Generic exception", e);
                    callback.onPrimaryCancel();
                }
            }
        }

        private void checkResult(final JSONObject response) throws JSONException
        {
            // Requires d.Result in the response. Any non-zero code is turned into a JSONException,
            // so it takes the same cancel path as a malformed response.
            final JSONObject root = response.getJSONObject("d");
            final int resultCode = root.getInt("Result");
            if (resultCode != 0)
            {
                throw new JSONException("Invalid result code");
            }
        }

        @Override
        public void onStringResult(final String response, final String tag)
        {
            // A plain-text response counts as a failed save.
            callback.onPrimaryCancel();
        }

        @Override
        public void onArrayResult(final JSONArray response, final String tag)
        {
            // array responses are ignored
        }
    }

    /**
     * Handles the final save step: Result 0 calls onPrimaryAction, and anything else cancels.
     */
    class FitnessPreferencesCallback implements ResponseCallback2
    {
        private final PrimaryListener callback;

        private FitnessPreferencesCallback(final PrimaryListener callback)
        {
            this.callback = callback;
        }

        @Override
        public void onObjectResult(final JSONObject response, final String tag)
        {
            if (setFitnessAction.equals(tag))
            {
                try
                {
                    checkResult(response);
                    callback.onPrimaryAction();
                }
                catch (Exception e)
                {
                    Log.e("tg-android", "Generic exception", e);
                    callback.onPrimaryCancel();
                }
            }
        }

        private void checkResult(final JSONObject response) throws JSONException
        {
            final JSONObject root = response.getJSONObject("d");
            final int resultCode = root.getInt("Result");
            if (resultCode != 0)
            {
                throw new JSONException("Invalid result code");
            }
        }

        @Override
        public void onStringResult(final String response, final String tag)
        {
            callback.onPrimaryCancel();
        }

        @Override
        public void onArrayResult(final JSONArray response, final String tag)
        {
            // array responses are ignored
        }
    }

    /**
     * Handles the first load step. After a successful parse it starts the activities request; any
     * exception cancels the listener and the chain stops there.
     */
    class TrainingPreferencesCallback implements ResponseCallback2
    {
        private final SecondaryListener callback;

        private TrainingPreferencesCallback(final SecondaryListener callback)
        {
            this.callback = callback;
        }

        @Override
        public void onObjectResult(final JSONObject response, final String tag)
        {
            if (trainingPreferencesAction.equals(tag))
            {
                try
                {
                    parseTrainingPreferences(response);
                    requestActivities(callback);
                }
                catch (Exception e)
                {
                    Log.e("tg-android", "Generic exception", e);
                    callback.onSecondaryCancel();
                }
            }
        }

        private void parseTrainingPreferences(final JSONObject response) throws JSONException
        {
            // The outer d carries Result plus an inner d that is itself a JSON string, which is
            // parsed a second time.
            final JSONObject rootObject1 = response.getJSONObject("d");
            final int result = rootObject1.getInt("Result");
            if (result != 0)
            {
                throw new JSONException("Invalid result code");
            }
            final JSONObject rootObject2 = new JSONObject(rootObject1.getString("d"));
            cardioMachines = new SparseArray<>();
            final JSONArray cardioMachinesArray = rootObject2.getJSONArray("GruposCardio");
            for (int i = 0, count = cardioMachinesArray.length(); i < count; i++)
            {
                final JSONObject cardioMachineObject = cardioMachinesArray.getJSONObject(i);
                final int machineId = cardioMachineObject.getInt("Id");
                final String machineName = cardioMachineObject.getString("Maquina");
                // A repeated machine id keeps the last name seen.
                cardioMachines.put(machineId, machineName);
            }
            // Only the first Preferencia entry is read; an empty array throws and cancels the
            // load.
            final JSONObject cardioPreferencesObject = rootObject2.getJSONArray("Preferencia").getJSONObject(0);
            cardioPreferred = cardioPreferencesObject.getBoolean("CardioPreferente");
            // CardioPreferente false gives -1 without reading IdCardioPreferente. True with id 4
            // also ends as -1 when machine 4 is not in GruposCardio.
            cardioId = cardioPreferred ? cardioPreferencesObject.getInt("IdCardioPreferente") : -1;
            if (cardioMachines.get(cardioId) == null)
            {
                cardioId = -1;
            }
            final JSONObject availableHoursObject = rootObject2.getJSONArray("Disponibilidad").getJSONObject(0);
            // Expects "H:M" text: "07:30" gives 7 and 30. Text without ':' makes hourData[1]
            // throw, which cancels the load.
            final String hoursStart = availableHoursObject.getString("HoraIni");
            String[] hourData = hoursStart.split(":");
            startHour = Integer.parseInt(hourData[0]);
            startMinute = Integer.parseInt(hourData[1]);
            final String hoursEnd = availableHoursObject.getString("HoraFin");
            hourData = hoursEnd.split(":");
            endHour = Integer.parseInt(hourData[0]);
            endMinute = Integer.parseInt(hourData[1]);
            // A new set is built on every parse, replacing any set given through setAvailableDays.
            // Each of the seven keys must be present, or getBoolean throws.
            availableDays = new HashSet<>();
            if (availableHoursObject.getBoolean("L"))
            {
                availableDays.add(Calendar.MONDAY);
            }
            if (availableHoursObject.getBoolean("M"))
            {
                availableDays.add(Calendar.TUESDAY);
            }
            if (availableHoursObject.getBoolean("X"))
            {
                availableDays.add(Calendar.WEDNESDAY);
            }
            if (availableHoursObject.getBoolean("J"))
            {
                availableDays.add(Calendar.THURSDAY);
            }
            if (availableHoursObject.getBoolean("V"))
            {
                availableDays.add(Calendar.FRIDAY);
            }
            if (availableHoursObject.getBoolean("S"))
            {
                availableDays.add(Calendar.SATURDAY);
            }
            if (availableHoursObject.getBoolean("D"))
            {
                availableDays.add(Calendar.SUNDAY);
            }
            objectives = new SparseArray<>();
            final JSONArray objectivesArray = rootObject2.getJSONArray("ObjetivosDisponibles");
            for (int i = 0, count = objectivesArray.length(); i < count; i++)
            {
                final JSONObject objectiveObject = objectivesArray.getJSONObject(i);
                final int objectiveCenterId = objectiveObject.getInt("IdCentro");
                // Objectives belonging to other centres are skipped entirely.
                if (centerId == objectiveCenterId)
                {
                    objectives.put(objectiveObject.getInt("Id"), objectiveObject.getString("Objetivo"));
                    // The first matching objective in array order becomes the default, and only
                    // while no objective is set.
                    if (objectiveId == -1)
                    {
                        objectiveId = objectiveObject.getInt("Id");
                    }
                }
            }
        }

        @Override
        public void onStringResult(final String response, final String tag)
        {
            callback.onSecondaryCancel();
        }

        @Override
        public void onArrayResult(final JSONArray response, final String tag)
        {
            // array responses are ignored
        }
    }

    /**
     * Handles the second load step. On success it starts the schedule request, and on any failure
     * it cancels.
     */
    class ActivitiesCallback implements ResponseCallback2
    {
        private final SecondaryListener callback;

        private ActivitiesCallback(final SecondaryListener callback)
        {
            this.callback = callback;
        }

        @Override
        public void onObjectResult(final JSONObject response, final String tag)
        {
            if (activitiesAction.equals(tag))
            {
                try
                {
                    parseActivities(response);
                    requestActivitiesSchedule(callback);
                }
                catch (Exception e)
                {
                    Log.e("tg-android", "Generic exception", e);
                    callback.onSecondaryCancel();
                }
            }
        }

        private void parseActivities(final JSONObject response) throws JSONException
        {
            final JSONObject rootObject1 = response.getJSONObject("d");
            final int result = rootObject1.getInt("Result");
            if (result != 0)
            {
                throw new JSONException("Invalid result code");
            }
            final JSONObject rootObject2 = new JSONObject(rootObject1.getString("d"));
            final JSONArray trainedMusclesGroupArray = rootObject2.getJSONArray("gruposMusculares");
            // Only the first gruposMusculares entry is read. It overwrites the three muscle flags
            // with the server's values, discarding unsaved edits.
            final JSONObject muscleGroupObject = trainedMusclesGroupArray.getJSONObject(0);
            upperBodyTrained = muscleGroupObject.getBoolean("trenSuperior");
            lowerBodyTrained = muscleGroupObject.getBoolean("trenInferior");
            trunkTrained = muscleGroupObject.getBoolean("tronco");
            activities = new SparseArray<>();
            // The selection is replaced, not merged: afterwards it holds exactly the activities
            // with elegida true. A repeated id keeps the last name and adds one set entry.
            selectedActivityIds = new HashSet<>();
            final JSONArray activitiesArray = rootObject2.getJSONArray("actividades");
            for (int i = 0, count = activitiesArray.length(); i < count; i++)
            {
                final JSONObject activityObject = activitiesArray.getJSONObject(i);
                final int id = activityObject.getInt("idActividad");
                final String name = activityObject.getString("actividad");
                activities.put(id, name);
                final boolean selected = activityObject.getBoolean("elegida");
                if (selected)
                {
                    selectedActivityIds.add(id);
                }
            }
        }

        @Override
        public void onStringResult(final String response, final String tag)
        {
            callback.onSecondaryCancel();
        }

        @Override
        public void onArrayResult(final JSONArray response, final String tag)
        {
            // array responses are ignored
        }
    }

    /**
     * Handles the last load step and is the only place that calls onSecondaryAction.
     */
    class ActivitiesScheduleCallback implements ResponseCallback2
    {
        private final SecondaryListener callback;

        private ActivitiesScheduleCallback(final SecondaryListener callback)
        {
            this.callback = callback;
        }

        @Override
        public void onObjectResult(final JSONObject response, final String tag)
        {
            if (activitiesScheduleAction.equals(tag))
            {
                try
                {
                    parseActivitiesSchedule(response);
                    callback.onSecondaryAction();
                }
                catch (Exception e)
                {
                    Log.e("tg-android", "Generic exception", e);
                    callback.onSecondaryCancel();
                }
            }
        }

        /**
         * Reads activities from the previous step; the chain only calls this after parseActivities
         * has succeeded.
         */
        private void parseActivitiesSchedule(final JSONObject response) throws JSONException
        {
            final JSONObject rootObject1 = response.getJSONObject("d");
            final int result = rootObject1.getInt("Result");
            if (result != 0)
            {
                throw new JSONException("Invalid result code");
            }
            final JSONObject rootObject2 = new JSONObject(rootObject1.getString("d"));
            activityIdsByGroup = new SparseArray<>();
            activityIdsByMonitor = new SparseArray<>();
            groupNames = new SparseArray<>();
            monitorNames = new SparseArray<>();
            final JSONArray activitiesArray = rootObject2.getJSONArray("itemsHorarioAADD");
            for (int i = 0, count = activitiesArray.length(); i < count; i++)
            {
                final JSONObject activityObject = activitiesArray.getJSONObject(i);
                final int activityId = activityObject.getInt("id");
                // Schedule items for activities not in activities are skipped, so both maps only
                // ever hold known activity ids.
                if (activities.get(activityId, null) != null)
                {
                    final String monitorName = activityObject.getString("monitor");
                    final int monitorId = activityObject.getInt("idMonitor");
                    // An item with monitor id 0 or below is left out of the monitor maps but is
                    // still grouped below.
                    if (monitorId > 0)
                    {
                        monitorNames.put(monitorId, monitorName);
                        // Items (activity 5, monitor 2), (activity 8, monitor 2) and (activity 5,
                        // monitor 3) give monitor 2 -> {5, 8} and monitor 3 -> {5}. One activity
                        // can appear under several monitors, and the set drops repeats. For each
                        // monitor id, the last name seen is kept.
                        Set<Integer> ids = activityIdsByMonitor.get(monitorId);
                        if (ids == null)
                        {
                            ids = new HashSet<>();
                            activityIdsByMonitor.put(monitorId, ids);
                        }
                        ids.add(activityId);
                    }
                    final int activityGroupId = activityObject.getInt("idGrupoActividad");
                    Set<Integer> ids = activityIdsByGroup.get(activityGroupId);
                    if (ids == null)
                    {
                        ids = new HashSet<>();
                        activityIdsByGroup.put(activityGroupId, ids);
                    }
                    ids.add(activityId);
                }
            }
            final JSONArray activitiesGroupArray = rootObject2.getJSONArray("grupoActividades");
            for (int i = 0, count = activitiesGroupArray.length(); i < count; i++)
            {
                final JSONObject activityGroupObject = activitiesGroupArray.getJSONObject(i);
                final int id = activityGroupObject.getInt("id");
                // A group gets a name only if it has at least one known activity, so the keys of
                // groupNames are a subset of the keys of activityIdsByGroup.
                if (activityIdsByGroup.get(id, null) != null)
                {
                    groupNames.put(id, activityGroupObject.getString("grupo"));
                }
            }
        }

        @Override
        public void onStringResult(final String response, final String tag)
        {
            // A plain-text response ends the load with a cancel.
            callback.onSecondaryCancel();
        }

        @Override
        public void onArrayResult(final JSONArray response, final String tag)
        {
            // array responses are ignored
        }
    }
}
