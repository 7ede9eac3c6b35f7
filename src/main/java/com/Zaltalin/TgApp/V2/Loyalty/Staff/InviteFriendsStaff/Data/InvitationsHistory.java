/*
 * Holds one invitation entry as an email string and a date string and lets Android carry it
 * between components as a Parcelable. writeToParcel writes email and then date, and the Parcel
 * constructor reads them back in that same order.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class InvitationsHistory implements Parcelable {

    private String email;
    private String date;

    public InvitationsHistory(String email, String date) {
        this.email = email;
        this.date = date;
    }

    /**
     * Reads in the exact order writeToParcel writes. If either side is reordered, the email and
     * date values swap with each other.
     */
    protected InvitationsHistory(Parcel in) {
        email = in.readString();
        date = in.readString();
    }

    public static final Creator<InvitationsHistory> CREATOR = new Creator<InvitationsHistory>() {
        @Override
        public InvitationsHistory createFromParcel(Parcel in) {
            return new InvitationsHistory(in);
        }

        @Override
        public InvitationsHistory[] newArray(int size) {
            return new InvitationsHistory[size];
        }
    };

    @Override
    public int describeContents() {
        // Nothing here holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(date);
    }

    /**
     * Class Getters and Setters
     */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
