/*
 * Holds one training session's figures and text parts, and builds it in three ways: from values
 * passed directly, from a JSON object keyed by the field names, or back from a Parcel. The Parcel
 * constructor and writeToParcel must read and write the same twenty-two fields in the same order,
 * ten as Strings and twelve as ints, so an instance passed between Android components arrives
 * unchanged. Getters and setters read and replace single fields with no checks, and through
 * RequestStatus the class always reports that no request is pending.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.Zaltalin.TgApp.RequestStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields start as null or 0 until a constructor or setter fills them; nothing here validates
 * ranges, and dates and times are kept as plain strings.
 */
public class Session implements Parcelable, RequestStatus {

    private String warmUpPart;
    private String calmDownPart;
    private int sessionCalories;
    private int lapInCircuit;
    private int numberSessionWeek;
    private String dateStarted;
    private String platforms;
    private String totalTimeSession;
    private String dateCompleted;
    private int idWorkoutHeader;
    private int numberSessionDay;
    private int rhythm;
    private int numberSession;
    private String mainPart;
    private int sessionState;
    private String linkWorkoutShare;
    private String messageTittleWorkoutShare;
    private String messageDescriptionWorkoutShare;
    private int lapCircuitGlobal;
    private int averageHeartRate;
    private int lapInCircuitWarmUp;
    private int lapInCircuitCalm;

    /**
     * Leaves every String field null and every int field 0, which is also what the JSON
     * constructor leaves in fields it fails to reach.
     */
    public Session() {
    }

    /**
     * Assigns each argument to the field of the same name with no checks; arguments follow field
     * declaration order, so two ints or two Strings swapped by a caller still compile and are
     * stored in the wrong fields.
     */
    public Session(String warmUpPart, String calmDownPart, int sessionCalories, int lapInCircuit, int numberSessionWeek, String dateStarted, String platforms, String totalTimeSession, String dateCompleted, int idWorkoutHeader, int numberSessionDay, int rhythm, int numberSession, String mainPart, int sessionState, String linkWorkoutShare, String messageTittleWorkoutShare, String messageDescriptionWorkoutShare, int lapCircuitGlobal, int averageHeartRate, int lapInCircuitWarmUp, int lapInCircuitCalm) {
        this.warmUpPart = warmUpPart;
        this.calmDownPart = calmDownPart;
        this.sessionCalories = sessionCalories;
        this.lapInCircuit = lapInCircuit;
        this.numberSessionWeek = numberSessionWeek;
        this.dateStarted = dateStarted;
        this.platforms = platforms;
        this.totalTimeSession = totalTimeSession;
        this.dateCompleted = dateCompleted;
        this.idWorkoutHeader = idWorkoutHeader;
        this.numberSessionDay = numberSessionDay;
        this.rhythm = rhythm;
        this.numberSession = numberSession;
        this.mainPart = mainPart;
        this.sessionState = sessionState;
        this.linkWorkoutShare = linkWorkoutShare;
        this.messageTittleWorkoutShare = messageTittleWorkoutShare;
        this.messageDescriptionWorkoutShare = messageDescriptionWorkoutShare;
        this.lapCircuitGlobal = lapCircuitGlobal;
        this.averageHeartRate = averageHeartRate;
        this.lapInCircuitWarmUp = lapInCircuitWarmUp;
        this.lapInCircuitCalm = lapInCircuitCalm;
    }

