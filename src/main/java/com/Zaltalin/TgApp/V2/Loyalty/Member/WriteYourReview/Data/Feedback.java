/*
 * Holds the five text fields of a feedback item (icon, title, subtitle, page description and
 * points) and lets it travel between Android components as a Parcelable. Writing and reading go
 * through the same five strings in the same order, and CREATOR rebuilds instances from a Parcel.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class Feedback implements Parcelable
{
    private String icon;
    private String title;
    private String subtitle;
    private String pageDescription;
    private String points;

    public Feedback() {}

    /**
     * The arguments put pageDescription before subtitle, unlike the field and parcel order, so
     * callers must pass them in this order.
     */
    public Feedback(String icon, String title, String pageDescription, String subtitle, String points) {
        this.icon = icon;
        this.title = title;
        this.pageDescription = pageDescription;
        this.subtitle = subtitle;
        this.points = points;
    }

    /**
     * Reads must follow the exact order of writeToParcel: icon, title, subtitle, pageDescription,
     * points. Swapping two lines would silently swap the values.
     */
    protected Feedback(Parcel in) {
        icon = in.readString();
        title = in.readString();
        subtitle = in.readString();
        pageDescription = in.readString();
        points = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(pageDescription);
        dest.writeString(points);
    }

    @Override
    public int describeContents() {
        // Zero says the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<Feedback> CREATOR = new Creator<Feedback>() {
        @Override
        public Feedback createFromParcel(Parcel in) {
            return new Feedback(in);
        }

        @Override
        public Feedback[] newArray(int size) {
            return new Feedback[size];
        }
    };

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getPageDescription() {
        return pageDescription;
    }

    public void setPageDescription(String pageDescription) {
        this.pageDescription = pageDescription;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
