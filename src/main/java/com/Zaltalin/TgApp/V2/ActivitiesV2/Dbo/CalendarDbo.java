/*
 * Pairs a program date string with a Gson JsonArray of schedules and makes the pair parcelable. A
 * JsonArray cannot go into a Parcel directly, so writeToParcel writes its JSON text and the Parcel
 * constructor parses that text back, keeping null as null. The no-arg constructor leaves both
 * fields null.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

public class CalendarDbo implements Parcelable {

    //region Atributos
    private String dateProgram;
    private JsonArray schedules;
    //endregion

    //region CONSTRUCTOR
    public CalendarDbo(String dateProgram, JsonArray schedules) {
        this.dateProgram = dateProgram;
        this.schedules = schedules;
    }

    public CalendarDbo() {
    }

    //endregion

    //region PARCELABLE
    protected CalendarDbo(Parcel in) {
        dateProgram = in.readString();
        String schedulesJson = in.readString();
        // A null string means the array was null when written. Otherwise the text must parse as a
        // JSON array, and getAsJsonArray throws if it is any other JSON type. For example, an
        // array holding 1 and 2 is written as [1,2] and read back as a two-element array.
        schedules = schedulesJson != null ? new JsonParser().parse(schedulesJson).getAsJsonArray() : null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dateProgram);
        dest.writeString(schedules != null ? schedules.toString() : null);
    }

    public static final Creator<CalendarDbo> CREATOR = new Creator<CalendarDbo>() {
        @Override
        public CalendarDbo createFromParcel(Parcel in) {
            return new CalendarDbo(in);
        }

        @Override
        public CalendarDbo[] newArray(int size) {
            return new CalendarDbo[size];
        }
    };
    //endregion

    //region GETTERS-SETTERS
    public String getDateProgram() {
        return dateProgram;
    }

    public void setDateProgram(String dateProgram) {
        this.dateProgram = dateProgram;
    }

    public JsonArray getSchedules() {
        return schedules;
    }

    public void setSchedules(JsonArray schedules) {
        this.schedules = schedules;
    }
    //endregion
}