    /**
     * Reads each key in turn, and the first missing key, or a value getInt cannot turn into a
     * number, throws JSONException and jumps to the catch. Fields read before that point keep
     * their values and all later ones stay null or 0, yet the caller still gets the object, with
     * only the log showing that parsing stopped. For example, if "rhythm" is absent, rhythm,
     * numberSession, mainPart and every field after them keep their defaults.
     */
    public Session(JSONObject session) {
        try {
            // Calling toString on the String that getString returns gives back the same string, so
            // these lines store exactly what getString produced.
            this.warmUpPart                 = session.getString("warmUpPart").toString();
            this.calmDownPart               = session.getString("calmDownPart").toString();
            this.sessionCalories            = session.getInt("sessionCalories");
            this.lapInCircuit               = session.getInt("lapInCircuit");
            this.numberSessionWeek          = session.getInt("numberSessionWeek");
            this.dateStarted                = session.getString("dateStarted");
            this.platforms                  = session.getString("platforms").toString();
            this.totalTimeSession           = session.getString("totalTimeSession");
            this.dateCompleted              = session.getString("dateCompleted");
            this.idWorkoutHeader            = session.getInt("idWorkoutHeader");
            this.numberSessionDay           = session.getInt("numberSessionDay");
            this.rhythm                     = session.getInt("rhythm");
            this.numberSession              = session.getInt("numberSession");
            this.mainPart                   = session.getString("mainPart").toString();
            this.sessionState               = session.getInt("sessionState");
            this.linkWorkoutShare           = session.getString("linkWorkoutShare");
            this.messageTittleWorkoutShare  = session.getString("messageTittleWorkoutShare");
            this.messageDescriptionWorkoutShare = session.getString("messageDescriptionWorkoutShare");
            // the global lap count is read from the same key as lapInCircuit
            this.lapCircuitGlobal           = session.getInt("lapInCircuit");
            this.averageHeartRate           = session.getInt("averageHeartRate");
            this.lapInCircuitWarmUp         = session.getInt("lapInCircuitWarmUp");
            this.lapInCircuitCalm           = session.getInt("lapInCircuitCalm");
        } catch (JSONException e) {
            // Logs under the tag "tg-android" and swallows the error, so a malformed payload never
            // throws out of this constructor.
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them;
     * reading one field out of place shifts every later value, for instance putting calmDownPart's
     * text into warmUpPart. A String written as null reads back as null.
     */
    protected Session(Parcel in) {
        warmUpPart = in.readString();
        calmDownPart = in.readString();
        sessionCalories = in.readInt();
        lapInCircuit = in.readInt();
        numberSessionWeek = in.readInt();
        dateStarted = in.readString();
        platforms = in.readString();
        totalTimeSession = in.readString();
        dateCompleted = in.readString();
        idWorkoutHeader = in.readInt();
        numberSessionDay = in.readInt();
        rhythm = in.readInt();
        numberSession = in.readInt();
        mainPart = in.readString();
        sessionState = in.readInt();
        linkWorkoutShare = in.readString();
        messageTittleWorkoutShare = in.readString();
        messageDescriptionWorkoutShare = in.readString();
        lapCircuitGlobal = in.readInt();
        averageHeartRate = in.readInt();
        lapInCircuitWarmUp = in.readInt();
        lapInCircuitCalm = in.readInt();
    }

    /**
     * Android looks up this field by the exact name CREATOR when unparceling a Session, for
     * example from an Intent extra or a Bundle; createFromParcel delegates to the Parcel
     * constructor and newArray supplies typed arrays.
     */
    public static final Creator<Session> CREATOR = new Creator<Session>() {
        @Override
        public Session createFromParcel(Parcel in) {
            return new Session(in);
        }

        @Override
        public Session[] newArray(int size) {
            return new Session[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor, the special content this value would
     * flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all twenty-two fields in declaration order and ignores flags, since every field is a
     * plain int or String. A new field must be added here and in the Parcel constructor at the
     * same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(warmUpPart);
        dest.writeString(calmDownPart);
        dest.writeInt(sessionCalories);
        dest.writeInt(lapInCircuit);
        dest.writeInt(numberSessionWeek);
        dest.writeString(dateStarted);
        dest.writeString(platforms);
        dest.writeString(totalTimeSession);
        dest.writeString(dateCompleted);
        dest.writeInt(idWorkoutHeader);
        dest.writeInt(numberSessionDay);
        dest.writeInt(rhythm);
        dest.writeInt(numberSession);
        dest.writeString(mainPart);
        dest.writeInt(sessionState);
        dest.writeString(linkWorkoutShare);
        dest.writeString(messageTittleWorkoutShare);
        dest.writeString(messageDescriptionWorkoutShare);
        dest.writeInt(lapCircuitGlobal);
        dest.writeInt(averageHeartRate);
        dest.writeInt(lapInCircuitWarmUp);
        dest.writeInt(lapInCircuitCalm);
    }

    public String getWarmUpPart() {
        return warmUpPart;
    }

    public void setWarmUpPart(String warmUpPart) {
        this.warmUpPart = warmUpPart;
    }

    public String getCalmDownPart() {
        return calmDownPart;
    }

    public void setCalmDownPart(String calmDownPart) {
        this.calmDownPart = calmDownPart;
    }

    public int getSessionCalories() {
        return sessionCalories;
    }

    public void setSessionCalories(int sessionCalories) {
        this.sessionCalories = sessionCalories;
    }

    public int getLapInCircuit() {
        return lapInCircuit;
    }

    public void setLapInCircuit(int lapInCircuit) {
        this.lapInCircuit = lapInCircuit;
    }

    public int getNumberSessionWeek() {
        return numberSessionWeek;
    }

    public void setNumberSessionWeek(int numberSessionWeek) {
        this.numberSessionWeek = numberSessionWeek;
    }

    public String getDateStarted() {
        return dateStarted;
    }

    public void setDateStarted(String dateStarted) {
        this.dateStarted = dateStarted;
    }

    public String getPlatforms() {
        return platforms;
    }

    public void setPlatforms(String platforms) {
        this.platforms = platforms;
    }

    public String getTotalTimeSession() {
        return totalTimeSession;
    }

    public void setTotalTimeSession(String totalTimeSession) {
        this.totalTimeSession = totalTimeSession;
    }

    public String getDateCompleted() {
        return dateCompleted;
    }

    public void setDateCompleted(String dateCompleted) {
        this.dateCompleted = dateCompleted;
    }

    public int getIdWorkoutHeader() {
        return idWorkoutHeader;
    }

    public void setIdWorkoutHeader(int idWorkoutHeader) {
        this.idWorkoutHeader = idWorkoutHeader;
    }

    public int getNumberSessionDay() {
        return numberSessionDay;
    }

    public void setNumberSessionDay(int numberSessionDay) {
        this.numberSessionDay = numberSessionDay;
    }

    public int getRhythm() {
        return rhythm;
    }

    public void setRhythm(int rhythm) {
        this.rhythm = rhythm;
    }

    public int getNumberSession() {
        return numberSession;
    }

    public void setNumberSession(int numberSession) {
        this.numberSession = numberSession;
    }

    public String getMainPart() {
        return mainPart;
    }

    public void setMainPart(String mainPart) {
        this.mainPart = mainPart;
    }

    public int getSessionState() {
        return sessionState;
    }

    public void setSessionState(int sessionState) {
        this.sessionState = sessionState;
    }

    /**
     * Always false, so any RequestStatus check on a Session sees no request in progress.
     */
    @Override
    public boolean isRequestPending() {
        return false;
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

    public int getLapCircuitGlobal() {
        return lapCircuitGlobal;
    }

    /**
     * Changing lapCircuitGlobal here does not touch lapInCircuit, even though the JSON constructor
     * fills both from one key.
     */
    public void setLapCircuitGlobal(int lapCircuitGlobal) {
        this.lapCircuitGlobal = lapCircuitGlobal;
    }

    public int getAverageHeartRate() {
        return averageHeartRate;
    }

    public void setAverageHeartRate(int averageHeartRate) {
        this.averageHeartRate = averageHeartRate;
    }

    public int getLapInCircuitWarmUp() {
        return lapInCircuitWarmUp;
    }

    public void setLapInCircuitWarmUp(int lapInCircuitWarmUp) {
        this.lapInCircuitWarmUp = lapInCircuitWarmUp;
    }

    public int getLapInCircuitCalm() {
        return lapInCircuitCalm;
    }

    public void setLapInCircuitCalm(int lapInCircuitCalm) {
        this.lapInCircuitCalm = lapInCircuitCalm;
    }
}
