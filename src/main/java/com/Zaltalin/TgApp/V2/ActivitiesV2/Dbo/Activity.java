/*
 * Holds one activity, read from a server JSON object or rebuilt from a Parcel, with plain getters
 * and setters. The JSON constructor requires every key. The Parcel constructor and writeToParcel
 * keep one field order, so an Activity can go into an Intent or Bundle and come back with the same
 * values. The no-arg constructor gives empty strings, false and zeros, and CalendarDetailsDbo uses
 * it for its empty default.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity implements Parcelable {
    //region Atributos
    private String decription;
    private String colorScheduler;
    private String urlPhoto;
    private boolean isInvisible;
    private int id;
    private String name;
    private String publicToken;
    private int idGroupActivity;
    //endregion

    //region CONSTRUCTORES
    public Activity(String decription, String colorScheduler, String urlPhoto, boolean isInvisible, int id, String name, String publicToken, int idGroupActivity) {
        this.decription = decription;
        this.colorScheduler = colorScheduler;
        this.urlPhoto = urlPhoto;
        this.isInvisible = isInvisible;
        this.id = id;
        this.name = name;
        this.publicToken = publicToken;
        this.idGroupActivity = idGroupActivity;
    }

    /**
     * Any missing key, or a value that cannot be converted, makes its getter throw JSONException
     * and aborts the whole object. The JSON key description lands in the field decription.
     */
    public Activity(JSONObject activityJson) throws JSONException {
        this.decription = activityJson.getString("description");
        this.colorScheduler = activityJson.getString("colorScheduler");
        this.urlPhoto = activityJson.getString("urlPhoto");
        // getBoolean accepts a JSON boolean or the strings true or false; anything else throws.
        this.isInvisible = activityJson.getBoolean("isInvisible");
        // getInt also takes a numeric string and truncates fractions, so "7" and 7.9 both give 7.
        this.id = activityJson.getInt("id");
        this.name = activityJson.getString("name");
        this.publicToken = activityJson.getString("publicToken");
        this.idGroupActivity = activityJson.getInt("idGroupActivity");
    }

    public Activity() {
        this.decription = "";
        this.colorScheduler = "";
        this.urlPhoto = "";
        this.isInvisible = false;
        this.id = 0;
        this.name = "";
        this.publicToken = "";
        this.idGroupActivity = 0;
    }
    //endregion

    //region GETTERS-SETTERS
    public String getDecription() {
        return decription;
    }

    public void setDecription(String decription) {
        this.decription = decription;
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
        return isInvisible;
    }

    public void setInvisible(boolean invisible) {
        isInvisible = invisible;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getIdGroupActivity() {
        return idGroupActivity;
    }

    public void setIdGroupActivity(int idGroupActivity) {
        this.idGroupActivity = idGroupActivity;
    }
    //endregion

    //region PARCELABLE
    protected Activity(Parcel in) {
        decription = in.readString();
        colorScheduler = in.readString();
        urlPhoto = in.readString();
        // The boolean travels as a byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        isInvisible = in.readByte() != 0;
        id = in.readInt();
        name = in.readString();
        publicToken = in.readString();
        idGroupActivity = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(decription);
        dest.writeString(colorScheduler);
        dest.writeString(urlPhoto);
        dest.writeByte((byte) (isInvisible ? 1 : 0));
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(publicToken);
        dest.writeInt(idGroupActivity);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Android finds this static field by name to recreate Activity objects, and newArray allocates
     * typed arrays for that.
     */
    public static final Creator<Activity> CREATOR = new Creator<Activity>() {
        @Override
        public Activity createFromParcel(Parcel in) {
            return new Activity(in);
        }

        @Override
        public Activity[] newArray(int size) {
            return new Activity[size];
        }
    };
    //endregion
}
