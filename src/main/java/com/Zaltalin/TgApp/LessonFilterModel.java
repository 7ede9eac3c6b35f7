/*
 * Loads staff, activity groups and one day's lessons, keeps them in memory, and filters the
 * lessons by the selected staff and group ids for the presenter. Results go back through the
 * stored AttendanceListener: onLessonsLoaded after a calendar fetch and onLessonsUpdated after
 * each updateSelection. Each call carries the staff list and a label that names the active filter.
 * Calendar failures are reported through onLoading. Staff and group errors are ignored, so the
 * chain stops before lessons are fetched.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto.ListStaffDbo;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Drives a three-step load chain: loadStaff fetches staff, onSuccess then fetches activity
 * groups through loadActivityGroups, and onActivityGroupResponse then fetches the calendar. Filter
 * labels resolve names from the maps each step builds, so the steps run in that order.
 */
public class LessonFilterModel implements AttendanceView, ActivityGroupListener, CalendarListener, ResponseCallback {
    /**
     * Index used to read the first element of the calendar and translation arrays.
     */
    private static final int zeroValue = 0;
    private static final String roleIdKey = "IdRol";
    private static final String monitorIdKey = "IdMonitor";
    private static final String getLessonsTag = "getLessons";
    private CalendarService calendarService;
    private StaffListService staffListService;
    private ActivityGroupService activityGroupService;
    private Gson gson;
    private String cacheKey;
    /**
     * One listener shared by all three steps. Each load method replaces it, and every result
     * method reports to the one stored last.
     */
    private AttendanceView.AttendanceListener callback;
    private ArrayList<ListStaffDbo> staffList;
    /**
     * Maps a staff id to "name lastName". It is rebuilt on each staff response and used for filter
     * labels.
     */
    private SparseArray<String> employeeNames = new SparseArray<>();
    private List<LessonV2> lessons;
    private List<ActivityGroupDetails> groupList;
    /**
     * Maps a group center id to that group's first translated activity name. It is rebuilt on each
     * group response.
     */
    private SparseArray<String> groupNames = new SparseArray<>();
    /**
     * The day whose lessons are fetched. It is set at construction and by loadLessons, and the
     * group step reuses it when it starts the calendar fetch.
     */
    private Date date;
    private Set<Integer> selectedEmployeeIds = null;
    private Set<Integer> selectedGroupIds = null;
    /**
     * Reused output list that every updateSelection clears. The presenter receives this same list
     * object, so its contents change on the next filter call.
     */
    private List<LessonV2> filteredLessons;

    public LessonFilterModel(Date selectedDate){
        this.date = selectedDate;
        calendarService = new CalendarService();
        staffListService = new StaffListService();
        activityGroupService = new ActivityGroupService();
        gson = new Gson();
        lessons = new ArrayList<>();
        staffList = new ArrayList<>();
        groupList = new ArrayList<>();
        filteredLessons = new ArrayList<>();
    }

    @Override
    public void loadLessons(AttendanceView.AttendanceListener callback, Date selectedDate) {
        this.date = selectedDate;
        this.callback = callback;
        if (calendarService != null) {
            // Start and end are the same day, so the request covers a single day's schedule.
            calendarService.fetchCalendar(this, DateUtils2.toRequestDate(selectedDate),
                    DateUtils2.toRequestDate(selectedDate));
        }
    }

