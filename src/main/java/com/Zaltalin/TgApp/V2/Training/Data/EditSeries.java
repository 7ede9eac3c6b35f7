/*
 * Carries one editable series record: ids, numeric measures, three string fields and two flags. It
 * can be copied through a copy constructor and passed between Android components as a Parcelable.
 * It also implements RequestStatus with isRequestPending() fixed at false, so code that branches
 * on that flag, such as MoreDetailsAdapter.getView, treats it as a non-header item. The Parcel
 * constructor and writeToParcel must keep the same field order and types, because the Parcel holds
 * no field names.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

import android.os.Parcel;
import android.os.Parcelable;

import com.Zaltalin.TgApp.RequestStatus;

public class EditSeries implements Parcelable, RequestStatus {
    private int                                 id;
    private int                                 idDetail;
    private int                                 load;
    private int                                 distance;
    private int                                 pulse;
    private int                                 duration;
    private String                              numberRepetition;
    private String                              datePerformed;
    private String                              rhythm;
    private int numberSeries;
    private int rest;
    private boolean stateEdition;
    private boolean addSerie;

    /**
     * Strings start empty rather than null, so the getters of a default instance never return
     * null.
     */
    public EditSeries( ) {
        this.id = 0;
        this.idDetail = 0;
        this.load = 0;
        this.distance = 0;
        this.pulse = 0;
        this.duration = 0;
        this.numberRepetition = "";
        this.datePerformed = "";
        this.rhythm = "";
        this.numberSeries = 0;
        this.rest= 0;
        this.stateEdition = false;
        this.addSerie = false;
    }

    /**
     * Stores every argument as given, so string fields may be null here.
     */
    public EditSeries(int id, int idDetail, int load, int distance, int pulse, int duration, String numberRepetition, String datePerformed, String rhythm, int numberSeries, int rest, boolean stateEdition, boolean addSerie) {
        this.id = id;
        this.idDetail = idDetail;
        this.load = load;
        this.distance = distance;
        this.pulse = pulse;
        this.duration = duration;
        this.numberRepetition = numberRepetition;
        this.datePerformed = datePerformed;
        this.rhythm = rhythm;
        this.numberSeries = numberSeries;
        this.rest = rest;
        this.stateEdition = stateEdition;
        this.addSerie = addSerie;
    }

    /**
     * Copies field by field through the full constructor. The strings are shared, but String is
     * immutable, so later setter calls on either object do not affect the other.
     */
    public EditSeries(EditSeries origin){
        this(origin.id, origin.idDetail, origin.load, origin.distance, origin.pulse, origin.duration, origin.numberRepetition, origin.datePerformed, origin.rhythm, origin.numberSeries, origin.rest, origin.stateEdition, origin.addSerie);
    }

    /**
     * Reads in the exact order writeToParcel writes: six ints, three strings, two ints, then two
     * bytes. A new field has to be added at the same position in both methods.
     */
    protected EditSeries(Parcel in) {
        this.id = in.readInt();
        this.idDetail = in.readInt();
        this.load = in.readInt();
        this.distance = in.readInt();
        this.pulse = in.readInt();
        this.duration = in.readInt();
        this.numberRepetition = in.readString();
        this.datePerformed = in.readString();
        this.rhythm = in.readString();
        this.numberSeries = in.readInt();
        this.rest = in.readInt();
        // Booleans travel as one byte each, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        this.stateEdition = in.readByte() != 0;
        this.addSerie = in.readByte() != 0;
    }

    @Override

    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.idDetail);
        dest.writeInt(this.load);
        dest.writeInt(this.distance);
        dest.writeInt(this.pulse);
        dest.writeInt(this.duration);
        // writeString accepts null and the matching readString returns null, so null strings
        // survive the round trip.
        dest.writeString(this.numberRepetition);
        dest.writeString(this.datePerformed);
        dest.writeString(this.rhythm);
        dest.writeInt(this.numberSeries);
        dest.writeInt(this.rest);
        dest.writeByte(this.stateEdition ? (byte) 1 : (byte) 0);
        dest.writeByte(this.addSerie ? (byte) 1 : (byte) 0);
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray serves typed array
     * creation.
     */
    public static final Parcelable.Creator<EditSeries> CREATOR = new Parcelable.Creator<EditSeries>() {
        public EditSeries createFromParcel(Parcel source) {
            return new EditSeries(source);
        }

        public EditSeries[] newArray(int size) {
            return new EditSeries[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdDetail() {
        return idDetail;
    }

    public void setIdDetail(int idDetail) {
        this.idDetail = idDetail;
    }

    public int getLoad() {
        return load;
    }

    public void setLoad(int load) {
        this.load = load;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getPulse() {
        return pulse;
    }

    public void setPulse(int pulse) {
        this.pulse = pulse;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getNumberRepetition() {
        return numberRepetition;
    }

    public void setNumberRepetition(String numberRepetition) {
        this.numberRepetition = numberRepetition;
    }

    public String getDatePerformed() {
        return datePerformed;
    }

    public void setDatePerformed(String datePerformed) {
        this.datePerformed = datePerformed;
    }

    public String getRhythm() {
        return rhythm;
    }

    public void setRhythm(String rhythm) {
        this.rhythm = rhythm;
    }

    public int getNumberSeries() {
        return numberSeries;
    }

    public void setNumberSeries(int numberSeries) {
        this.numberSeries = numberSeries;
    }

    public int getRest() {
        return rest;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }

    /**
     * Fixed at false for every instance, whatever its fields hold.
     */
    @Override
    public boolean isRequestPending() {
        return false;
    }

    /**
     * Both flags are carried over by the copy constructor and kept through parceling.
     */
    public boolean isStateEdition() {
        return stateEdition;
    }

    public void setStateEdition(boolean stateEdition) {
        this.stateEdition = stateEdition;
    }

    public boolean isAddSerie() {
        return addSerie;
    }

    public void setAddSerie(boolean addSerie) {
        this.addSerie = addSerie;
    }
}
