/*
 * Carries the title and points of one pending feedback entry as strings, and is parcelable so it
 * can be put in a Bundle. PendingFeedbackAdapter shows these two values per row.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class PendingFeedback implements Parcelable
{
    private String title;
    private String points;

    public PendingFeedback() {}

    public PendingFeedback(String title, String points) {
        this.title = title;
        this.points = points;
    }

    /**
     * Title is read before points, matching writeToParcel, and the two orders must stay in step.
     */
    protected PendingFeedback(Parcel in) {
        title = in.readString();
        points = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(points);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name when unparceling, so it must stay public
     * static final.
     */
    public static final Creator<PendingFeedback> CREATOR = new Creator<PendingFeedback>() {
        @Override
        public PendingFeedback createFromParcel(Parcel in) {
            return new PendingFeedback(in);
        }

        @Override
        public PendingFeedback[] newArray(int size) {
            return new PendingFeedback[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
