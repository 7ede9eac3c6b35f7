/*
 * Holds the display data for one visit item: icon, title, text, page title, page description and
 * points, all kept as strings. The item travels between components through a Parcel. writeToParcel
 * and the Parcel constructor use the same field order, so the two must always change together.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class VisistItems implements Parcelable {

    private String icon;
    private String title;
    private String text;
    private String pageTitle;
    private String pageDescription;
    /**
     * Points are stored as text, so this class does no numeric parsing or range checking.
     */
    private String points;

    public VisistItems() {
    }

    /**
     * The parameter order here starts with title, text, icon, while the parcel order starts with
     * icon. Callers must pass arguments in the order of this signature.
     */
    public VisistItems(String title, String text, String icon, String pageTitle, String pageDescription, String points) {
        this.title = title;
        this.text = text;
        this.icon = icon;
        this.pageTitle = pageTitle;
        this.pageDescription = pageDescription;
        this.points = points;
    }

    /**
     * Reads the six strings in the order icon, title, text, pageTitle, pageDescription, points. If
     * only one side were reordered, every value would shift into the wrong field, for example the
     * title would land in icon.
     */
    protected VisistItems(Parcel in) {
        icon = in.readString();
        title = in.readString();
        text = in.readString();
        pageTitle = in.readString();
        pageDescription = in.readString();
        points = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeString(pageTitle);
        dest.writeString(pageDescription);
        dest.writeString(points);
    }


    /**
     * The platform uses CREATOR to rebuild single items and arrays of items from a parcel.
     */
    public static final Creator<VisistItems> CREATOR = new Creator<VisistItems>() {
        @Override
        public VisistItems createFromParcel(Parcel in) {
            return new VisistItems(in);
        }

        @Override
        public VisistItems[] newArray(int size) {
            return new VisistItems[size];
        }
    };


    /**
     * Returns 0 because only strings are written and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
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
