/*
 * Pairs a staff id with a name as a mutable Parcelable. writeToParcel writes the id and then the
 * name, and the Parcel constructor reads them back in that order, so the two must always change
 * together.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.model;

import android.os.Parcel;
import android.os.Parcelable;

public class StaffV2 implements Parcelable {
    private int id;
    private String name;

    public StaffV2(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Java evaluates arguments left to right, so the int is read before the string, matching the
     * write order.
     */
    public StaffV2(Parcel source) {
        this(source.readInt(),
                source.readString()
        );
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static final Creator<StaffV2> CREATOR = new Creator<StaffV2>() {
        @Override
        public StaffV2 createFromParcel(Parcel source) {
            return new StaffV2(source);
        }

        @Override
        public StaffV2[] newArray(int size) {
            return new StaffV2[size];
        }
    };
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }
}
