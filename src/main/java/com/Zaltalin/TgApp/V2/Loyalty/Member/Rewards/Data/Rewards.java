/*
 * Holds one reward: title, points, a status code and text, progress figures, button settings, a
 * JSON array of levels and a description. It can be built field by field, from a JSONObject with
 * fixed key names, or from a Parcel. writeToParcel and the Parcel constructor move the same
 * thirteen fields in the same order. The RewardsAdapter reads the title, status, status text and
 * points.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Rewards implements Parcelable {

    private String idReward;
    private String title;
    private int points;
    /**
     * RewardsAdapter picks the row's icon from this code for values 0 to 5.
     */
    private int status;
    private String statusText;
    private String message;
    /**
     * Kept as text, unlike points, so it is read with getString and parceled as a string.
     */
    private String pointsRequired;
    private String currentUnitsText;
    private int currentUnits;
    private int buttonAction;
    private String buttonText;
    /**
     * Read with getDouble and parceled as a double.
     */
    private double percentage;
    /**
     * The array exactly as read from JSON. It is not written to or read from a Parcel, so an
     * instance rebuilt from a Parcel has this field null.
     */
    private JSONArray rewardsLevel;
    private String description;

    /**
     * Leaves every field at its default: null strings and array, zero numbers.
     */
    public Rewards() {
    }

    public Rewards(String idReward, String title, int points, int status, String statusText, String message, String pointsRequired, String currentUnitsText, int currentUnits, int buttonAction, String buttonText, double percentage, JSONArray rewardsLevel, String description) {
        super();
        this.idReward = idReward;
        this.title = title;
        this.points = points;
        this.status = status;
        this.statusText = statusText;
        this.message = message;
        this.pointsRequired = pointsRequired;
        this.currentUnitsText = currentUnitsText;
        this.currentUnits = currentUnits;
        this.buttonAction = buttonAction;
        this.buttonText = buttonText;
        this.percentage = percentage;
        this.rewardsLevel = rewardsLevel;
        this.description = description;
    }


    /**
     * Reads each key in the order listed. The first missing key or unconvertible value throws
     * JSONException, which is logged, and that field and every later one keep their defaults. For
     * example, with "status" absent, idReward, title and points are set, status stays 0 and
     * statusText onward stay null. getInt also accepts numeric strings, and getString turns
     * numbers into text.
     */
    public Rewards(JSONObject jsonObject) {
        super();

        try {
            idReward = jsonObject.getString("idReward");
            title = jsonObject.getString("title");
            points = jsonObject.getInt("points");
            status = jsonObject.getInt("status");
            statusText = jsonObject.getString("statusText");
            message = jsonObject.getString("message");
            pointsRequired = jsonObject.getString("pointsRequired");
            currentUnitsText = jsonObject.getString("currentUnitsText");
            currentUnits = jsonObject.getInt("currentUnits");
            buttonAction = jsonObject.getInt("buttonAction");
            buttonText = jsonObject.getString("buttonText");
            percentage = jsonObject.getDouble("percentage");
            rewardsLevel = jsonObject.getJSONArray("rewardsLevel");
            description = jsonObject.getString("description");

        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes. Changing one order without the other shifts
     * every later value into the wrong field.
     */
    protected Rewards(Parcel in) {
        idReward = in.readString();
        title = in.readString();
        points = in.readInt();
        status = in.readInt();
        statusText = in.readString();
        message = in.readString();
        pointsRequired = in.readString();
        currentUnitsText = in.readString();
        currentUnits = in.readInt();
        buttonAction = in.readInt();
        buttonText = in.readString();
        percentage = in.readDouble();
        description = in.readString();
    }

    /**
     * Parcel uses this to rebuild a Rewards from its data and to create typed arrays. Parcelable
     * requires it.
     */
    public static final Creator<Rewards> CREATOR = new Creator<Rewards>() {
        @Override
        public Rewards createFromParcel(Parcel in) {
            return new Rewards(in);
        }

        @Override
        public Rewards[] newArray(int size) {
            return new Rewards[size];
        }
    };

    public String getIdReward() {
        return idReward;
    }

    public void setIdReward(String idReward) {
        this.idReward = idReward;
    }

    /**
     * Returns the stored array itself, not a copy, so changes the caller makes to it are seen by
     * this object.
     */
    public JSONArray getRewardsLevel() {
        return rewardsLevel;
    }

    public void setRewardsLevel(JSONArray rewardsLevel) {
        this.rewardsLevel = rewardsLevel;
    }

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public int getButtonAction() {
        return buttonAction;
    }

    public void setButtonAction(int buttonAction) {
        this.buttonAction = buttonAction;
    }

    public int getCurrentUnits() {
        return currentUnits;
    }

    public void setCurrentUnits(int currentUnits) {
        this.currentUnits = currentUnits;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPointsRequired() {
        return pointsRequired;
    }

    public void setPointsRequired(String pointsRequired) {
        this.pointsRequired = pointsRequired;
    }

    public String getCurrentUnitsText() {
        return currentUnitsText;
    }

    public void setCurrentUnitsText(String currentUnitsText) {
        this.currentUnitsText = currentUnitsText;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        // 0 means the parceled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(idReward);
        dest.writeString(title);
        dest.writeInt(points);
        dest.writeInt(status);
        dest.writeString(statusText);
        dest.writeString(message);
        dest.writeString(pointsRequired);
        dest.writeString(currentUnitsText);
        dest.writeInt(currentUnits);
        dest.writeInt(buttonAction);
        dest.writeString(buttonText);
        dest.writeDouble(percentage);
        dest.writeString(description);
    }
}
