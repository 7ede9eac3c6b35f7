/*
 * Gson data holder for one activity as embedded in a class session: its name, description,
 * scheduler color, photo URL, visibility flag, group id and public token.
 */
package com.Zaltalin.TgApp;

import com.google.gson.annotations.SerializedName;

public class ActivityInfo {

    /**
     * Each String field stays null when its key is missing from the JSON.
     */
    @SerializedName("description")
    private String description;
    @SerializedName("colorScheduler")
    private String colorScheduler;
    @SerializedName("urlPhoto")
    private String urlPhoto;
    /**
     * The JSON key carries the "is" prefix and the Java field drops it, so the annotation is
     * needed to map isInvisible to invisible. The getter isInvisible returns false when the key is
     * absent.
     */
    @SerializedName("isInvisible")
    private boolean invisible;
    /**
     * This is an int that stays 0 when the key is absent, so 0 cannot be told apart from a missing
     * group.
     */
    @SerializedName("idGroupActivity")
    private int idGroupActivity;
    /**
     * The plain "id" key is stored as activityId, so it does not clash with the other ids that
     * ClassSession nests.
     */
    @SerializedName("id")
    private int activityId;
    @SerializedName("name")
    private String name;
    /**
     * The token is an opaque string. Nothing in this class reads or checks it.
     */
    @SerializedName("publicToken")
    private String publicToken;

    public ActivityInfo() {
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getColorScheduler() {
        return colorScheduler;
    }

    public void setColorScheduler(String colorScheduler) {
        this.colorScheduler = colorScheduler;
    }

    public String getUrlPhoto() {
        return urlPhoto;
    }

    public void setUrlPhoto(String urlPhoto) {
        this.urlPhoto = urlPhoto;
    }

    public boolean isInvisible() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public int getIdGroupActivity() {
        return idGroupActivity;
    }

    public void setIdGroupActivity(int idGroupActivity) {
        this.idGroupActivity = idGroupActivity;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPublicToken() {
        return publicToken;
    }

    public void setPublicToken(String publicToken) {
        this.publicToken = publicToken;
    }
}
