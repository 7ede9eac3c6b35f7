// Stand-in for the peldadex body-scale BLE SDK (a vendor SDK, not to be had): the body composition worked out from one weighing.
package com.peldadex.scaleblesdk.model;

public class MeasureResult {
    private final float weight;
    private final String weightUnit;
    private final String measureTime;
    private final float bmi;
    private final float bmr;
    private final float fat;
    private final float muscleVolume;
    private final float boneVolume;
    private final float waterRate;
    private final float protein;
    private final float visceralFat;

    public MeasureResult(float weight, String weightUnit, String measureTime, float bmi, float bmr, float fat,
                         float muscleVolume, float boneVolume, float waterRate, float protein, float visceralFat) {
        this.weight = weight;
        this.weightUnit = weightUnit;
        this.measureTime = measureTime;
        this.bmi = bmi;
        this.bmr = bmr;
        this.fat = fat;
        this.muscleVolume = muscleVolume;
        this.boneVolume = boneVolume;
        this.waterRate = waterRate;
        this.protein = protein;
        this.visceralFat = visceralFat;
    }

    // Weight in kg.
    public float getWeight() {
        return weight;
    }

    // "KG" or "LB": the unit the scale displays.
    public String getWeightUnit() {
        return weightUnit;
    }

    // "yyyy-MM-dd HH:mm:ss".
    public String getMeasureTime() {
        return measureTime;
    }

    public float getBmi() {
        return bmi;
    }

    // Basal metabolic rate, kcal a day.
    public float getBmr() {
        return bmr;
    }

    // Body fat, percent of weight.
    public float getFat() {
        return fat;
    }

    // Muscle mass, kg.
    public float getMuscleVolume() {
        return muscleVolume;
    }

    // Bone mass, kg.
    public float getBoneVolume() {
        return boneVolume;
    }

    // Body water, percent of weight.
    public float getWaterRate() {
        return waterRate;
    }

    // Protein, percent of weight.
    public float getProtein() {
        return protein;
    }

    // Visceral fat rating, 1 to 30.
    public float getVisceralFat() {
        return visceralFat;
    }

    @Override
    public String toString() {
        return "MeasureResult{weight=" + weight + " " + weightUnit + ", time=" + measureTime + ", bmi=" + bmi
                + ", bmr=" + bmr + ", fat=" + fat + ", muscle=" + muscleVolume + ", bone=" + boneVolume
                + ", water=" + waterRate + ", protein=" + protein + ", visceralFat=" + visceralFat + "}";
    }
}
