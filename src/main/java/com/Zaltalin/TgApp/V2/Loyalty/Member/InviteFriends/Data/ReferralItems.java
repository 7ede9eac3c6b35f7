/*
 * Carries the text of one referral entry: six string fields, including an icon value and a points
 * value kept as a string. It is Parcelable, and its fields are written and read in declaration
 * order. The Parcel constructor must mirror writeToParcel exactly, since values are read back by
 * position only. The no-argument constructor leaves every field null, to be filled through the
 * setters.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class ReferralItems implements Parcelable {
    private String icon;
    private String title;
    private String pageTitle;
    private String pageDescription;
    private String pageDetails;
    private String points;

    /**
     * Every field stays null; writeString accepts null and readString returns it again, so an
     * empty object survives a parcel round trip.
     */
    public ReferralItems() {
    }

    public ReferralItems(String icon, String title, String pageTitle, String pageDescription, String pageDetails, String points) {
        this.icon = icon;
        this.title = title;
        this.pageTitle = pageTitle;
        this.pageDescription = pageDescription;
        this.pageDetails = pageDetails;
        this.points = points;
    }

    /**
     * Reads in the same six-field order that writeToParcel writes; reordering only one side would
     * shift every later value into the wrong field.
     */
    protected ReferralItems(Parcel in) {
        icon = in.readString();
        title = in.readString();
        pageTitle = in.readString();
        pageDescription = in.readString();
        pageDetails = in.readString();
        points = in.readString();
    }

    /**
     * Used by the framework to rebuild instances from a Parcel; createFromParcel delegates to the
     * protected Parcel constructor above.
     */
    public static final Creator<ReferralItems> CREATOR = new Creator<ReferralItems>() {
        @Override
        public ReferralItems createFromParcel(Parcel in) {
            return new ReferralItems(in);
        }

        @Override
        public ReferralItems[] newArray(int size) {
            return new ReferralItems[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means adding it at the same position here and in the Parcel constructor.
        dest.writeString(icon);
        dest.writeString(title);
        dest.writeString(pageTitle);
        dest.writeString(pageDescription);
        dest.writeString(pageDetails);
        dest.writeString(points);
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

    public String getPageDetails() {
        return pageDetails;
    }

    public void setPageDetails(String pageDetails) {
        this.pageDetails = pageDetails;
    }

    /**
     * Points are stored and returned as a string, so any sum or comparison has to parse it first.
     */
    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
