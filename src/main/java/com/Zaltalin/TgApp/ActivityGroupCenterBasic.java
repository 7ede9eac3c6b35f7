/*
 * Gson data holder for one activity group at a center, read from JSON keyed id, idGroupActivity,
 * idCenter, groupActivity and urlPhoto.
 */
package com.Zaltalin.TgApp;

import com.google.gson.annotations.SerializedName;

public class ActivityGroupCenterBasic {

    /**
     * Gson fills these fields from the JSON keys named in the annotations, so renaming a Java
     * field is harmless but changing an annotation breaks parsing. A missing key leaves an int at
     * 0 and a String at null.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("idGroupActivity")
    private int idGroupActivity;

    @SerializedName("idCenter")
    private int idCenter;

    @SerializedName("groupActivity")
    private String groupActivity;

    @SerializedName("urlPhoto")
    private String urlPhoto;

    /**
     * The no-argument constructor lets Gson create the instance before it fills the fields.
     */
    public ActivityGroupCenterBasic() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdGroupActivity() {
        return idGroupActivity;
    }

    public void setIdGroupActivity(int idGroupActivity) {
        this.idGroupActivity = idGroupActivity;
    }

    public int getIdCenter() {
        return idCenter;
    }

    public void setIdCenter(int idCenter) {
        this.idCenter = idCenter;
    }

    public String getGroupActivity() {
        return groupActivity;
    }

    public void setGroupActivity(String groupActivity) {
        this.groupActivity = groupActivity;
    }

    public String getUrlPhoto() {
        return urlPhoto;
    }

    public void setUrlPhoto(String urlPhoto) {
        this.urlPhoto = urlPhoto;
    }
}
