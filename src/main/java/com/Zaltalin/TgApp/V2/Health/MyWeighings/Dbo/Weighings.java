/*
 * Carries one weighing's measurements as text fields plus an int scale type. It moves them between
 * JSON, direct constructor arguments and Android Parcels. The JSON constructor requires every key
 * it reads. The Parcel write and read methods must list fields in identical order, since a Parcel
 * has no field names. protein is the exception: it travels through Parcels and its setter, but
 * neither constructor fills it.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Weighings implements Parcelable {
    /**
     * Key names kept as constants so callers share one spelling; nothing in this class reads them.
     */
    public static final String HISTORIAL_KEY = "HISTORIAL_ACCESS";
    public static final String WEIGHINGS_KEY = "WEIGHINGS";

    /* Types different weight scales */
    public static final int TYPE_TANITA = 0;
    /**
     * Named values for weighingType; nothing in this class checks the field against them.
     */
    public static final int TYPE_DEVICE = 5;

    private String id;
    private String dateScale;
    private String weight;
    private String massMuscle;
    private String massFat;
    private String massBone;
    private String imc;
    private String water;
    private String dailyCalories;
    private String tmd;
    private String physicalValuation;
    private String adiposity;
    private String assessment;
    private String ageMetabolica;
    private int weighingType;
    private String scaleJSON;/*string json completo devuelto por la bascula*/
    /**
     * Neither constructor sets this, so it stays null until setProtein is called, yet it is still
     * written to and read from Parcels.
     */
    private String protein;

    public Weighings() {}

    /**
     * Copies each argument as given with no checks, and protein is left null.
     */
    public Weighings(String id, String dateScale, String weight, String massMuscle, String massFat,
                     String massBone, String imc, String water, String dailyCalories, String tmd,
                     String physicalValuation, String adiposity, String assessment,
                     String ageMetabolica, int weighingType, String scaleJSON) {
        this.id = id;
        this.dateScale = dateScale;
        this.weight = weight;
        this.massMuscle = massMuscle;
        this.massFat = massFat;
        this.massBone = massBone;
        this.imc = imc;
        this.water = water;
        this.dailyCalories = dailyCalories;
        this.tmd = tmd;
        this.physicalValuation = physicalValuation;
        this.adiposity = adiposity;
        this.assessment = assessment;
        this.ageMetabolica = ageMetabolica;
        this.weighingType = weighingType;
        this.scaleJSON = scaleJSON;
    }

    /**
     * getString throws JSONException when a key is absent, so one missing field aborts the whole
     * object. A number stored under one of these keys becomes its text form rather than being
     * rejected. protein is not read from the JSON.
     */
    public Weighings(JSONObject jsonObject) throws JSONException {
        this.id = jsonObject.getString("id");
        this.dateScale = jsonObject.getString("dateScale");
        this.weight = jsonObject.getString("weight");
        this.massMuscle = jsonObject.getString("massMuscle");
        this.massFat = jsonObject.getString("massFat");
        this.massBone = jsonObject.getString("massBone");
        this.imc = jsonObject.getString("imc");
        this.water = jsonObject.getString("water");
        this.dailyCalories = jsonObject.getString("dailyCalories");
        this.tmd = jsonObject.getString("tmd");
        this.physicalValuation = jsonObject.getString("physicalValuation");
        this.adiposity = jsonObject.getString("adiposity");
        this.assessment = jsonObject.getString("assessment");
        this.ageMetabolica = jsonObject.getString("ageMetabolica");
        // This is the one numeric key, and getInt throws JSONException if the value is missing or
        // cannot be read as a number.
        this.weighingType = jsonObject.getInt("weighingType");
        this.scaleJSON = jsonObject.getString("scaleJSON");
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDateScale() {
        return dateScale;
    }

    public void setDateScale(String dateScale) {
        this.dateScale = dateScale;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getMassMuscle() {
        return massMuscle;
    }

    public void setMassMuscle(String massMuscle) {
        this.massMuscle = massMuscle;
    }

    public String getMassFat() {
        return massFat;
    }

    public void setMassFat(String massFat) {
        this.massFat = massFat;
    }

    public String getMassBone() {
        return massBone;
    }

    public void setMassBone(String massBone) {
        this.massBone = massBone;
    }

    public String getImc() {
        return imc;
    }

    public void setImc(String imc) {
        this.imc = imc;
    }

    public String getWater() {
        return water;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public String getDailyCalories() {
        return dailyCalories;
    }

    public void setDailyCalories(String dailyCalories) {
        this.dailyCalories = dailyCalories;
    }

    public String getTmd() {
        return tmd;
    }

    public void setTmd(String tmd) {
        this.tmd = tmd;
    }

    public String getPhysicalValuation() {
        return physicalValuation;
    }

    public void setPhysicalValuation(String physicalValuation) {
        this.physicalValuation = physicalValuation;
    }

    public String getAdiposity() {
        return adiposity;
    }

    public void setAdiposity(String adiposity) {
        this.adiposity = adiposity;
    }

    public String getAssessment() {
        return assessment;
    }

    public void setAssessment(String assessment) {
        this.assessment = assessment;
    }

    public String getAgeMetabolica() {
        return ageMetabolica;
    }

    public void setAgeMetabolica(String ageMetabolica) {
        this.ageMetabolica = ageMetabolica;
    }

    public int getWeighingType() {
        return weighingType;
    }

    public void setWeighingType(int weighingType) {
        this.weighingType = weighingType;
    }

    public String getScaleJSON() {
        return scaleJSON;
    }

    public void setScaleJSON(String scaleJSON) {
        this.scaleJSON = scaleJSON;
    }

    public String getProtein() {
        return protein;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * The write order is the parcel layout: fourteen strings from id to ageMetabolica, the int
     * weighingType, then scaleJSON and protein. A null string is written as null and read back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.dateScale);
        dest.writeString(this.weight);
        dest.writeString(this.massMuscle);
        dest.writeString(this.massFat);
        dest.writeString(this.massBone);
        dest.writeString(this.imc);
        dest.writeString(this.water);
        dest.writeString(this.dailyCalories);
        dest.writeString(this.tmd);
        dest.writeString(this.physicalValuation);
        dest.writeString(this.adiposity);
        dest.writeString(this.assessment);
        dest.writeString(this.ageMetabolica);
        dest.writeInt(this.weighingType);
        dest.writeString(this.scaleJSON);
        dest.writeString(this.protein);
    }

    /**
     * Must mirror writeToParcel exactly. Adding or moving a field in only one of the two shifts
     * every later read, for example reading weighingType from the slot where a string was written.
     */
    protected Weighings(Parcel in) {
        this.id = in.readString();
        this.dateScale = in.readString();
        this.weight = in.readString();
        this.massMuscle = in.readString();
        this.massFat = in.readString();
        this.massBone = in.readString();
        this.imc = in.readString();
        this.water = in.readString();
        this.dailyCalories = in.readString();
        this.tmd = in.readString();
        this.physicalValuation = in.readString();
        this.adiposity = in.readString();
        this.assessment = in.readString();
        this.ageMetabolica = in.readString();
        // Read with readInt at the same slot where writeInt wrote it. A mismatch here corrupts
        // every field read after it.
        this.weighingType = in.readInt();
        this.scaleJSON = in.readString();
        this.protein = in.readString();
    }

    /**
     * Lets Android rebuild a Weighings from a Parcel, such as when one is passed in an Intent or
     * Bundle. Both overrides forward to the helper methods below.
     */
    public static final Creator<Weighings> CREATOR = new Creator<Weighings>() {
        @Override
        public Weighings createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        @Override
        public Weighings[] newArray(int size) {
            return newWeighingsArray(size);
        }

        // Returns an array of nulls of the given size, as Parcelable arrays require.
        public Weighings[] newWeighingsArray(int size) {
            return new Weighings[size];
        }

        public Weighings fromParcel(Parcel source) {
            return new Weighings(source);
        }
    };

}
