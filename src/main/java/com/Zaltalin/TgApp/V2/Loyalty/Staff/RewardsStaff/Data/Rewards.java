/*
 * Holds one reward for the staff rewards list: an id, title, points, a numeric status with its
 * text, a message, required points and current units as text, a button action and text, and a
 * percentage. Instances come from a JSON object, from the all-field constructor, or back out of a
 * Parcel, which lets a reward travel as an Intent extra. writeToParcel and the Parcel constructor
 * handle the twelve fields in the same order. A new field has to be added to both at the same
 * position.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Rewards implements Parcelable {

    /**
     * Parcelable factory. createFromParcel and newArray forward to create and createArray, which
     * call the Parcel constructor or allocate an array of nulls of the requested size.
     */
    public static final Creator<Rewards> CREATOR = new Creator<Rewards>() {
        public Rewards create(Parcel in) {
            return new Rewards(in);
        }

        public Rewards[] createArray(int size) {
            return new Rewards[size];
        }

        @Override
        public Rewards createFromParcel(Parcel source) {
            return create(source);
        }

        @Override
        public Rewards[] newArray(int size) {
            return createArray(size);
        }
    };

    private String idReward;
    private String title;
    private int points;
    /**
     * Status code that RewardsAdapter maps to an icon; codes 0 to 5 have icons there.
     */
    private int status;
    private String statusText;
    private String message;
    private String pointsRequired;
    private String currentUnitsText;
    private int currentUnits;
    private int buttonAction;
    private String buttonText;
    /**
     * Read with getDouble, so integral JSON numbers are accepted too.
     */
    private double percentage;

    /**
     * Leaves every String null and every number 0 until the setters fill them.
     */
    public Rewards() {
    }

    public Rewards(String idReward, String title, int points, int status, String statusText, String message, String pointsRequired, String currentUnitsText, int currentUnits, int buttonAction, String buttonText, double percentage) {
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
    }

    /**
     * Reads the keys in the order listed, and the first missing key or wrongly typed value stops
     * the reading. The JSONException is logged, and the object keeps whatever was set before it.
     * For example, without "message", idReward through statusText are set while message and every
     * later field stay null or 0.
     */
    public Rewards(JSONObject pObj) {

        try {

            this.idReward = pObj.getString("idReward");
            this.title = pObj.getString("title");
            this.points = pObj.getInt("points");
            this.status = pObj.getInt("status");
            this.statusText = pObj.getString("statusText");
            this.message = pObj.getString("message");
            this.pointsRequired = pObj.getString("pointsRequired");
            this.currentUnitsText = pObj.getString("currentUnitsText");
            this.currentUnits = pObj.getInt("currentUnits");
            this.buttonAction = pObj.getInt("buttonAction");
            this.buttonText = pObj.getString("buttonText");
            this.percentage = pObj.getDouble("percentage");

        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * Must read in exactly the order writeToParcel writes, because the values carry no names and
     * any change in order would put values into the wrong fields.
     */
    protected Rewards(Parcel in) {
        this.idReward = in.readString();
        this.title = in.readString();
        this.points = in.readInt();
        this.status = in.readInt();
        this.statusText = in.readString();
        this.message = in.readString();
        this.pointsRequired = in.readString();
        this.currentUnitsText = in.readString();
        this.currentUnits = in.readInt();
        this.buttonAction = in.readInt();
        this.buttonText = in.readString();
        this.percentage = in.readDouble();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the format that the Parcel constructor reads back.
        dest.writeString(this.idReward);
        dest.writeString(this.title);
        dest.writeInt(this.points);
        dest.writeInt(this.status);
        dest.writeString(this.statusText);
        dest.writeString(this.message);
        dest.writeString(this.pointsRequired);
        dest.writeString(this.currentUnitsText);
        dest.writeInt(this.currentUnits);
        dest.writeInt(this.buttonAction);
        dest.writeString(this.buttonText);
        dest.writeDouble(this.percentage);
    }

    public String getIdReward() {
        return idReward;
    }

    public void setIdReward(String idReward) {
        this.idReward = idReward;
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
}
