/*
 * Holds one lesson's display and booking data as a Parcelable so it can be passed between Android
 * components. It is built either from explicit values or from a ClassSession, whose nested
 * activity, staff, room and booking-info objects are flattened into plain fields. writeToParcel
 * and the Parcel constructor handle the same eighteen fields in the same order, which is what lets
 * a lesson survive the round trip. After construction only idGroupActivity and bookedPlaces can be
 * changed.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.Zaltalin.TgApp.ClassSession;

public class LessonV2 implements Parcelable {
    private int id;
    private String lessonImageUrl;
    private String staffImageUrl;
    private String lessonName;
    private String staffName;
    private int staffId;
    private String startTime;
    private String endTime;
    private boolean isValidated;
    private String notes;
    private int attendees;
    private int scheduleId;
    private int programId;
    private int roomId;
    private String roomName;
    private int capacity;
    private int idGroupActivity;
    private int bookedPlaces;

    /**
     * The parameters take programId before scheduleId, which is the reverse of the field order, so
     * positional callers must pass them in this order.
     */
    public LessonV2(int id, String lessonImageUrl, String staffImageUrl, String lessonName,
                    String staffName, int staffId, String startTime, String endTime,
                    boolean isValidated, String notes, int attendees, int programId,
                    int scheduleId, int roomId, String roomName, int capacity, int idGroupActivity, int bookedPlaces) {
        this.id = id;
        this.lessonImageUrl = lessonImageUrl;
        this.staffImageUrl = staffImageUrl;
        this.lessonName = lessonName;
        this.staffName = staffName;
        this.staffId = staffId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isValidated = isValidated;
        this.notes = notes;
        this.attendees = attendees;
        this.scheduleId = scheduleId;
        this.programId = programId;
        this.roomId = roomId;
        this.roomName = roomName;
        this.capacity = capacity;
        this.idGroupActivity = idGroupActivity;
        this.bookedPlaces = bookedPlaces;
    }

    /**
     * Copies a ClassSession into flat fields: id comes from the activity id, programId from the
     * session id, and scheduleId and bookedPlaces from the booking info.
     */
    public LessonV2(ClassSession cs) {
        this.id = cs.getActivity().getActivityId();
        this.scheduleId = cs.getBookingInfo().getScheduleId();
        this.programId = cs.getSessionId();
        this.lessonImageUrl = cs.getActivity().getUrlPhoto();
        this.lessonName = cs.getActivity().getName();
        // Any exception while reading the staff is logged and replaced by empty strings and
        // staffId -1, so a session without usable staff still yields a lesson. Reads of activity,
        // room and booking info have no such guard, and an exception there leaves this
        // constructor.
        try {
            this.staffImageUrl = cs.getStaff().getUrlPhoto();
            this.staffName = cs.getStaff().getName();
            this.staffId = cs.getStaff().getId();
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
            this.staffImageUrl = "";
            this.staffName = "";
            this.staffId = -1;
        }
        this.startTime = cs.getTimeStart();
        this.endTime = cs.getTimeEnd();
        // Only state 2 gives true; for example states 0, 1 and 3 all give false.
        this.isValidated = isValidationStatusOk(cs.getCurrentState());
        this.notes = cs.getObservation();
        this.attendees = cs.getAssistants();
        this.roomId = cs.getRoom().getId();
        this.roomName = cs.getRoom().getName();
        this.capacity = cs.getCapacityAssistant();
        this.idGroupActivity = cs.getActivity().getIdGroupActivity();
        this.bookedPlaces = cs.getBookingInfo().getBookedPlaces();
    }

    public int getId() {
        return id;
    }

    public String getLessonImageUrl() {
        return lessonImageUrl;
    }

    public String getStaffImageUrl() {
        return staffImageUrl;
    }

    public String getLessonName() {
        return lessonName;
    }

    public String getStaffName() {
        return staffName;
    }

    public int getStaffId() {
        return staffId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isValidated() {
        return isValidated;
    }

    public String getNotes() {
        return notes;
    }

    public int getAttendees() {
        return attendees;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public int getProgramId() {
        return programId;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getIdGroupActivity() {
        return idGroupActivity;
    }

    public void setIdGroupActivity(int idGroupActivity) {
        this.idGroupActivity = idGroupActivity;
    }

    public int getBookedPlaces() {
        return bookedPlaces;
    }

    public void setBookedPlaces(int bookedPlaces) {
        this.bookedPlaces = bookedPlaces;
    }

    /**
     * Tells whether the session state marks it as validated.
     *
     * @param state current state of the session
     * @return true if the state is 2.
     */
    private boolean isValidationStatusOk(int state) {
        return state != 1 && state == 2;
    }

    /**
     * Android uses this CREATOR to rebuild lessons from a Parcel through the protected Parcel
     * constructor; newArray returns an array whose slots are all null.
     */
    public static final Creator<LessonV2> CREATOR = new Creator<LessonV2>() {
        @Override
        public LessonV2 createFromParcel(Parcel in) {
            return new LessonV2(in);
        }

        @Override
        public LessonV2[] newArray(int size) {
            return new LessonV2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of these writes is the parcel layout, and the Parcel constructor must read in
     * exactly the same order. Adding, removing or reordering a field here without the same change
     * there shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(lessonImageUrl);
        dest.writeString(staffImageUrl);
        dest.writeString(lessonName);
        dest.writeString(staffName);
        dest.writeInt(staffId);
        dest.writeString(startTime);
        dest.writeString(endTime);
        // Parcel has no boolean writer here, so the flag is stored as byte 1 or 0 and read back as
        // true for any non-zero byte.
        dest.writeByte((byte) (isValidated ? 1 : 0));
        dest.writeString(notes);
        dest.writeInt(attendees);
        dest.writeInt(scheduleId);
        dest.writeInt(programId);
        dest.writeInt(roomId);
        dest.writeString(roomName);
        dest.writeInt(capacity);
        dest.writeInt(idGroupActivity);
        dest.writeInt(bookedPlaces);
    }

    /**
     * Reads mirror writeToParcel field for field, including scheduleId before programId.
     */
    protected LessonV2(Parcel in) {
        id = in.readInt();
        lessonImageUrl = in.readString();
        staffImageUrl = in.readString();
        lessonName = in.readString();
        staffName = in.readString();
        staffId = in.readInt();
        startTime = in.readString();
        endTime = in.readString();
        isValidated = in.readByte() != 0;
        notes = in.readString();
        attendees = in.readInt();
        scheduleId = in.readInt();
        programId = in.readInt();
        roomId = in.readInt();
        roomName = in.readString();
        capacity = in.readInt();
        idGroupActivity = in.readInt();
        bookedPlaces = in.readInt();
    }
}
