/*
 * Carries a title plus a date (year, month, day) and a start and end hour and minute between
 * Android components through a Parcel. It has no JSON constructor: it is built from eight values,
 * or empty and then filled by setters. writeToParcel and the Parcel constructor share one field
 * order: the string first, then seven ints. Values are stored as given, with no range checks.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo;

import android.os.Parcel;
import android.os.Parcelable;

public class SendCalendarData implements Parcelable {
    /**
     * Declared with the raw Creator type, so createFromParcel and newArray are typed Object and
     * Object[]. They still return SendCalendarData instances built by the helper methods, and a
     * caller using CREATOR directly must cast.
     */
    public static final Parcelable.Creator CREATOR =
            new Parcelable.Creator() {
                public SendCalendarData createSendCalendarData(Parcel source) {
                    return new SendCalendarData(source);
                }

                public SendCalendarData[] createSendCalendarDataArray(int size) {
                    return new SendCalendarData[size];
                }

                @Override
                public Object createFromParcel(Parcel in) {
                    return createSendCalendarData(in);
                }

                @Override
                public Object[] newArray(int size) {
                    return createSendCalendarDataArray(size);
                }
            };
    private String title;
    private int year;
    /**
     * Stored exactly as passed; nothing in this class converts it or fixes whether counting starts
     * at 0 or 1.
     */
    private int month;
    private int day;
    private int hourInit;
    private int minuteInit;
    private int hourEnd;
    private int minuteEnd;

    /**
     * Leaves title null and all seven ints 0.
     */
    public SendCalendarData() {
    }

    public SendCalendarData(String title, int year, int month, int day, int hourInit, int minuteInit, int hourEnd, int minuteEnd) {
        this.title = title;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hourInit = hourInit;
        this.minuteInit = minuteInit;
        this.hourEnd = hourEnd;
        this.minuteEnd = minuteEnd;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHourInit() {
        return hourInit;
    }

    public void setHourInit(int hourInit) {
        this.hourInit = hourInit;
    }

    public int getMinuteInit() {
        return minuteInit;
    }

    public void setMinuteInit(int minuteInit) {
        this.minuteInit = minuteInit;
    }

    public int getHourEnd() {
        return hourEnd;
    }

    public void setHourEnd(int hourEnd) {
        this.hourEnd = hourEnd;
    }

    public int getMinuteEnd() {
        return minuteEnd;
    }

    public void setMinuteEnd(int minuteEnd) {
        this.minuteEnd = minuteEnd;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.year);
        dest.writeInt(this.month);
        dest.writeInt(this.day);
        dest.writeInt(this.hourInit);
        dest.writeInt(this.minuteInit);
        dest.writeInt(this.hourEnd);
        dest.writeInt(this.minuteEnd);
    }

    /**
     * Reads the string and then the seven ints in writeToParcel's order. A span written as 9:30 to
     * 11:00 comes back as hourInit 9, minuteInit 30, hourEnd 11 and minuteEnd 0 only while both
     * sides keep that order.
     */
    protected SendCalendarData(Parcel in) {
        this.title = in.readString();
        this.year = in.readInt();
        this.month = in.readInt();
        this.day = in.readInt();
        this.hourInit = in.readInt();
        this.minuteInit = in.readInt();
        this.hourEnd = in.readInt();
        this.minuteEnd = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are parcelled.
        return 0;
    }
}
