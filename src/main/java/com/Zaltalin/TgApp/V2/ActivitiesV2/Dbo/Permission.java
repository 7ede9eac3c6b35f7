/*
 * Holds seven settings, four booleans, two ints for hours and days, and a reset-time string, and
 * carries them between Android components. An instance starts empty, from explicit values, or from
 * a JSON object in which all seven keys must be present. It is then moved through a Parcel:
 * writeToParcel and the Parcel constructor must handle the fields in the same order. The getters
 * and setters give plain mutable access with no checks.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Permission implements Parcelable {
    /**
     * Android rebuilds instances through CREATOR; both overrides only forward to the helper
     * methods above them, so createFromParcel ends up in the protected Parcel constructor.
     */
    public static final Parcelable.Creator<Permission> CREATOR =
            new Parcelable.Creator<Permission>() {
                public Permission createPermission(Parcel source) {
                    return new Permission(source);
                }

                public Permission[] createPermissionArray(int size) {
                    return new Permission[size];
                }

                @Override
                public Permission createFromParcel(Parcel in) {
                    return createPermission(in);
                }

                @Override
                public Permission[] newArray(int size) {
                    return createPermissionArray(size);
                }
            };
    private boolean isSetupByHours;
    private int amountHours;
    private int amountDays;
    /**
     * Kept as raw text and never parsed here. The no-argument constructor leaves it null, and
     * Parcel writeString and readString carry that null through unchanged.
     */
    private String timeResetBookings;
    private boolean canBook;
    private boolean isHideCapacityAndAvailability;
    private boolean mustShowStaffOnSchedule;

    /**
     * Leaves every flag false, both counts 0 and timeResetBookings null.
     */
    public Permission() {
    }

    public Permission(boolean isSetupByHours, int amountHours, int amountDays, String timeResetBookings, boolean canBook, boolean isHideCapacityAndAvailability, boolean mustShowStaffOnSchedule) {
        this.isSetupByHours = isSetupByHours;
        this.amountHours = amountHours;
        this.amountDays = amountDays;
        this.timeResetBookings = timeResetBookings;
        this.canBook = canBook;
        this.isHideCapacityAndAvailability = isHideCapacityAndAvailability;
        this.mustShowStaffOnSchedule = mustShowStaffOnSchedule;
    }

    /**
     * A missing key, or a value that cannot be coerced to the requested type, throws JSONException
     * from getBoolean, getInt or getString.
     */
    public Permission(JSONObject jsonObject) throws JSONException {
        this.isSetupByHours = jsonObject.getBoolean("isSetupByHours");
        this.amountHours = jsonObject.getInt("amountHours");
        this.amountDays = jsonObject.getInt("amountDays");
        this.timeResetBookings = jsonObject.getString("timeResetBookings");
        this.canBook = jsonObject.getBoolean("canBook");
        this.isHideCapacityAndAvailability = jsonObject.getBoolean("isHideCapacityAndAvailability");
        this.mustShowStaffOnSchedule = jsonObject.getBoolean("mustShowStaffOnSchedule");
    }

    /**
     * Reads byte, int, int, string, byte, byte, byte, exactly the order writeToParcel writes. Any
     * non-zero byte becomes true. Reordering one side alone shifts every later read.
     */
    protected Permission(Parcel in) {
        this.isSetupByHours = in.readByte() != 0;
        this.amountHours = in.readInt();
        this.amountDays = in.readInt();
        this.timeResetBookings = in.readString();
        this.canBook = in.readByte() != 0;
        this.isHideCapacityAndAvailability = in.readByte() != 0;
        this.mustShowStaffOnSchedule = in.readByte() != 0;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean takes one byte, 1 or 0, matching the non-zero test on the read side.
        dest.writeByte(this.isSetupByHours ? (byte) 1 : (byte) 0);
        dest.writeInt(this.amountHours);
        dest.writeInt(this.amountDays);
        dest.writeString(this.timeResetBookings);
        dest.writeByte(this.canBook ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHideCapacityAndAvailability ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mustShowStaffOnSchedule ? (byte) 1 : (byte) 0);
    }

    public boolean getIsSetupByHours() {
        return isSetupByHours;
    }

    public void setIsSetupByHours(boolean isSetupByHours) {
        this.isSetupByHours = isSetupByHours;
    }

    public int getAmountHours() {
        return amountHours;
    }

    public void setAmountHours(int amountHours) {
        this.amountHours = amountHours;
    }

    public int getAmountDays() {
        return amountDays;
    }

    public void setAmountDays(int amountDays) {
        this.amountDays = amountDays;
    }

    public String getTimeResetBookings() {
        return timeResetBookings;
    }

    public void setTimeResetBookings(String timeResetBookings) {
        this.timeResetBookings = timeResetBookings;
    }

    public boolean getCanBook() {
        return canBook;
    }

    public void setCanBook(boolean canBook) {
        this.canBook = canBook;
    }

    public boolean getIsHideCapacityAndAvailability() {
        return isHideCapacityAndAvailability;
    }

    public void setIsHideCapacityAndAvailability(boolean hideCapacityAndAvailability) {
        isHideCapacityAndAvailability = hideCapacityAndAvailability;
    }

    public boolean getMustShowStaffOnSchedule() {
        return mustShowStaffOnSchedule;
    }

    public void setMustShowStaffOnSchedule(boolean mustShowStaffOnSchedule) {
        this.mustShowStaffOnSchedule = mustShowStaffOnSchedule;
    }

}
