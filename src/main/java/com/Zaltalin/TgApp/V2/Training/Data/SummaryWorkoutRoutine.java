/*
 * Holds summary totals for a workout routine: a session number and total session count, time,
 * calories, rhythm, exercise count and average heart rate, plus an objective, assigned staff and
 * the link, title and description used to share the workout. It is filled through the full
 * constructor or setters and passed between Android components as a Parcel, whose constructor must
 * read the twelve fields in the order writeToParcel writes them. Through RequestStatus it always
 * reports no pending request.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

import android.os.Parcel;
import android.os.Parcelable;

import com.Zaltalin.TgApp.RequestStatus;

public class SummaryWorkoutRoutine implements Parcelable, RequestStatus {

    private int numberSession;
    private int totalSession;
    private String totalTimeSession;
    private int sessionCalories;
    private int rhythm;
    private String objetive;
    private String staffAsigned;
    private String linkWorkoutShare;
    private String messageTittleWorkoutShare;
    private String messageDescriptionWorkoutShare;
    private int numberExercises;
    private int averageHeartRate;

    /**
     * Leaves the ints at 0 and the strings null until setters fill them.
     */
    public SummaryWorkoutRoutine() {
    }

    /**
     * Stores each argument unchanged in the field of the same name; nothing checks that
     * numberSession stays within totalSession, so a pair such as 5 and 3 is kept as given.
     */
    public SummaryWorkoutRoutine(int numberSession, int totalSession, String totalTimeSession, int sessionCalories, int rhythm, String objetive, String staffAsigned, String linkWorkoutShare, String messageTittleWorkoutShare, String messageDescriptionWorkoutShare, int numberExercises, int averageHeartRate) {
        this.numberSession = numberSession;
        this.totalSession = totalSession;
        this.totalTimeSession = totalTimeSession;
        this.sessionCalories = sessionCalories;
        this.rhythm = rhythm;
        this.objetive = objetive;
        this.staffAsigned = staffAsigned;
        this.linkWorkoutShare = linkWorkoutShare;
        this.messageTittleWorkoutShare = messageTittleWorkoutShare;
        this.messageDescriptionWorkoutShare = messageDescriptionWorkoutShare;
        this.numberExercises = numberExercises;
        this.averageHeartRate = averageHeartRate;
    }

    public int getNumberSession() {
        return numberSession;
    }

    public void setNumberSession(int numberSession) {
        this.numberSession = numberSession;
    }

    public int getTotalSession() {
        return totalSession;
    }

    public void setTotalSession(int totalSession) {
        this.totalSession = totalSession;
    }

    public String getTotalTimeSession() {
        return totalTimeSession;
    }

    public void setTotalTimeSession(String totalTimeSession) {
        this.totalTimeSession = totalTimeSession;
    }

    public int getSessionCalories() {
        return sessionCalories;
    }

    public void setSessionCalories(int sessionCalories) {
        this.sessionCalories = sessionCalories;
    }

    public int getRhythm() {
        return rhythm;
    }

    public void setRhythm(int rhythm) {
        this.rhythm = rhythm;
    }

    public String getObjetive() {
        return objetive;
    }

    public void setObjetive(String objetive) {
        this.objetive = objetive;
    }

    public String getStaffAsigned() {
        return staffAsigned;
    }

    public void setStaffAsigned(String staffAsigned) {
        this.staffAsigned = staffAsigned;
    }

    public String getLinkWorkoutShare() {
        return linkWorkoutShare;
    }

    public void setLinkWorkoutShare(String linkWorkoutShare) {
        this.linkWorkoutShare = linkWorkoutShare;
    }

    public String getMessageTittleWorkoutShare() {
        return messageTittleWorkoutShare;
    }

    public void setMessageTittleWorkoutShare(String messageTittleWorkoutShare) {
        this.messageTittleWorkoutShare = messageTittleWorkoutShare;
    }

    public String getMessageDescriptionWorkoutShare() {
        return messageDescriptionWorkoutShare;
    }

    public void setMessageDescriptionWorkoutShare(String messageDescriptionWorkoutShare) {
        this.messageDescriptionWorkoutShare = messageDescriptionWorkoutShare;
    }

    public int getNumberExercises() {
        return numberExercises;
    }

    public void setNumberExercises(int numberExercises) {
        this.numberExercises = numberExercises;
    }

    public int getAverageHeartRate() {
        return averageHeartRate;
    }

    public void setAverageHeartRate(int averageHeartRate) {
        this.averageHeartRate = averageHeartRate;
    }


    /**
     * Reads in writeToParcel's order: two ints, one String, two ints, five Strings, two ints.
     * Swapping any read misplaces that value and every value after it, for instance putting
     * objetive's text into staffAsigned.
     */
    protected SummaryWorkoutRoutine(Parcel in) {
        numberSession = in.readInt();
        totalSession = in.readInt();
        totalTimeSession = in.readString();
        sessionCalories = in.readInt();
        rhythm = in.readInt();
        objetive = in.readString();
        staffAsigned = in.readString();
        linkWorkoutShare = in.readString();
        messageTittleWorkoutShare = in.readString();
        messageDescriptionWorkoutShare = in.readString();
        numberExercises = in.readInt();
        averageHeartRate = in.readInt();
    }

    /**
     * Android unparcels this type only through a static field named CREATOR; createFromParcel
     * hands off to the Parcel constructor and newArray allocates typed arrays.
     */
    public static final Creator<SummaryWorkoutRoutine> CREATOR = new Creator<SummaryWorkoutRoutine>() {
        @Override
        public SummaryWorkoutRoutine createFromParcel(Parcel in) {
            return new SummaryWorkoutRoutine(in);
        }

        @Override
        public SummaryWorkoutRoutine[] newArray(int size) {
            return new SummaryWorkoutRoutine[size];
        }
    };

    /**
     * Returns 0 since no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags because all twelve fields are ints or Strings; this sequence and the Parcel
     * constructor's must change together when fields are added or removed.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(numberSession);
        dest.writeInt(totalSession);
        dest.writeString(totalTimeSession);
        dest.writeInt(sessionCalories);
        dest.writeInt(rhythm);
        dest.writeString(objetive);
        dest.writeString(staffAsigned);
        dest.writeString(linkWorkoutShare);
        dest.writeString(messageTittleWorkoutShare);
        dest.writeString(messageDescriptionWorkoutShare);
        dest.writeInt(numberExercises);
        dest.writeInt(averageHeartRate);
    }

    /**
     * Always false, so a RequestStatus check on this summary never sees a request in progress.
     */
    @Override
    public boolean isRequestPending() {
        return false;
    }
}
