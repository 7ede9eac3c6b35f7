/*
 * Carries the general data of a training plan: objective text and id, Borg scale text and id,
 * workout header id, total session count, assigned staff and a raw JSON array of sessions. It can
 * be built from field values, from a JSON object, or rebuilt from a Parcel written by
 * writeToParcel. The Parcel constructor and writeToParcel must keep the same field order, because
 * strings and ints are read back by position.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class InfoGeneralSession implements Parcelable {

    private String objectiveDescription;
    private JSONArray sessions;
    private int idScaleBorg;
    private String objetive;
    private String scaleBorg;
    private int idWorkoutHeader;
    private int idObjetive;
    private int totalSession;
    private String staffAsigned;

    public InfoGeneralSession() {

    }

    public InfoGeneralSession(String objectiveDescription, JSONArray sessions, int idScaleBorg, String objetive,
                              String scaleBorg, int idWorkoutHeader, int idObjetive,
                              int totalSession, String staffAsigned) {
        this.objectiveDescription = objectiveDescription;
        this.sessions = sessions;
        this.idScaleBorg = idScaleBorg;
        this.objetive = objetive;
        this.scaleBorg = scaleBorg;
        this.idWorkoutHeader = idWorkoutHeader;
        this.idObjetive = idObjetive;
        this.totalSession = totalSession;
        this.staffAsigned = staffAsigned;
    }

    /**
     * Reads each key in turn with getString or getInt, which throw when a key is missing or its
     * value cannot be converted. The exception is logged and the constructor still returns, so
     * fields read before the failing key keep their values and later ones stay null or 0. For
     * example, if "idWorkoutHeader" is missing, the description, sessions, idScaleBorg, objetive
     * and scaleBorg are set, but idWorkoutHeader, idObjetive, totalSession and staffAsigned stay
     * at their defaults. The description comes from the key "objetiveDescription".
     */
    public InfoGeneralSession(JSONObject jsonObject) {
        try {
            this.objectiveDescription = jsonObject.getString("objetiveDescription");
            this.sessions = jsonObject.getJSONArray("sessions");
            this.idScaleBorg = jsonObject.getInt("idScaleBorg");
            this.objetive = jsonObject.getString("objetive");
            this.scaleBorg = jsonObject.getString("scaleBorg");
            this.idWorkoutHeader = jsonObject.getInt("idWorkoutHeader");
            this.idObjetive = jsonObject.getInt("idObjetive");
            this.totalSession = jsonObject.getInt("totalSession");
            this.staffAsigned = jsonObject.getString("staffAsigned");
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * The read order is string, int, string, string, int, int, int, string, matching writeToParcel
     * value for value.
     */
    protected InfoGeneralSession(Parcel in) {
        objectiveDescription = in.readString();
        idScaleBorg = in.readInt();
        objetive = in.readString();
        scaleBorg = in.readString();
        idWorkoutHeader = in.readInt();
        idObjetive = in.readInt();
        totalSession = in.readInt();
        staffAsigned = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here defines the parcel layout that the Parcel constructor reads back.
        // Inserting a field in only one of the two places would shift every later value.
        dest.writeString(objectiveDescription);
        dest.writeInt(idScaleBorg);
        dest.writeString(objetive);
        dest.writeString(scaleBorg);
        dest.writeInt(idWorkoutHeader);
        dest.writeInt(idObjetive);
        dest.writeInt(totalSession);
        dest.writeString(staffAsigned);
    }

    public String getObjectiveDescription() {
        return objectiveDescription;
    }

    public void setObjectiveDescription(String objectiveDescription) {
        this.objectiveDescription = objectiveDescription;
    }

    public JSONArray getSessions() {
        return sessions;
    }

    public void setSessions(JSONArray sessions) {
        this.sessions = sessions;
    }

    public int getIdScaleBorg() {
        return idScaleBorg;
    }

    public void setIdScaleBorg(int idScaleBorg) {
        this.idScaleBorg = idScaleBorg;
    }

    public String getObjetive() {
        return objetive;
    }

    public void setObjetive(String objetive) {
        this.objetive = objetive;
    }

    public String getScaleBorg() {
        return scaleBorg;
    }

    public void setScaleBorg(String scaleBorg) {
        this.scaleBorg = scaleBorg;
    }

    public int getIdWorkoutHeader() {
        return idWorkoutHeader;
    }

    public void setIdWorkoutHeader(int idWorkoutHeader) {
        this.idWorkoutHeader = idWorkoutHeader;
    }

    public int getIdObjetive() {
        return idObjetive;
    }

    public void setIdObjetive(int idObjetive) {
        this.idObjetive = idObjetive;
    }

    public int getTotalSession() {
        return totalSession;
    }

    public void setTotalSession(int totalSession) {
        this.totalSession = totalSession;
    }

    public String getStaffAsigned() {
        return staffAsigned;
    }

    public void setStaffAsigned(String staffAsigned) {
        this.staffAsigned = staffAsigned;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android needs this static creator to rebuild instances. newArray returns an array of null
     * slots of the requested size.
     */
    public static final Creator<InfoGeneralSession> CREATOR = new Creator<InfoGeneralSession>() {
        @Override
        public InfoGeneralSession createFromParcel(Parcel in) {
            return new InfoGeneralSession(in);
        }

        @Override
        public InfoGeneralSession[] newArray(int size) {
            return new InfoGeneralSession[size];
        }
    };
}
