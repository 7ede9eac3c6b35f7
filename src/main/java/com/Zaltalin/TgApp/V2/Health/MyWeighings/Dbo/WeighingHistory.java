/*
 * Holds one paged history response: two record counts and a payload string. It can be built from a
 * JSON object, from explicit values or from a Parcel. The Parcel constructor reads fields in the
 * same order writeToParcel writes them (two ints, then the string). CREATOR is how Android
 * rebuilds an instance from a Parcel, so these three must stay in step.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class WeighingHistory implements Parcelable{
    private int iTotalRecords;
    private int iTotalDisplayRecords;
    private String aaData;

    /**
     * createFromParcel and newArray forward to the helpers below, which call the Parcel
     * constructor or allocate an array of the given size.
     */
    public static final Creator<WeighingHistory> CREATOR = new Creator<WeighingHistory>() {
        @Override
        public WeighingHistory createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        @Override
        public WeighingHistory[] newArray(int size) {
            return newHistoryArray(size);
        }

        public WeighingHistory[] newHistoryArray(int size) {
            return new WeighingHistory[size];
        }

        public WeighingHistory fromParcel(Parcel source) {
            return new WeighingHistory(source);
        }
    };

    public WeighingHistory() {}

    public WeighingHistory(int iTotalRecords, int iTotalDisplayRecords, String aaData) {
        this.iTotalRecords = iTotalRecords;
        this.iTotalDisplayRecords = iTotalDisplayRecords;
        this.aaData = aaData;
    }

    /**
     * Each key is required: a missing key or a count that cannot be read as a number throws
     * JSONException. aaData is kept as text and is not parsed here.
     */
    public WeighingHistory(JSONObject jsonObject) throws JSONException {
        this.iTotalRecords = jsonObject.getInt("iTotalRecords");
        this.iTotalDisplayRecords = jsonObject.getInt("iTotalDisplayRecords");
        this.aaData = jsonObject.getString("aaData");
    }

    protected WeighingHistory(Parcel in) {
        this.iTotalRecords = in.readInt();
        this.iTotalDisplayRecords = in.readInt();
        this.aaData = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.iTotalRecords);
        dest.writeInt(this.iTotalDisplayRecords);
        dest.writeString(this.aaData);
    }

    public int getITotalRecords() {
        return iTotalRecords;
    }

    public void setITotalRecords(int iTotalRecords) {
        this.iTotalRecords = iTotalRecords;
    }

    public int getITotalDisplayRecords() {
        return iTotalDisplayRecords;
    }

    public void setITotalDisplayRecords(int iTotalDisplayRecords) {
        this.iTotalDisplayRecords = iTotalDisplayRecords;
    }

    public String getAaData() {
        return aaData;
    }

    public void setAaData(String aaData) {
        this.aaData = aaData;
    }
}
