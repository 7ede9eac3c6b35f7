/*
 * Backs the attendance screen with a fixed staff list and sends submissions through a
 * ProgrammingValidatorImpl, acting as that validator's callback. submitAttendance stores the
 * caller's callback and sends the lesson id plus a JSON body of staff id, assistants and
 * observation. The validator's success or error is then passed to the stored callback.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto.ListStaffDbo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceRepositoryImpl implements AttendanceRepository, ProgrammingValidatorCallback {

    public static final String staffIdKey = "idStaff";
    public static final String assistantsKey = "assistants";
    public static final String observationKey = "observation";
    private List<ListStaffDbo> staffList;
    private ProgrammingValidatorImpl submitter;
    private AttendanceCallback callback;

    public AttendanceRepositoryImpl(ArrayList<ListStaffDbo> staffList) {
        this.staffList = staffList;
        submitter = new ProgrammingValidatorImpl();
    }

    @Override
    public void submitAttendance(AttendanceCallback callback, AttendanceRecord record) {
        // Only the latest callback is kept. If a second submission starts before the first reply,
        // both replies go to the newer caller.
        this.callback = callback;
        if (submitter != null) {
            try {
                submitter.validate(this, record.getLessonId(),
                        buildRequestJson(record));
            } catch (JSONException e) {
                // If the body cannot be built, nothing is sent and the callback never hears back.
                Log.e("tg-android", "Generic exception", e);
            }
        }
    }

    @Override
    public void cancelRequests() {
        if (submitter != null) {
            submitter.cancelRequests();
        }
    }

    /**
     * Returns 0 when the id is absent or the list is empty, so a missing staff member looks like
     * the first entry. Null entries are skipped.
     */
    @Override
    public int indexOfStaff(int staffId) {
        boolean staffFound = false;
        int index = 0;
        // The loop stops at the first match, so duplicate ids resolve to the lowest position.
        for (int i = 0; !staffFound && i < staffList.size(); i++) {
            ListStaffDbo listStaffDbo = staffList.get(i);
            if (listStaffDbo != null) {
                if (listStaffDbo.getId() == staffId) {
                    staffFound = true;
                    index = i;
                }
            }
        }
        return index;
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException.
     */
    @Override
    public ListStaffDbo getStaff(int index) {
        return staffList.get(index);
    }

    @Override
    public List<ListStaffDbo> getStaffList() {
        return staffList;
    }

    @Override
    public boolean hasPermission() {
        return StaffMenuPreferences.isValidateCurrentDay();
    }

    private JSONObject buildRequestJson(AttendanceRecord record) throws JSONException {
        JSONObject requestJson = new JSONObject();
        requestJson.put(staffIdKey, record.getStaffId());
        requestJson.put(assistantsKey, record.getAssistants());
        requestJson.put(observationKey, record.getObservation());
        return requestJson;
    }

    @Override
    public void onSuccess(JSONObject response) {
        callback.onSuccess();
    }

    /**
     * Only the description is passed to the screen; the result code is dropped.
     */
    @Override
    public void onError(String result, String description) {
        callback.onError(description);
    }
}
