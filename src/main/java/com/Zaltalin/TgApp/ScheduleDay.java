/*
 * Gson data holder for one day of the schedule: a date string and the list of ClassSession entries
 * for that day.
 */
package com.Zaltalin.TgApp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleDay {

    /**
     * The JSON key is dateProgram. The date stays an unparsed string.
     */
    @SerializedName("dateProgram")
    private String date;
    /**
     * The list is null, not empty, when the key is missing.
     */
    @SerializedName("schedules")
    private List<ClassSession> schedules;

    public ScheduleDay() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<ClassSession> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<ClassSession> schedules) {
        this.schedules = schedules;
    }
}