    @Override
    public void clearCache() {
        try {
            if (cacheKey != null) {
                ClassApplication.getInstance().getRequestQueue().getCache().remove(cacheKey);
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onCalendarResponse(JSONObject response) {
        try {
            // Only the first day of the calendar array is read, which matches the single-day
            // request. An empty array throws JSONException and ends in onLoading.
            JSONArray scheduleJsonArray = response.getJSONArray("calendar");
            JSONObject scheduleJsonObject = (JSONObject) scheduleJsonArray.get(zeroValue);
            ScheduleDay scheduleDay = gson.fromJson(scheduleJsonObject.toString(), ScheduleDay.class);
            // Replaces the previous lessons in place, so lists already passed to the presenter
            // change as well.
            lessons.clear();
            for(int i = 0; i < scheduleDay.getSchedules().size(); i++){
                ClassSession session = (ClassSession) scheduleDay.getSchedules().get(i);
                lessons.add(new LessonV2(session));
            }
            // The label comes from the selection stored by the last updateSelection, so a reload
            // keeps the previous label.
            if(callback != null)
                callback.onLessonsLoaded(lessons, staffList, buildFilterLabel());
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            callback.onLoading();
        }
    }

    /**
     * Every calendar failure is reported as onLoading; the result and description are dropped.
     */
    @Override
    public void onCalendarError(String result, String description) {
        callback.onLoading();
    }

    @Override
    public boolean isSelectionEnabled() {
        return StaffMenuPreferences.isValidateActive();
    }

    @Override
    public SparseArray<String> getStaffNames() {
        return employeeNames;
    }

    @Override
    public SparseArray<String> getRoomNames() {
        return groupNames;
    }

    /**
     * A lesson matches when its staff id is in the employee set and, if both sets have entries,
     * its group id is also in the group set. A null or empty set puts no limit on its field. For
     * example, employees {7} with groups {3} keep only lessons of staff 7 in group 3, and
     * employees {7} with groups {} keep every lesson of staff 7. Set elements are distinct, so
     * each lesson is added at most once, in its original order. With no active filter, the full
     * lessons list is sent instead of filteredLessons. The sets are kept by reference.
     */
    @Override
    public void updateSelection(@Nullable Set<Integer> employeeIds, @Nullable Set<Integer> groupIds) {
        this.filteredLessons.clear();
        this.selectedEmployeeIds = employeeIds;
        this.selectedGroupIds = groupIds;
        if(this.selectedEmployeeIds != null && this.selectedGroupIds != null){
            if(this.selectedEmployeeIds.size() > 0 && this.selectedGroupIds.size() > 0){
                for(int i = 0; i < lessons.size(); i++){
                    LessonV2 lesson = lessons.get(i);
                    for(Integer employee : this.selectedEmployeeIds) {
                        for(Integer group : this.selectedGroupIds) {
                            if (lesson.getStaffId() == employee && lesson.getIdGroupActivity() == group) {
                                this.filteredLessons.add(lesson);
                            }
                        }
                    }
                }
                notifyFiltered(this.filteredLessons);
            } else {
                // Only one of the two sets has entries here, so the filter reduces to that single
                // field.
                if (this.selectedEmployeeIds.size() > 0) {
                    for (int i = 0; i < lessons.size(); i++) {
                        LessonV2 lesson = lessons.get(i);
                        for (Integer employee : this.selectedEmployeeIds) {
                            if (lesson.getStaffId() == employee) {
                                this.filteredLessons.add(lesson);
                            }
                        }
                    }
                    notifyFiltered(this.filteredLessons);
                } else if (this.selectedGroupIds.size() > 0) {
                    for (int i = 0; i < lessons.size(); i++) {
                        LessonV2 lesson = lessons.get(i);
                        for (Integer group : this.selectedGroupIds) {
                            if (lesson.getIdGroupActivity() == group) {
                                this.filteredLessons.add(lesson);
                            }
                        }
                    }
                    notifyFiltered(this.filteredLessons);
                } else {
                    notifyFiltered(lessons);
                }
            }
        } else if(this.selectedEmployeeIds != null && this.selectedEmployeeIds.size() > 0){
            for(int i = 0; i < lessons.size(); i++){
                LessonV2 lesson = lessons.get(i);
                for(Integer employee : this.selectedEmployeeIds) {
                    if (lesson.getStaffId() == employee) {
                        this.filteredLessons.add(lesson);
                    }
                }
            }
            notifyFiltered(this.filteredLessons);
        } else if(this.selectedGroupIds != null && this.selectedGroupIds.size() > 0){
            for(int i = 0; i < lessons.size(); i++){
                LessonV2 lesson = lessons.get(i);
                for(Integer group : this.selectedGroupIds) {
                    if (lesson.getIdGroupActivity() == group) {
                        this.filteredLessons.add(lesson);
                    }
                }
            }
            notifyFiltered(this.filteredLessons);
        }
        else {
            notifyFiltered(lessons);
        }
    }

    private void notifyFiltered(List<LessonV2> lessons) {
        // Does nothing until a load method has stored a callback.
        if (callback != null) {
            callback.onLessonsUpdated(lessons, staffList, buildFilterLabel());
        }
    }

    @Override
    public Set<Integer> getSelectedStaffIds() {
        return selectedEmployeeIds;
    }

    @Override
    public Set<Integer> getSelectedLessonIds() {
        return selectedGroupIds;
    }

    /**
     * Returns null when no filter is active and a fixed resource string when both filters are
     * active. Otherwise it returns the selected names, sorted and joined with ", ". For example,
     * ids {4, 9} named "C D" and "A B" give "A B, C D".
     */
    @Nullable
    private String buildFilterLabel() {
        boolean hasEmployeeFilter = selectedEmployeeIds != null && !selectedEmployeeIds.isEmpty();
        boolean hasClassFilter = selectedGroupIds != null && !selectedGroupIds.isEmpty();

        if (!hasEmployeeFilter && !hasClassFilter) {
            return null;
        }

        if (hasEmployeeFilter && hasClassFilter) {
            Context context = ClassApplication.getAppContext();
            return context.getString(R.string.filter_by_employee_and_group);
        }

        List<String> names = new ArrayList<>();
        if (hasEmployeeFilter) {
            for (int employeeId : selectedEmployeeIds) {
                // An id with no entry in the map gives null, which String.valueOf turns into the
                // text "null".
                names.add(String.valueOf(employeeNames.get(employeeId)));
            }
        } else if (hasClassFilter) {
            for (int classId : selectedGroupIds) {
                names.add(String.valueOf(groupNames.get(classId)));
            }
        }
        // Sorting makes the label independent of the set's iteration order.
        Collections.sort(names);

        StringBuilder labelBuilder = new StringBuilder();
        Iterator<String> iterator = names.iterator();
        while (iterator.hasNext()) {
            String name = iterator.next();
            labelBuilder.append(name);
            if (iterator.hasNext()) {
                labelBuilder.append(", ");
            }
        }
        return labelBuilder.toString();
    }

    /**
     * Starts the chain. The callback stored here is reused by the later steps unless a later call
     * replaces it.
     */
    @Override
    public void loadStaff(AttendanceView.AttendanceListener callback) {
        this.callback = callback;
        if (staffListService != null) {
            staffListService.load(this);
        }
    }

    @Override
    public void cancelStaffLoad() {
        if (staffListService != null) {
            staffListService.cancelLoad();
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            staffList.clear();
            // The staff array is read from the "[]" key of the response. If that key is missing,
            // JSONException is logged and the chain stops.
            JSONArray staffJsonArray = response.getJSONArray("[]");
            for (int index = 0; index < staffJsonArray.length(); index++) {
                JSONObject staffObject = (JSONObject) staffJsonArray.get(index);
                staffList.add(gson.fromJson(staffObject.toString(), ListStaffDbo.class));
            }
            // Names are rebuilt before the group step starts, so labels built later in the chain
            // can resolve staff ids.
            employeeNames = buildStaffNames();
            // With no stored callback, the chain stops after the staff step.
            if (callback != null)
                loadActivityGroups(callback);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    private SparseArray<String> buildStaffNames() {
        SparseArray<String> names = new SparseArray<>();
        for (ListStaffDbo staff : staffList) {
            names.put(staff.getId(), staff.getName() + " " + staff.getLastName());
        }
        return names;
    }

    /**
     * Staff errors are ignored. No group or lesson fetch follows, and the presenter receives no
     * signal.
     */
    @Override
    public void onError(String result, String description) {

    }

    /**
     * Also used as the second step of the chain from the staff response, with the same callback
     * passed back in.
     */
    @Override
    public void loadActivityGroups(AttendanceView.AttendanceListener callback) {
        this.callback = callback;
        if (activityGroupService != null) {
            activityGroupService.fetchActivityGroups(this);
        }
    }

    @Override
    public void cancelActivityGroupRequests() {
        if (activityGroupService != null) {
            activityGroupService.cancelRequests();
        }
    }

    @Override
    public void onActivityGroupResponse(JSONObject response) {
        try {
            groupList.clear();
            JSONArray roomObjectArray = response.getJSONArray("[]");
            for (int index = 0; index < roomObjectArray.length(); index++) {
                JSONObject roomObject = (JSONObject) roomObjectArray.get(index);
                groupList.add(gson.fromJson(roomObject.toString(), ActivityGroupDetails.class));
            }
            // Group names are rebuilt before lessons are requested, so the lesson callbacks can
            // label group filters.
            groupNames = buildGroupNames();
            // Starts the calendar fetch for the stored date.
            if (callback != null)
                loadLessons(callback, date);
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Keeps only the first translation of each group, keyed by the group center id. A group with
     * an empty translation array throws JSONException, which drops all groups and the lesson
     * fetch.
     */
    private SparseArray<String> buildGroupNames() throws JSONException {
        SparseArray<String> names = new SparseArray<>();
        for (ActivityGroupDetails activityGroupDetail : groupList) {
            JsonArray translateJsonArray = activityGroupDetail.getActivitiesTranslate();
            JSONArray activitiesTranslate = new JSONArray(translateJsonArray.toString());
            JSONObject activityTranslateObject = (JSONObject) activitiesTranslate.get(zeroValue);
            names.put(activityGroupDetail.getGroupCenterBasic().getId(), activityTranslateObject.getString("translate"));
        }
        return names;
    }

    /**
     * Group errors are ignored as well, so no lessons are requested after a failed group fetch.
     */
    @Override
    public void onActivityGroupError(String result, String description) {

    }
}
