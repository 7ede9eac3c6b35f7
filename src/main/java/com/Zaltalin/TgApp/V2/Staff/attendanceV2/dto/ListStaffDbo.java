/*
 * Holds a staff member's id, name and last name. Gson reads these from JSON through the
 * SerializedName keys, and the class travels between Android components as a Parcelable.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ListStaffDbo implements Parcelable {

    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("lastName")
    private String lastName;

    /**
     * Reads the fields in the same order writeToParcel writes them: the int, then the name, then
     * the last name. Changing one order without the other mixes up the values.
     */
    protected ListStaffDbo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        lastName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(lastName);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Creator<ListStaffDbo> CREATOR = new Creator<ListStaffDbo>() {
        @Override
        public ListStaffDbo createFromParcel(Parcel in) {
            return new ListStaffDbo(in);
        }

        @Override
        public ListStaffDbo[] newArray(int size) {
            return new ListStaffDbo[size];
        }
    };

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

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
