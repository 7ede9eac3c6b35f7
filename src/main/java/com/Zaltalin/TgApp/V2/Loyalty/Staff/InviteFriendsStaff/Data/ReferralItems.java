/*
 * Holds one referral option as six strings: an icon, a list title, the page title, description and
 * details, and points. It can be built empty and filled through setters, or built in one call, and
 * it moves between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * use one fixed field order, so the two must change together.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class ReferralItems implements Parcelable {

    /**
     * Every field is a String, points included. Any number shown or compared must be parsed by the
     * caller.
     */
    private String icon,title,pageTitle, pageDescription, pageDetails, points;

    /**
     * Leaves all six fields null until the setters fill them. writeString accepts null, so an
     * empty instance can still be parceled.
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
     * Reads icon, title, pageTitle, pageDescription, pageDetails and points, the same order that
     * writeToParcel uses. Adding a field means inserting it at the same position on both sides.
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
     * Android uses this to rebuild instances and typed arrays when a Parcel is unpacked. newArray
     * only allocates null slots.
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format read back by the protected constructor. Reordering only
        // this side shifts every later value into the wrong field.
        dest.writeString(icon);
        dest.writeString(title);
        dest.writeString(pageTitle);
        dest.writeString(pageDescription);
        dest.writeString(pageDetails);
        dest.writeString(points);
    }

    /**
     * Class Getters and Setters
     */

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

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
