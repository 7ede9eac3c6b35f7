/*
 * Gson data holder for the recurring group a session belongs to: group id, activity id, start
 * time, first and last schedule, and weekday.
 */
package com.Zaltalin.TgApp;

import com.google.gson.annotations.SerializedName;

public class ScheduleGroup {

    /**
     * The plain "id" key becomes groupId, and idActivity becomes activityId.
     */
    @SerializedName("id")
    private int groupId;
    @SerializedName("idActivity")
    private int activityId;
    @SerializedName("timeStart")
    private String timeStart;
    /**
     * The first and last schedule are unparsed strings. Nothing here checks that first comes
     * before last.
     */
    @SerializedName("firstSchedule")
    private String firstSchedule;
    @SerializedName("lastSchedule")
    private String lastSchedule;
    /**
     * weekDay is a raw int. Its numbering is not defined in this class, and it is 0 when absent.
     */
    @SerializedName("weekDay")
    private int weekDay;

    public ScheduleGroup() {
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getFirstSchedule() {
        return firstSchedule;
    }

    public void setFirstSchedule(String firstSchedule) {
        this.firstSchedule = firstSchedule;
    }

    public String getLastSchedule() {
        return lastSchedule;
    }

    public void setLastSchedule(String lastSchedule) {
        this.lastSchedule = lastSchedule;
    }

    public int getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }
}
