/*
 * Holds one set of nutrition figures side by side for a normal and a sport variant (kcal ingested,
 * protein, carbohydrates and fat), plus kcal consumed, water, the isDeportiva flag and two integer
 * diet ids, so the set can be passed between Android components as a Parcelable. Every nutrition
 * amount is kept as a String exactly as supplied, and nothing here parses, checks or computes
 * them. Values come in through the full constructor or the setters. The Parcel constructor and
 * writeToParcel must keep the same field order, or a round trip does not restore the object.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class InfoNutrition implements Parcelable
{
    /**
     * Stored as text rather than numbers, so any String is accepted, including null or non-numeric
     * text; a caller that needs arithmetic must parse it.
     */
    private String kcalIngestedNormal;
    private String kcalIngestedSport;
    private String kcalConsumed;

    private String proteinNormalDiet;
    private String proteinSportDiet;

    private String carbohydratesNormalDiet;
    private String carbohydratesSportDiet;

    private String fatNormalDiet;
    private String fatSportDiet;

    private String water;

    /**
     * Goes into the parcel as a single byte, 1 for true and 0 for false.
     */
    private boolean isDeportiva;

    /**
     * Both ids are plain ints with no range check, and an instance made with the no-argument
     * constructor carries 0 until a setter runs.
     */
    private int idSportDieta;
    private int idNormalDiet;

    /**
     * Leaves every String null, the flag false and both ids 0 until the setters fill them.
     */
    public InfoNutrition()
    {

    }

    /**
     * Stores each argument as given with no validation, so a null String passes through and is
     * later written to the parcel as null.
     */
    public InfoNutrition(String kcalIngestedNormal, String kcalIngestedSport, String kcalConsumed, String proteinNormalDiet, String proteinSportDiet, String carbohydratesNormalDiet, String carbohydratesSportDiet, String fatNormalDiet, String fatSportDiet, String water, boolean isDeportiva, int idSportDieta, int idNormalDiet) {
        this.kcalIngestedNormal = kcalIngestedNormal;
        this.kcalIngestedSport = kcalIngestedSport;
        this.kcalConsumed = kcalConsumed;
        this.proteinNormalDiet = proteinNormalDiet;
        this.proteinSportDiet = proteinSportDiet;
        this.carbohydratesNormalDiet = carbohydratesNormalDiet;
        this.carbohydratesSportDiet = carbohydratesSportDiet;
        this.fatNormalDiet = fatNormalDiet;
        this.fatSportDiet = fatSportDiet;
        this.water = water;
        this.isDeportiva = isDeportiva;
        this.idSportDieta = idSportDieta;
        this.idNormalDiet = idNormalDiet;
    }

    public String getKcalIngestedNormal() {
        return kcalIngestedNormal;
    }

    public void setKcalIngestedNormal(String kcalIngestedNormal) {
        this.kcalIngestedNormal = kcalIngestedNormal;
    }

    public String getKcalIngestedSport() {
        return kcalIngestedSport;
    }

    public void setKcalIngestedSport(String kcalIngestedSport) {
        this.kcalIngestedSport = kcalIngestedSport;
    }

    public String getKcalConsumed() {
        return kcalConsumed;
    }

    public void setKcalConsumed(String kcalConsumed) {
        this.kcalConsumed = kcalConsumed;
    }

    public String getProteinNormalDiet() {
        return proteinNormalDiet;
    }

    public void setProteinNormalDiet(String proteinNormalDiet) {
        this.proteinNormalDiet = proteinNormalDiet;
    }

    public String getProteinSportDiet() {
        return proteinSportDiet;
    }

    public void setProteinSportDiet(String proteinSportDiet) {
        this.proteinSportDiet = proteinSportDiet;
    }

    public String getCarbohydratesNormalDiet() {
        return carbohydratesNormalDiet;
    }

    public void setCarbohydratesNormalDiet(String carbohydratesNormalDiet) {
        this.carbohydratesNormalDiet = carbohydratesNormalDiet;
    }

    public String getCarbohydratesSportDiet() {
        return carbohydratesSportDiet;
    }

    public void setCarbohydratesSportDiet(String carbohydratesSportDiet) {
        this.carbohydratesSportDiet = carbohydratesSportDiet;
    }

    public String getFatNormalDiet() {
        return fatNormalDiet;
    }

    public void setFatNormalDiet(String fatNormalDiet) {
        this.fatNormalDiet = fatNormalDiet;
    }

    public String getFatSportDiet() {
        return fatSportDiet;
    }

    public void setFatSportDiet(String fatSportDiet) {
        this.fatSportDiet = fatSportDiet;
    }

    public String getWater() {
        return water;
    }

    public void setWater(String water) {
        this.water = water;
    }

    public boolean isDeportiva() {
        return isDeportiva;
    }

    public void setDeportiva(boolean deportiva) {
        isDeportiva = deportiva;
    }

    public int getIdSportDieta() {
        return idSportDieta;
    }

    public void setIdSportDieta(int idSportDieta) {
        this.idSportDieta = idSportDieta;
    }

    public int getIdNormalDiet() {
        return idNormalDiet;
    }

    public void setIdNormalDiet(int idNormalDiet) {
        this.idNormalDiet = idNormalDiet;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: ten Strings, one byte, then two
     * ints. Adding or reordering a field on one side only shifts every later read and produces
     * wrong values.
     */
    protected InfoNutrition(Parcel in) {
        kcalIngestedNormal = in.readString();
        kcalIngestedSport = in.readString();
        kcalConsumed = in.readString();
        proteinNormalDiet = in.readString();
        proteinSportDiet = in.readString();
        carbohydratesNormalDiet = in.readString();
        carbohydratesSportDiet = in.readString();
        fatNormalDiet = in.readString();
        fatSportDiet = in.readString();
        water = in.readString();
        // Any nonzero byte becomes true, which matches the 1 or 0 written for the flag.
        isDeportiva = in.readByte() != 0;
        idSportDieta = in.readInt();
        idNormalDiet = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(kcalIngestedNormal);
        dest.writeString(kcalIngestedSport);
        dest.writeString(kcalConsumed);
        dest.writeString(proteinNormalDiet);
        dest.writeString(proteinSportDiet);
        dest.writeString(carbohydratesNormalDiet);
        dest.writeString(carbohydratesSportDiet);
        dest.writeString(fatNormalDiet);
        dest.writeString(fatSportDiet);
        dest.writeString(water);
        dest.writeByte((byte) (isDeportiva ? 1 : 0));
        dest.writeInt(idSportDieta);
        dest.writeInt(idNormalDiet);
    }


    /**
     * The Android framework uses this to rebuild instances from a parcel, and Parcel finds it only
     * because it is public, static and named CREATOR.
     */
    public static final Creator<InfoNutrition> CREATOR = new Creator<InfoNutrition>() {

        @Override
        public InfoNutrition createFromParcel(Parcel parcel) {
            return new InfoNutrition(parcel);
        }

        @Override
        public InfoNutrition[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return new InfoNutrition[size];
        }


    };


    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

}
