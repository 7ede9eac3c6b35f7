package com.Zaltalin.TgApp;

import com.google.gson.annotations.SerializedName;

/**
 * Gson data holder for one scheduled class session. It combines flat values such as times,
 * duration, counts and booking state with nested objects: ScheduleGroup, BookingInfo2,
 * ActivityInfo, Room, Staff, ValidatedStaff, ScaleDifficulty2 and ScheduleAccess. ScheduleDay
 * holds a list of these, so one day's JSON array becomes a List of ClassSession.
 */
public class ClassSession {

    @SerializedName("observation")
    private String observation;

    /**
     * targetAssistant, assistants and capacityAssistant are separate ints taken straight from
     * JSON. No relation between them is computed or enforced here.
     */
    @SerializedName("targetAssistant")
    private int targetAssistant;

    @SerializedName("assistants")
    private int assistants;

    /**
     * The JSON key isInvisible maps to invisible, matching ActivityInfo's field, but this one
     * belongs to the session rather than to the activity.
     */
    @SerializedName("isInvisible")
    private boolean invisible;

    /**
     * currentState is a raw int code. This class defines none of its values, and it is 0 when
     * absent.
     */
    @SerializedName("currentState")
    private int currentState;

    /**
     * The key starts with a capital S, unlike every other key here. Gson matches names exactly, so
     * writing scheduleGroup would leave this field null.
     */
    @SerializedName("ScheduleGroup")
    private ScheduleGroup scheduleGroup;

    /**
     * The validated staff member is a separate ValidatedStaff object under staffValidated. It has
     * the same fields as Staff, found under staff.
     */
    @SerializedName("staffValidated")
    private ValidatedStaff staffValidated;

    /**
     * The session's own id is read from the plain "id" key, while the nested objects carry their
     * own ids.
     */
    @SerializedName("id")
    private int sessionId;

    @SerializedName("publicToken")
    private String publicToken;

    /**
     * Start and end times stay as unparsed strings, and no format is checked. duration is a
     * separate int and is not derived from them.
     */
    @SerializedName("timeStart")
    private String timeStart;

    @SerializedName("timeEnd")
    private String timeEnd;

    @SerializedName("duration")
    private int duration;

    @SerializedName("capacityAssistant")
    private int capacityAssistant;

    /**
     * Each nested object field is null when its key is missing, so callers chaining calls such as
     * getBookingInfo().isReservable() need a null check.
     */
    @SerializedName("bookingInfo")
    private BookingInfo2 bookingInfo;

    @SerializedName("activity")
    private ActivityInfo activity;

    @SerializedName("room")
    private Room room;

    @SerializedName("staff")
    private Staff staff;

    @SerializedName("scaleDifficulty")
    private ScaleDifficulty2 scaleDifficulty;

    @SerializedName("scheduleAccess")
    private ScheduleAccess scheduleAccess;

    /**
     * bookingState is a numeric code and bookingStateText a string, both taken as sent. No mapping
     * between them exists in this class.
     */
    @SerializedName("bookingState")
    private int bookingState;

    @SerializedName("bookingStateText")
    private String bookingStateText;

    /**
     * Gson needs this no-argument constructor to build the instance before it fills the fields.
     */
    public ClassSession() {
    }

    public String getObservation() {
        return observation;
    }

    public void setObservation(String observation) {
        this.observation = observation;
    }

    public int getTargetAssistant() {
        return targetAssistant;
    }

    public void setTargetAssistant(int targetAssistant) {
        this.targetAssistant = targetAssistant;
    }

    public int getAssistants() {
        return assistants;
    }

    public void setAssistants(int assistants) {
        this.assistants = assistants;
    }

    public boolean isInvisible() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public ScheduleGroup getScheduleGroup() {
        return scheduleGroup;
    }

    public void setScheduleGroup(ScheduleGroup scheduleGroup) {
        this.scheduleGroup = scheduleGroup;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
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

    public BookingInfo2 getBookingInfo() {
        return bookingInfo;
    }

    public void setBookingInfo(BookingInfo2 bookingInfo) {
        this.bookingInfo = bookingInfo;
    }

    public ActivityInfo getActivity() {
        return activity;
    }

    public void setActivity(ActivityInfo activity) {
        this.activity = activity;
    }

    public Room getRoom() {
        return room;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    public ScaleDifficulty2 getScaleDifficulty() {
        return scaleDifficulty;
    }

    public void setScaleDifficulty(ScaleDifficulty2 scaleDifficulty) {
        this.scaleDifficulty = scaleDifficulty;
    }

    public ScheduleAccess getScheduleAccess() {
        return scheduleAccess;
    }

    public void setScheduleAccess(ScheduleAccess scheduleAccess) {
        this.scheduleAccess = scheduleAccess;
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

    public ValidatedStaff getStaffValidated() {
        return staffValidated;
    }

    public void setStaffValidated(ValidatedStaff staffValidated) {
        this.staffValidated = staffValidated;
    }

    /**
     * This returns the object read from "staff". The validated staff member comes from
     * getStaffValidated instead.
     */
    public Staff  getStaff() {
        return staff;
    }

    public void setStaff(Staff staff) {
            this.staff = staff;
        }
}
