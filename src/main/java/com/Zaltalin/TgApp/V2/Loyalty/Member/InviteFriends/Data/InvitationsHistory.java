/*
 * Holds one invitation's email and date as strings, and lets it be written to and rebuilt from an
 * Android Parcel. The Parcel constructor reads the fields in the same order that writeToParcel
 * writes them, email then date. The two orders must stay matched, because Parcel values carry no
 * names and a mismatch would swap them.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class InvitationsHistory implements Parcelable {
    private String email;
    private String date;

    public InvitationsHistory(String email, String date) {
        this.email = email;
        this.date = date;
    }

    protected InvitationsHistory(Parcel in) {
        email = in.readString();
        date = in.readString();
    }

    /**
     * The framework finds this by its exact name, CREATOR, to rebuild instances from a Parcel;
     * newArray only allocates an array of nulls of the given size.
     */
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
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(email);
        dest.writeString(date);
    }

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
