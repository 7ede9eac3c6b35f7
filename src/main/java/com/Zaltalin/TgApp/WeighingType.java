/*
 * Describes one body-composition reading: type id, label, level, value and unit.
 */
package com.Zaltalin.TgApp;

import com.proyecto.mygofit.R;

public class WeighingType {

    private int typeId;
    private String  label;
    private double value;
    private String unit;
    private int level;
    /**
     * The icons follow the order of the WeighingTypeId constants, so index 3 holds the bmi icon to
     * match BMI = 3, and index 8 holds the protein icon.
     */
    public static int[] weighingIcons = {R.drawable.ic_weight_icon_my_weighings, R.drawable.ic_body_fat_icon_my_weighings,
            R.drawable.ic_mucle_icon_my_weighings, R.drawable.ic_bmi_icon_my_weighings, R.drawable.ic_visceral_icon_my_weighings,
            R.drawable.ic_basal_icon_my_weighings, R.drawable.ic_bone_icon_my_weighings, R.drawable.ic_water_icon_my_weighings,
            R.drawable.ic_protein_icon_my_weighings};

    /**
     * Declared as an annotation type only to group int constants; fields declared there are
     * implicitly public static final.
     */
    public @interface WeighingTypeId {
        int WEIGHT = 0;
        int BODY_FAT = 1;
        int MUSCLE = 2;
        int BMI = 3;
        int VISCERAL = 4;
        int BASAL = 5;
        int BONE = 6;
        int WATER = 7;
        int PROTEIN = 8;
    }

    /**
     * Leaves typeId at 0, which equals WEIGHT.
     */
    public WeighingType() {}

    /**
     * value stays 0.0 and unit stays null.
     */
    public WeighingType(int typeId, String label, int level) {
        this.typeId = typeId;
        this.label = label;
        this.level = level;
    }

    public WeighingType(int typeId, String label, int level, double value, String unit) {
        this.typeId = typeId;
        this.label = label;
        this.level = level;
        this.value = value;
        this.unit = unit;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
