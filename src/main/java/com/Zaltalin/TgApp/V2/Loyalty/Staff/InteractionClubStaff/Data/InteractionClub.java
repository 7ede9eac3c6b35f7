/*
 * Carries six text fields describing one club interaction item (icon, title, subtitle, page title,
 * page description and points) and lets it cross component boundaries as a Parcelable. Every field
 * is a string and any may be null, so points is kept as text rather than as a number. A Parcel
 * round trip works only while writeToParcel and the Parcel constructor use one fixed field order.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class InteractionClub implements Parcelable {

    private String icon;
    private String title;
    private String subtitle;
    private String pageTitle;
    private String pageDescription;
    private String points;

    public InteractionClub(String icon, String title, String subtitle, String pageTitle, String pageDescription,
                           String points){
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.pageTitle = pageTitle;
        this.pageDescription = pageDescription;
        this.points = points;
    }

    /**
     * Reads six strings in the order icon, title, subtitle, pageTitle, pageDescription, points.
     * Reordering a field here without doing the same in writeToParcel shifts every later value, so
     * a title could end up in icon.
     */
    protected InteractionClub(Parcel in) {
        this.icon = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.pageTitle = in.readString();
        this.pageDescription = in.readString();
        this.points = in.readString();
    }

    public static final Creator<InteractionClub> CREATOR = new Creator<InteractionClub>() {
        @Override
        public InteractionClub createFromParcel(Parcel in) {
            return new InteractionClub(in);
        }

        @Override
        public InteractionClub[] newArray(int size) {
            return new InteractionClub[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because only strings are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor; a null field is written as null and read
        // back as null.
        dest.writeString(this.icon);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.pageTitle);
        dest.writeString(this.pageDescription);
        dest.writeString(this.points);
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

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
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
