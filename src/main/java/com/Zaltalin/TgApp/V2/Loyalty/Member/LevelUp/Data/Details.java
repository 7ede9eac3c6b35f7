/*
 * Carries six strings of a member's level across Android components: writeToParcel flattens them,
 * and CREATOR, through the Parcel constructor, rebuilds an equal object on the other side. A
 * Parcel keeps no field names, only their order. A field added later must therefore go at the same
 * place in both methods, or every value after it shifts.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The member's own level as the member level service sends it: his level and the next one with the
 * date (yyyy-MM-dd) it must be reached by; no next level at the top one. Handed to the detail
 * screen as the "DETAILS_LEVEL" extra.
 */
public class Details implements Parcelable {

    private String icon;
    private String currentLevelName;
    private String currentLevelColor;
    private String nextLevelName;
    private String nextLevelColor;
    /**
     * The three next-level fields can be null at the top level; writeString and readString carry
     * null through unchanged.
     */
    private String nextLevelDate;

    /**
     * Leaves all six fields null; nothing shown here sets them afterwards.
     */
    public Details() {
    }

    /**
     * Reads the strings in the order writeToParcel writes them.
     */
    protected Details(Parcel in) {
        icon = in.readString();
        currentLevelName = in.readString();
        currentLevelColor = in.readString();
        nextLevelName = in.readString();
        nextLevelColor = in.readString();
        nextLevelDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(currentLevelName);
        dest.writeString(currentLevelColor);
        dest.writeString(nextLevelName);
        dest.writeString(nextLevelColor);
        dest.writeString(nextLevelDate);
    }

    /**
     * Parcelable looks up this static field by name to rebuild Details from a Parcel.
     */
    public static final Creator<Details> CREATOR = new Creator<Details>() {
        @Override
        public Details createFromParcel(Parcel in) {
            return new Details(in);
        }

        @Override
        public Details[] newArray(int size) {
            return new Details[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means there are no file descriptors among the contents.
        return 0;
    }

    public String getIcon() {
        return icon;
    }

    public String getCurrentLevelName() {
        return currentLevelName;
    }

    public String getCurrentLevelColor() {
        return currentLevelColor;
    }

    public String getNextLevelName() {
        return nextLevelName;
    }

    public String getNextLevelColor() {
        return nextLevelColor;
    }

    public String getNextLevelDate() {
        return nextLevelDate;
    }
}
