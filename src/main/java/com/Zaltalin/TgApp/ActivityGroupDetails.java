/*
 * Gson wrapper that pairs an ActivityGroupCenterBasic with the raw JSON array found under
 * activitiesGroupTranslate.
 */
package com.Zaltalin.TgApp;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

public class ActivityGroupDetails {

    /**
     * Read from the nested object under activityGroupCenterBasic. This is null when the key is
     * absent.
     */
    @SerializedName("activityGroupCenterBasic")
    private ActivityGroupCenterBasic groupCenterBasic;

    /**
     * The entries are kept as an untyped JsonArray, so callers must read each element's fields
     * themselves.
     */
    @SerializedName("activitiesGroupTranslate")
    private JsonArray activitiesTranslate;

    public ActivityGroupDetails() {
    }

    public ActivityGroupCenterBasic getGroupCenterBasic() {
        return groupCenterBasic;
    }

    public void setGroupCenterBasic(ActivityGroupCenterBasic groupCenterBasic) {
        this.groupCenterBasic = groupCenterBasic;
    }

    public JsonArray getActivitiesTranslate() {
        return activitiesTranslate;
    }

    public void setActivitiesTranslate(JsonArray activitiesTranslate) {
        this.activitiesTranslate = activitiesTranslate;
    }
}
