/*
 * Models one scheduled session with nested BookingInfo, Activity, Room, Staff and ScaleDifficulty
 * objects, built from a schedule JSON object, a Parcel, or explicit values. The JSON constructor
 * reads each nested object as text and parses it again for that type's own JSON constructor. Staff
 * and difficulty fall back to empty defaults when they fail, while any other failure aborts
 * construction. The caller supplies the section number, which the interface getId returns, while
 * getId2 returns the schedule's id string. Parcel reading and writing share one field order.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.Zaltalin.TgApp.Selectable3;

import org.json.JSONException;
import org.json.JSONObject;

public class CalendarDetailsDbo implements Parcelable, Selectable3 {

    //region Atributos
    private int section;
    private String id;            //->id
    private String publicToken;   //->publicToken
    private String timeStart;     //->timeStart
    private String timeEnd;       //->timeEnd
    private int duration;         //->duration
    private int capacityAssistant;//->capacityAssistant
    private BookingInfo bookingInfo;       //->bookingInfo
    private Activity activity;             //->activity
    private Room room;                     //->room
    private Staff staff;                   //->staff
    private ScaleDifficulty scaleDifficulty;//->scaleDifficulty
    private int bookingState;              //->bookingState
    private String bookingStateText;           //->bookingStateText
    //endregion

    //region CONSTRUCTORES
    public CalendarDetailsDbo(String id, String publicToken, String timeStart, String timeEnd, int duration, int capacityAssistant, BookingInfo bookingInfo, Activity activity, Room room, Staff staff, ScaleDifficulty scaleDifficulty, int bookingState, String bookingStateText) {
        this.id = id;
        this.publicToken = publicToken;
        this.timeStart = timeStart;
        this.timeEnd = timeEnd;
        this.duration = duration;
        this.capacityAssistant = capacityAssistant;
        this.bookingInfo = bookingInfo;
        this.activity = activity;
        this.room = room;
        this.staff = staff;
        this.scaleDifficulty = scaleDifficulty;
        this.bookingState = bookingState;
        this.bookingStateText = bookingStateText;
    }

    /**
     * Only id, timeStart, activity and duration are set. Section and the other ints stay 0, and
     * the remaining references, including bookingInfo, room, staff and scaleDifficulty, stay null,
     * so their getters return null.
     */
    public CalendarDetailsDbo(String id, String timeStart, Activity activity, int duration) {
        this.id = id;
        this.timeStart = timeStart;
        this.activity = activity;
        this.duration = duration;
    }

    /**
     * Uses empty strings, zeros and freshly built empty nested objects, so no getter on an object
     * made this way returns null.
     */
    public CalendarDetailsDbo() {
        this.section = 0;
        this.id = "";
        this.publicToken = "";
        this.timeStart = "";
        this.timeEnd = "";
        this.duration = 0;
        this.capacityAssistant = 0;
        this.bookingInfo = new BookingInfo();
        this.activity = new Activity();
        this.room = new Room();
        this.staff = new Staff();
        this.scaleDifficulty = new ScaleDifficulty();
        this.bookingState = 0;
        this.bookingStateText = "";
    }

    public CalendarDetailsDbo(int section, JSONObject calendarScheduleJson) throws JSONException {
        this.section = section;
        this.id = calendarScheduleJson.getString("id");
        this.publicToken = calendarScheduleJson.getString("publicToken");
        this.timeStart = calendarScheduleJson.getString("timeStart");
        this.timeEnd = calendarScheduleJson.getString("timeEnd");
        this.duration = calendarScheduleJson.getInt("duration");
        this.capacityAssistant = calendarScheduleJson.getInt("capacityAssistant");

        // getString on a nested object returns its JSON text, which new JSONObject parses again. A
        // missing key, or text that is not an object, throws JSONException out of this
        // constructor, and the same holds for activity and room below.
        JSONObject bookingInfo = new JSONObject(calendarScheduleJson.getString("bookingInfo"));
        this.bookingInfo = new BookingInfo(bookingInfo);

        JSONObject activity = new JSONObject(calendarScheduleJson.getString("activity"));
        this.activity = new Activity(activity);

        JSONObject room = new JSONObject(calendarScheduleJson.getString("room"));
        this.room = new Room(room);

        // Unlike the three parts above, a failure here is only logged and replaced by an empty
        // Staff, so the schedule still loads. A missing key, a JSON null (read as the text null,
        // which does not parse as an object) or an exception from the Staff constructor all end in
        // this catch.
        try {
            JSONObject staff = new JSONObject(calendarScheduleJson.getString("staff"));
            this.staff = new Staff(staff);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            this.staff = new Staff();
        }

        // The same fallback for scaleDifficulty: any exception leaves an empty ScaleDifficulty.
        try {
            JSONObject scaleDiff = new JSONObject(calendarScheduleJson.getString("scaleDifficulty"));
            this.scaleDifficulty = new ScaleDifficulty(scaleDiff);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            this.scaleDifficulty = new ScaleDifficulty();
        }
        // These two keys are still required and are read after the fallbacks, so a missing
        // bookingState throws even when staff and difficulty parsed.
        this.bookingState = calendarScheduleJson.getInt("bookingState");
        this.bookingStateText = calendarScheduleJson.getString("bookingStateText");
    }

    //endregion

    //region PARCELABLE
    protected CalendarDetailsDbo(Parcel in) {
        // Mirrors writeToParcel field for field. Each nested object is read with this class's
        // class loader so its CREATOR can be found, and a nested object written as null comes back
        // as null.
        section = in.readInt();
        id = in.readString();
        publicToken = in.readString();
        timeStart = in.readString();
        timeEnd = in.readString();
        duration = in.readInt();
        capacityAssistant = in.readInt();
        bookingInfo = in.readParcelable(getClass().getClassLoader());
        activity = in.readParcelable(getClass().getClassLoader());
        room = in.readParcelable(getClass().getClassLoader());
        staff = in.readParcelable(getClass().getClassLoader());
        scaleDifficulty = in.readParcelable(getClass().getClassLoader());
        bookingState = in.readInt();
        bookingStateText = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(section);
        dest.writeString(id);
        dest.writeString(publicToken);
        dest.writeString(timeStart);
        dest.writeString(timeEnd);
        dest.writeInt(duration);
        dest.writeInt(capacityAssistant);
        // writeParcelable stores the nested object's class name ahead of its fields, which lets
        // readParcelable pick the matching CREATOR on the way back.
        dest.writeParcelable(bookingInfo, flags);
        dest.writeParcelable(activity, flags);
        dest.writeParcelable(room, flags);
        dest.writeParcelable(staff, flags);
        dest.writeParcelable(scaleDifficulty, flags);
        dest.writeInt(bookingState);
        dest.writeString(bookingStateText);
    }

    public static final Creator<CalendarDetailsDbo> CREATOR = new Creator<CalendarDetailsDbo>() {
        @Override
        public CalendarDetailsDbo createFromParcel(Parcel in) {
            return new CalendarDetailsDbo(in);
        }

        @Override
        public CalendarDetailsDbo[] newArray(int size) {
            return new CalendarDetailsDbo[size];
        }
    };
    //endregion

    //region GETTERS-SETTERS
    public String getId2() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPublicToken() {
        return publicToken;
    }

    public void setPublicToken(String publicToken) {
        this.publicToken = publicToken;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCapacityAssistant() {
        return capacityAssistant;
    }

    public void setCapacityAssistant(int capacityAssistant) {
        this.capacityAssistant = capacityAssistant;
    }

    public BookingInfo getBookingInfo() {
        return bookingInfo;
    }

    public void setBookingInfo(BookingInfo bookingInfo) {
        this.bookingInfo = bookingInfo;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Room getRoom() {
        return room;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    public Staff getStaff() {
        return staff;
    }

    public void setStaff(Staff staff) {
        this.staff = staff;
    }

    public ScaleDifficulty getScaleDifficulty() {
        return scaleDifficulty;
    }

    public void setScaleDifficulty(ScaleDifficulty scaleDifficulty) {
        this.scaleDifficulty = scaleDifficulty;
    }

    public int getBookingState() {
        return bookingState;
    }

    public void setBookingState(int bookingState) {
        this.bookingState = bookingState;
    }

    public String getBookingStateText() {
        return bookingStateText;
    }

    public void setBookingStateText(String bookingStateText) {
        this.bookingStateText = bookingStateText;
    }

    /**
     * Interface method that returns the section number, not the schedule id; use getId2 for the id
     * string.
     */
    @Override
    public int getId() {
        return section;
    }

    /**
     * Always false, so every entry of this type reports itself as not selectable.
     */
    @Override
    public boolean isSelectable() {
        return false;
    }
    //endregion
}
