// Stand-in for the peldadex body-scale BLE SDK (a vendor SDK, not to be had): a weight shown on the scale, in the scale's unit.
package com.peldadex.scaleblesdk.model;

public class Weight {
    private final float value;
    private final String unit;

    public Weight(float value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    public float getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }

    @Override
    public String toString() {
        return value + " " + unit;
    }
}
