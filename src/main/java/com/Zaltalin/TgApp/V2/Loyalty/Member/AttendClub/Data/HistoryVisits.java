/*
 * Holds one visit-history entry, which is a single date string, and lets it pass between Android
 * components as a Parcelable by writing and reading that one field.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryVisits implements Parcelable {
    private String date;

    public HistoryVisits() {
    }

    public HistoryVisits(String date) {
        this.date = date;
    }

    /**
     * Rebuilds an entry from a parcel. It must read exactly what writeToParcel wrote, which is one
     * string.
     */
    protected HistoryVisits(Parcel in) {
        date = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
    }


    /**
     * The platform uses CREATOR to recreate single entries and arrays of entries when
     * unparcelling.
     */
    public static final Creator<HistoryVisits> CREATOR = new Creator<HistoryVisits>() {
        @Override
        public HistoryVisits createFromParcel(Parcel in) {
            return new HistoryVisits(in);
        }

        @Override
        public HistoryVisits[] newArray(int size) {
            return new HistoryVisits[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
