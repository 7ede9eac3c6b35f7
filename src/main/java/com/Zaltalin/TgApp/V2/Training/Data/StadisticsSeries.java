/*
 * Carries the recorded values of one exercise series, with load, distance, pulse, duration and
 * rest held as ints and repetitions, completion date and rhythm held as strings. Instances are
 * built through the full constructor or setters and travel between Android components as a Parcel,
 * where writeToParcel and the Parcel constructor must keep the same eleven-field order.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class StadisticsSeries implements Parcelable {

    private int id;
    private int idDetail;
    private int load;
    private int distance;
    private int pulse;
    private int duration;
    private String numberRepetition;
    private String dateCompleted;
    private String rhythm;
    private int numberSeries;
    private int rest;

    /**
     * Leaves the ints at 0 and the strings null until setters fill them.
     */
    public StadisticsSeries() {
    }

    /**
     * Assigns each argument to its field unchanged; numberRepetition and rhythm arrive as strings
     * while numberSeries and rest are ints, so callers must pass each in its matching position.
     */
    public StadisticsSeries(int id, int idDetail, int load, int distance, int pulse, int duration, String numberRepetition, String dateCompleted, String rhythm, int numberSeries, int rest) {
        this.id = id;
        this.idDetail = idDetail;
        this.load = load;
        this.distance = distance;
        this.pulse = pulse;
        this.duration = duration;
        this.numberRepetition = numberRepetition;
        this.dateCompleted = dateCompleted;
        this.rhythm = rhythm;
        this.numberSeries = numberSeries;
        this.rest = rest;
    }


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

    public String getDateCompleted() {
        return dateCompleted;
    }

    public void setDateCompleted(String dateCompleted) {
        this.dateCompleted = dateCompleted;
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
     * Reads back in exactly the order writeToParcel used, six ints, three strings, then two ints;
     * a mismatch would shift every later value into the wrong field.
     */
    protected StadisticsSeries(Parcel in) {
        id = in.readInt();
        idDetail = in.readInt();
        load = in.readInt();
        distance = in.readInt();
        pulse = in.readInt();
        duration = in.readInt();
        numberRepetition = in.readString();
        dateCompleted = in.readString();
        rhythm = in.readString();
        numberSeries = in.readInt();
        rest = in.readInt();
    }

    /**
     * Must keep the name CREATOR for Android to unparcel this type; it delegates to the Parcel
     * constructor and allocates typed arrays.
     */
    public static final Creator<StadisticsSeries> CREATOR = new Creator<StadisticsSeries>() {
        @Override
        public StadisticsSeries createFromParcel(Parcel in) {
            return new StadisticsSeries(in);
        }

        @Override
        public StadisticsSeries[] newArray(int size) {
            return new StadisticsSeries[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags; a field added to the class has to be written here and read in the Parcel
     * constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(idDetail);
        dest.writeInt(load);
        dest.writeInt(distance);
        dest.writeInt(pulse);
        dest.writeInt(duration);
        dest.writeString(numberRepetition);
        dest.writeString(dateCompleted);
        dest.writeString(rhythm);
        dest.writeInt(numberSeries);
        dest.writeInt(rest);
    }
}
