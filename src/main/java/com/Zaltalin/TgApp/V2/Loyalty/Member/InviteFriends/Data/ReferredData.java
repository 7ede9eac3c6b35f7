/*
 * Carries one referred entry as five strings, among them an icon value, points and a visit-history
 * value, and makes it Parcelable. The Parcel constructor reads the fields in the order that
 * writeToParcel writes them, and the two must stay in step. The empty constructor leaves all
 * fields null for the setters to fill.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class ReferredData implements Parcelable {
    private String icon;
    private String name;
    private String text;
    private String points;
    private String historyVisits;

    /**
     * Every field stays null until a setter is called; null strings still write to and read from a
     * Parcel without error.
     */
    public ReferredData() {
    }

    public ReferredData(String icon, String name, String text, String points, String historyVisits) {
        this.icon = icon;
        this.name = name;
        this.text = text;
        this.points = points;
        this.historyVisits = historyVisits;
    }

    /**
     * Reads in the five-field order used by writeToParcel; a mismatch silently puts values into
     * the wrong fields rather than failing.
     */
    protected ReferredData(Parcel in) {
        icon = in.readString();
        name = in.readString();
        text = in.readString();
        points = in.readString();
        historyVisits = in.readString();
    }

    /**
     * Looked up by the framework under this exact name to rebuild instances; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<ReferredData> CREATOR = new Creator<ReferredData>() {
        @Override
        public ReferredData createFromParcel(Parcel in) {
            return new ReferredData(in);
        }

        @Override
        public ReferredData[] newArray(int size) {
            return new ReferredData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the reads in the Parcel constructor above.
        dest.writeString(icon);
        dest.writeString(name);
        dest.writeString(text);
        dest.writeString(points);
        dest.writeString(historyVisits);
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    /**
     * A single string, not a list; any structure inside it is up to the code that sets it.
     */
    public String getHistoryVisits() {
        return historyVisits;
    }

    public void setHistoryVisits(String historyVisits) {
        this.historyVisits = historyVisits;
    }
}
